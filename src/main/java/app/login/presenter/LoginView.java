/*
 * Login view contract that adds a three-part confirmation, a retry prompt and keyboard hiding to
 * BaseView.
 */
package app.login.presenter;

import base.BaseView;

public interface LoginView extends BaseView<ErrorAwareView> {

    void showConfirmation(String heading, String content, String readMoreContent);

    void showRetry();

    void hideKeyboard();

}
