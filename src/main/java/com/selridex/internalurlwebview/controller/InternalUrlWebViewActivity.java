/*
 * Shows a web page inside the app on a screen started for a result, and reports success or cancel
 * to an injected handler when that screen is destroyed. launch puts the URL, title and request
 * code into the intent. onCreate reads them back, binds the presenter to the window and hands it
 * the page and the title. onDestroy picks which result to report from the request code it stored.
 */
package com.selridex.internalurlwebview.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selridex.app.App;
import com.firsthulltrains.R;

import base.BaseActivity;
import webmodule.InternalUrlWebViewModule;
import webnavigation.BackNavigationListener;
import webpresenter.InternalUrlWebViewPresenter;
import webresult.ResultHandler;

import javax.inject.Inject;

public class InternalUrlWebViewActivity extends BaseActivity implements BackNavigationListener {

  @Inject InternalUrlWebViewPresenter presenter;
  @Inject ResultHandler resultHandler;

  /**
   * Read from the intent in onCreate. It is -1 when the extra is missing, and then onDestroy
   * matches no case and reports nothing.
   */
  private int requestCode;

  public static void launch(Activity activity, int requestCode, String url, String title) {
    Intent intent = new Intent(activity, InternalUrlWebViewActivity.class);
    intent.putExtra("internal_url_url", url);
    intent.putExtra("internal_url_title", title);
    // The request code goes into the extras as well as to startActivityForResult, because the
    // extra is the only copy onDestroy can read back.
    intent.putExtra("internal_url_request_code", requestCode);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override public void injectDependencies() {
    App.getInstance().getAppComponent()
        .internalUrlWebViewComponent(new InternalUrlWebViewModule(this)).inject(this);
  }

  @Override public void onNavigateBack() {
    onBackPressed();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_internal_web_view);
    String url = getIntent().getStringExtra("internal_url_url");
    String title = getIntent().getStringExtra("internal_url_title");
    requestCode = getIntent().getIntExtra("internal_url_request_code", -1);
    // The presenter is bound to the window's views before it is asked to load the page or set the
    // title.
    presenter.bind(getWindow().getDecorView(), savedInstanceState);
    presenter.loadUrl(url);
    presenter.setTitle(title);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The request code the screen was opened with decides which result is reported.
    switch (requestCode){
      case 41:
        resultHandler.onSuccess();
        break;
      case 42:
        resultHandler.onCancel();
    }
  }
}
