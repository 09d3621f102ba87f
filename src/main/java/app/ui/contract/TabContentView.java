/*
 * Contract for a tab's content view: exposes header, footer, toolbar and title views, is
 * initialised with a Presenter and Bundle, and shows loading or resource-id messages.
 */
package app.ui.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.search.ViewCreatedListener;

import app.attrs.Presenter;

public interface TabContentView extends ViewCreatedListener {
    void dismiss();

    View getFooterView();

    View getHeaderView();

    View getToolbarView();

    TextView getTitleView();

    void initialise(Presenter presenter, Bundle bundle);

    void setLoading(boolean loading);

    void showMessageRes(int messageRes);
}
