/*
 * Assigns the two injected fields of InternalUrlWebViewActivity directly, so a caller can supply
 * the presenter and result handler by hand.
 */
package com.selridex.internalurlwebview.controller;

import webpresenter.InternalUrlWebViewPresenter;
import webresult.ResultHandler;

public final class InternalUrlWebViewInjector {

  public static void injectResultHandler(InternalUrlWebViewActivity activity, ResultHandler resultHandler) {
    activity.resultHandler = resultHandler;
  }

  public static void injectPresenter(InternalUrlWebViewActivity activity, InternalUrlWebViewPresenter presenter) {
    activity.presenter = presenter;
  }
}
