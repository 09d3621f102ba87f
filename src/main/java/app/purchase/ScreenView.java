/*
 * View contract that hides loading and reports errors as FGErrorCode lists, throwables or
 * exceptions. It also shows a DataResponse, shows or hides an empty state and can be enabled or
 * disabled.
 */
package app.purchase;

import app.attrs.ErrorHandler;

import com.selridex.net.models.FGErrorCode;

import app.api.data.DataResponse;

import java.util.List;

public interface ScreenView extends ErrorHandler {

    void hideLoading();

    void showErrors(List<? extends FGErrorCode> errors);

    void showError(Throwable error);

    void showException(Exception exception);

    void showDetails(DataResponse data);

    void showEmpty();

    void hideEmpty();

    void setEnabled(boolean enabled);
}
