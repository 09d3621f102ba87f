/*
 * View contract for switching among loading, content, empty, error, failure and network-error
 * displays, usable wherever an ErrorHandler is expected.
 */
package app.login.presenter;

import app.attrs.ErrorHandler;

import com.selridex.net.models.FGErrorCode;

import java.util.List;

public interface ErrorAwareView extends ErrorHandler {

    void showLoading();

    void hideLoading();

    void showErrors(List<? extends FGErrorCode> errors);

    void showFailure(Throwable exception);

    void showException(Exception exception);

    void showEmptyState();

    void showContent();

    void showNetworkError();
}
