package app.travelcard.reservation;

import app.api.transport.TicketBackendApi;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsData;
import com.selridex.net.models.ExceptionsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import menu.AppScope;
import menu.ParentMenuItem;

/**
 * Loads the travelcards a basket trip offers and reserves the ticked one: the backend adds it to
 * the basket, and the items go into AppScope, where the review screen that opened the travelcard
 * screen reads them when it gets the result.
 */
public class ReservationPresenter {

    private final ReservationPresenterArgs args;

    private final TicketBackendApi api;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** The trip's other extras in the basket (PlusBus, First Bus), kept when the travelcard changes. */
    private final List<String> optionCodes = new ArrayList<>();

    public ReservationPresenter(ReservationPresenterArgs args, TicketBackendApi api) {
        this.args = args;
        this.api = api;
    }

    /** The trip the travelcards are for, handed back with the result. */
    public int getTripId() {
        return args.getTripId();
    }

    /** The travelcards the trip offers, the one in the basket committed. */
    public void load(Consumer<List<BasketOptionalItem>> travelcards, Consumer<Throwable> failed) {
        disposables.add(addOns(new AdditionalOptionItemSelections(null, null)).subscribe(response -> {
            List<BasketOptionalItem> cards = new ArrayList<>();
            optionCodes.clear();
            for (BasketOptionalItem item : response.getData().getAdditionalOptions()) {
                if (BasketOptionalItem.TYPE_TRAVELCARD.equals(item.getType())) cards.add(item);
                else if (item.isSelectionCommitted()) optionCodes.add(item.getCode());
            }
            travelcards.accept(cards);
        }, failed));
    }

    /** travelcards are all those on offer; the first selected one goes into the basket, none when none is. */
    public void reserve(List<ParentMenuItem> travelcards, Action done, Consumer<Throwable> failed) {
        String code = null;
        for (ParentMenuItem item : travelcards) {
            if (item.isSelected() && code == null) code = item.getId();
        }
        disposables.add(addOns(new AdditionalOptionItemSelections(code, optionCodes)).subscribe(response -> {
            AppScope.setParentMenuItems(travelcards);
            done.run();
        }, failed));
    }

    public void dispose() {
        disposables.clear();
    }

    private Observable<AdditionalOptionsData> addOns(AdditionalOptionItemSelections selections) {
        return ExceptionsKt.failuresToException(api.fetchAdditionalOptions(getTripId(), selections))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
