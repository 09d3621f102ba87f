package com.selridex.myaccount;

import app.attrs.ErrorHandler;

/**
 * Screen callbacks for the account view; error handling is inherited from ErrorHandler.
 */
public interface MyAccountView extends ErrorHandler {

    void showLoading();

    void showEmptyState();

    void hideLoading();

    void refreshData();

    void retryLoad();

    void showNetworkError();

    void dismissDialog();

    void navigateBack();

    void showMessage(String message);

    void showDetails(MyAccountPresenterImpl.Mode mode);
}
