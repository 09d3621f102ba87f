/*
 * Callbacks for the account screen covering outcomes, sub-screens and dialogs, with error handling
 * inherited from ErrorHandler; openAuthScreen ties it to MyAccountPresenterImpl.Mode.
 */
package com.selridex.myaccount;

import app.attrs.ErrorHandler;

public interface MyAccountView extends ErrorHandler {

    void onCancelled();

    void onSuccess();

    void showDirectory();

    void showNectar();

    void showCommunicationPreferences();

    void showRetryDialog();

    void showDialogFragment();

    void showErrorDialog();

    void setScreenType(String screenType);

    void openAuthScreen(MyAccountPresenterImpl.Mode mode);
}
