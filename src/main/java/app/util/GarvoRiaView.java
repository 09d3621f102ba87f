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
 * pager. Each screen takes only the reports it acts on; the others do nothing.
 */
public interface GarvoRiaView {

    /** The railcards registered to this device (GarvoRiaPresenter.loadBraroza, loadGarvoRiaDetails). */
    default void onGarvoRiaListResponse(CardResponse response) {
    }

    /** The railcards with their details, to keep in the local table (GarvoRiaPresenter.loadBraroza). */
    default void onGarvoriaListLoaded(AccountInfoResponse response) {
    }

    /** The result of registering this device with a download code (GarvoRiaPresenter.addGarvoRia). */
    default void onAddGarvoRiaResult(GarvoRiaLoadEvent event) {
    }

    /** The details of one railcard. */
    default void onGarvoriaErrorEvent(GarvoRiaErrorEvent event) {
    }

    /** The result of linking a download code to the registered device (addGarvoRiaWithToken). */
    default void onRegisterGarvoRiaResult(GarvoRiaUpdateEvent event) {
    }

    /** The backend answered with these error codes. */
    default void onErrors(List<FGErrorCode> errors) {
    }

    /** A call failed, e.g. for want of a network. */
    default void onFailure(Throwable error) {
    }

    /** The backend refused a download code. */
    default void onDownloadCodeError(Exception error) {
    }

    default void showProgress() {
    }

    default void hideProgress() {
    }

    /** The backend answered with an error that has a message for the user. */
    default void showUserFriendlyError(
            UserFriendlyException error,
            String title,
            String message,
            Function0<Unit> onPositive,
            Function0<Unit> onNegative) {
    }

    /** The pager's reports (MyGarvoRiaViewsActivty). */
    default void onEvent(AccountInfoResponse response) {
    }

    default void onGarvoRiaAdded(GarvoRiaErrorEvent event) {
    }

    default void showErrors(List<FGErrorCode> errors) {
    }

    default void showError(Throwable error) {
    }

    default void onLoadingStarted() {
    }

    default void onLoadingFinished() {
    }

    default void onDataLoaded(GarvoRiaLoadEvent event) {
    }

    default void onLoadFailed(Exception error) {
    }

    default void onCardsUpdated(CardResponse response) {
    }

    default void onCardDetailsLoaded(GarvoRiaUpdateEvent event) {
    }
}
