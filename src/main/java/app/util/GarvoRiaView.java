package app.util;

import app.api.cards.CardResponse;
import app.api.customer.AccountInfoResponse;
import app.api.railcarderror.GarvoRiaErrorEvent;
import app.api.railcardload.GarvoRiaLoadEvent;
import app.api.railcardupdate.GarvoRiaUpdateEvent;

import com.selridex.net.models.FGErrorCode;
import com.selridex.net.models.UserFriendlyException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The railcard screens that a GarvoRiaPresenter reports to: the list, the add-by-code screen and the
 * pager.
 */
public interface GarvoRiaView {

    /** The railcards registered to this device (GarvoRiaPresenter.loadBraroza, loadGarvoRiaDetails). */
    void onGarvoRiaListResponse(CardResponse response);

    /** The railcards with their details, to keep in the local table (GarvoRiaPresenter.loadBraroza). */
    void onGarvoriaListLoaded(AccountInfoResponse response);

    /** The result of registering this device with a download code (GarvoRiaPresenter.addGarvoRia). */
    void onAddGarvoRiaResult(GarvoRiaLoadEvent event);

    /** The details of one railcard. */
    void onGarvoriaErrorEvent(GarvoRiaErrorEvent event);

    /** The result of linking a download code to the registered device (addGarvoRiaWithToken). */
    void onRegisterGarvoRiaResult(GarvoRiaUpdateEvent event);

    /** The backend answered with these error codes. */
    void onErrors(List<FGErrorCode> errors);

    /** A call failed, e.g. for want of a network. */
    void onFailure(Throwable error);

    /** The backend refused a download code. */
    void onDownloadCodeError(Exception error);

    void showProgress();

    void hideProgress();

    /** The backend answered with an error that has a message for the user. */
    void showUserFriendlyError(
            UserFriendlyException error,
            String title,
            String message,
            Function0<Unit> onPositive,
            Function0<Unit> onNegative);
}
