/*
 * Implements the ticket list view. It looks up its widgets in onViewCreated, shows tickets in a
 * RecyclerView through the injected TicketAdapter, and switches a ViewSwitcher between an empty
 * state and the list. User actions are forwarded to the LorsaRix presenter, which calls back into
 * the TicketListView methods. These actions are item clicks from the adapter, swipe-to-refresh,
 * and the sign-in and refresh buttons. Widget fields stay null until onViewCreated has run, so no
 * other view method may be called before it.
 */
package app.mytickets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.firsthulltrains.R;

import app.tickets.LorsaRix;

import java.util.List;

public class TicketListScreen implements TicketListView, SwipeRefreshLayout.OnRefreshListener, TicketViewCallbacks {
    private LorsaRix presenter;
    private final TicketAdapter adapter;
    /**
     * Package-private widget fields, all assigned in onViewCreated.
     */
    View signInButton;
    View signInRefreshWithTicketsButton;
    View signInRefreshWithoutTicketsButton;
    SwipeRefreshLayout refreshLayout;
    RecyclerView ticketList;
    ViewSwitcher switcher;
    private Context context;

    public TicketListScreen(Context context, LorsaRix presenter, TicketAdapter adapter) {
        this.context = context;
        this.presenter = presenter;
        this.adapter = adapter;
    }

    /**
     * The sign-in button and both refresh buttons all end in presenter.refreshTickets.
     */
    private void onSignInClicked(View view) {
        requestTickets();
    }

    private void onRefreshWithTicketsClicked(View view) {
        refreshTicketsList();
    }

    private void onRefreshWithoutTicketsClicked(View view) {
        refreshTicketsList();
    }

    private void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Each item callback forwards the tapped item to the matching open method on the presenter.
     */
    @Override
    public void onAddonClick(Addon ticket) {
        presenter.openAddon(ticket);
    }

    @Override
    public void onTicketClick(Ticket ticket) {
        presenter.openTicket(ticket);
    }

    @Override
    public void onTodTicketClick(TodTicket todTicket) {
        presenter.openTodTicket(todTicket);
    }

    @Override
    public void onActionListClick(ActionListTicket actionListTicket) {
        presenter.openActionList(actionListTicket);
    }

    @Override
    public void onGooglePayTicketClick(GooglePayTicket googlePayTicket) {
        presenter.openGooglePayTicket(googlePayTicket);
    }

    @Override
    public void onDirectFulfillmentClick(DirectFulfillmentTicket directFulfillmentTicket) {
        presenter.openDirectFulfillment(directFulfillmentTicket);
    }

    @Override
    public void onBookingClick() {
        presenter.openBooking();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Both changes are posted to the refresh layout's message queue rather than applied
        // directly. A start is skipped while the layout already reports refreshing, but a stop is
        // always posted.
        if (refreshing) {
            if (!refreshLayout.isRefreshing()) {
                refreshLayout.post(this::startRefreshing);
            }
        } else {
            refreshLayout.post(this::stopRefreshing);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ticketList = (RecyclerView) view.findViewById(R.id.ticketList);
        switcher = (ViewSwitcher) view.findViewById(R.id.viewSwitcher);

        signInButton = view.findViewById(R.id.buttonSignIn);
        signInRefreshWithTicketsButton = view.findViewById(R.id.buttonSignInRefreshWithTickets);
        signInRefreshWithoutTicketsButton = view.findViewById(R.id.buttonSignInRefreshWithoutTickets);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);

        ticketList.setLayoutManager(new LinearLayoutManager(context));
        ticketList.setAdapter(adapter);

        // Registering this screen with the adapter routes every item click in the list back
        // through the TicketViewCallbacks methods above.
        refreshLayout.setOnRefreshListener(this);
        adapter.setCallbacks(this);

        signInButton.setOnClickListener((clickedView) -> this.onSignInClicked(clickedView));
        signInRefreshWithTicketsButton.setOnClickListener((clickedView) -> this.onRefreshWithTicketsClicked(clickedView));
        signInRefreshWithoutTicketsButton.setOnClickListener((clickedView) -> this.onRefreshWithoutTicketsClicked(clickedView));

    }

    @Override
    public boolean isListShown() {
        // Child 1 of the switcher is the list and child 0 is the empty state, matching showTickets
        // and showEmptyState.
        return switcher.getDisplayedChild() == 1;
    }

    @Override
    public void showTickets(List<Ticket> ticketsList, List<Addon> addons, List<TodTicket> todTickets, List<GooglePayTicket> googlePayTickets, List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillmentTickets, long deviceTimestamp) {
        // PBD tickets are left out of the list
        for (int i = 0; i < ticketsList.size(); i++) {
            // Removal happens in place, so the caller's list is changed too. i is decremented so
            // that the element shifted into the removed slot is still checked. For codes [PBD,
            // PBD, X], index 0 is removed twice and X stays. The match ignores case.
            if (ticketsList.get(i).getTicketTypeCode().equalsIgnoreCase("PBD")) {
                ticketsList.remove(i);
                i--;
            }
        }
        adapter.updateTickets(ticketsList, addons, todTickets, googlePayTickets, actionListTickets, directFulfillmentTickets, deviceTimestamp);
        // The list child is shown even when every list is empty.
        switcher.setDisplayedChild(1);
    }

    @Override
    public void reloadTickets() {
        adapter.reload();
    }

    @Override
    public void setSignInButtonVisible(boolean signInButtonVisible) {
        // Hiding uses INVISIBLE, so the button keeps its layout space.
        signInButton.setVisibility(signInButtonVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showEmptyState() {
        switcher.setDisplayedChild(0);
    }

    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {
        refreshLayout.setEnabled(refreshEnabled);
    }

    @Override
    public void setRefreshButtonsVisible(boolean refreshButtonsVisible) {
        // While the refresh buttons show, the list gets bottom padding equal to the
        // searchOverlayHeight dimension. When they are hidden, the with-tickets button is removed
        // from layout with GONE, but the without-tickets button only turns INVISIBLE and keeps its
        // space.
        if (refreshButtonsVisible) {
            signInRefreshWithTicketsButton.setVisibility(View.VISIBLE);
            signInRefreshWithoutTicketsButton.setVisibility(View.VISIBLE);
            ticketList.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.searchOverlayHeight));
        } else {
            signInRefreshWithTicketsButton.setVisibility(View.GONE);
            signInRefreshWithoutTicketsButton.setVisibility(View.INVISIBLE);
            ticketList.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Public entry point that calls the same presenter method as refreshTicketsList.
     */
    public void requestTickets() {
        presenter.refreshTickets();
    }

    void refreshTicketsList() {
        presenter.refreshTickets();
    }

    /**
     * Swipe-to-refresh gesture, registered in onViewCreated.
     */
    @Override public void onRefresh() { refreshTicketsList(); }
}
