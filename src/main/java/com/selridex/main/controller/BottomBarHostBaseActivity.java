/*
 * Hosts the app's bottom-bar tabs. Each TabNavigator show method calls selectTab, which sends exit
 * and enter events to the tracker and tells the TabListener; most of them then add or replace that
 * tab's fragment. onCreate takes the first tab from a deep-link extra, from saved state, or from a
 * default that depends on a flag, and onNewIntent repeats the deep-link step for a running screen.
 * With the home tab flag on, a tab switch may first remove the journey-settings fragment when a
 * refund confirmation sits beneath it. Google Pay results for request 991 go to a
 * PaymentResultHandler created in onCreate.
 */
package com.selridex.main.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseFragmentActivity;
import base.TabFragment;
import busticket.FirstBusTicketFragment;
import config.BrandConfig;
import config.TicketType2;
import app.ralrilin.confirmation.RefundConfirmationFragment2;
import farestab.FaresTabFragment;
import flavour.FlavourProvider;
import hometab.HomeTabFragment;
import logging.Logger;
import menu.ParentMenuItem;
import offerstab.OffersTabFragment;
import payment.PaymentResultHandler;
import refresh.RefreshableFragment;
import app.settings.SettingsTabFragment;
import app.analytics2.NavigationEventListener;
import tablistener.TabListener;
import tabmodule.BottomBarHostModule;
import tabnavigator.TabNavigator;
import tabpresenter.TabPresenter;
import ticketstab.TicketsTabFragment;
import trainticket.TrainTicketFragment;
import ui.JourneySettingsFragment;

import com.selridex.app.App;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public abstract class BottomBarHostBaseActivity extends BaseFragmentActivity implements TabNavigator {

    @Inject TabPresenter tabPresenter;
    @Inject TabListener tabListener;
    @Inject NavigationEventListener tabTracker;
    @Inject FlavourProvider featureFlags;

    /**
     * Created at the end of onCreate and used only by onActivityResult to pass on the Google Pay
     * outcome.
     */
    private PaymentResultHandler paymentResultHandler;

    private HashMap<String, List<ParentMenuItem>> fragmentCache = new HashMap<>();
    /**
     * -1 means no tab has been chosen yet, so the first selectTab matches no exit case and sends
     * no exit event.
     */
    private int currentTab = -1;

    /**
     * Because it is static, it outlives this activity instance. showFragmentIfReady sets it when
     * the plan-journey flag is on, and the next showTrainTicketTab consumes it by taking its
     * replace branch.
     */
    public static boolean ctaPending;

    /**
     * Acts only when the journey-settings root's second child is a SelvoDorFragment that
     * holds a RefundConfirmationFragment2. Exceptions are logged and swallowed so the tab switch
     * still goes ahead.
     */
    private void showFragmentIfReady() {
   try{
       TabFragment rootFragment = findRootFragment();
       if (rootFragment != null){
           if (hasSelvoDor(rootFragment)) {
               if (featureFlags.isPlanJourneyEnabled() ){
                   // This is set before the root is removed, so the next showTrainTicketTab
                   // replaces the fragment instead of adding one.
                   ctaPending = true;
               }

               commitFragment(rootFragment);
           }
       }
   } catch (Exception e){
       Logger.logException(e);
   }
    }

    /**
     * Removes the given root fragment in a new transaction; with null it commits an empty
     * transaction. commit schedules the change rather than running it at once.
     */
    private void commitFragment(TabFragment rootFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction =  fm.beginTransaction();

        if (rootFragment != null){
            transaction.remove(rootFragment);
        }

        transaction.commit();

    }

    /**
     * Starts the concrete BottomBarHostActivity with no tab extra, so onCreate falls back to the
     * saved or default tab.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, BottomBarHostActivity.class));
    }

    /**
     * The tab id travels in the "selected_tab_deep_link_intent" extra, which handleDeepLinkIntent
     * reads and then removes.
     */
    public static void launchOnTab(Context context, int tabID) {
        Intent intent = new Intent(context, BottomBarHostActivity.class);
        intent.putExtra("selected_tab_deep_link_intent", tabID);
        context.startActivity(intent);
    }

    @Override public void injectDependencies() {
        App.getInstance().getAppComponent().bottomBarHostComponent(new BottomBarHostModule(this)).inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.firsthulltrains.R.layout.activity_start);

        View rootView = findViewById(android.R.id.content);
        tabPresenter.bind(rootView, savedInstanceState);
        // A deep-link extra wins. Otherwise the saved tab is used; with no saved state that is tab
        // 0 when the home tab flag is on and tab 1 when it is off.
        if (!handleDeepLinkIntent(getIntent())) {
            if (featureFlags.isHomeTabEnabled()) {
                tabPresenter.showTab(getSavedTab(savedInstanceState, 0));
            } else {
                tabPresenter.showTab(getSavedTab(savedInstanceState, 1));
            }
        }

        paymentResultHandler = PaymentResultHandler.create(this);
    }

    /**
     * Returns the int stored under "tab_saved_position", or tabId when there is no bundle or no
     * such key. For example, a null bundle with tabId 1 gives 1.
     */
    private int getSavedTab(Bundle savedInstanceState, int tabId) {
        if (savedInstanceState != null) {
            return savedInstanceState.getInt("tab_saved_position", tabId);
        } else {
            return tabId;
        }
    }

    /**
     * Finds the fragment tagged with JourneySettingsFragment's class name and returns null if
     * there is none or it is not a TabFragment.
     */
    private TabFragment findRootFragment() {
        String tag = JourneySettingsFragment.class.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof TabFragment ? (TabFragment) fragment : null;
    }

    /**
     * Returns true only when the extra was present and its tab was shown. The extra is then
     * removed and the intent stored back, so later reads of getIntent in this instance no longer
     * see it.
     */
    private boolean handleDeepLinkIntent(Intent intent) {
        if (intent != null && intent.hasExtra("selected_tab_deep_link_intent")) {
            int selectedTabId = intent.getIntExtra("selected_tab_deep_link_intent", 1);
            tabPresenter.showTab(selectedTabId);
            intent.removeExtra("selected_tab_deep_link_intent");
            setIntent(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks only at index 1 of the root's children. With fewer than two children it returns false
     * straight away. Otherwise that child must be a SelvoDorFragment and one of its own children a
     * RefundConfirmationFragment2.
     */
    private boolean hasSelvoDor(TabFragment rootFragment){
        List<Fragment> firstLevelFragments = rootFragment.getChildFragmentManager().getFragments();

        if (firstLevelFragments.size() > 1) {
            Fragment secondTabFragment = firstLevelFragments.get(1);
            if (secondTabFragment instanceof SelvoDorFragment) {
                List<Fragment> secondLevelFragments = secondTabFragment.getChildFragmentManager().getFragments();
                for (Fragment fragment : secondLevelFragments) {
                    if(fragment instanceof RefundConfirmationFragment2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Tab ids: 0 home, 1 train, 2 tickets, 4 fares, 6 settings, 7 offers.
    public void selectTab(int whichTab) {

        // The journey-settings check runs before any tracking, so its removal is queued before the
        // caller adds the new tab's fragment.
        if (featureFlags.isHomeTabEnabled()) {
            showFragmentIfReady();
        }

        // Tabs with no case here, such as 7, send no exit or enter event, but they are still
        // stored below and passed to the listener.
        switch (currentTab) {
            case 0:
                tabTracker.onPlanExit();
                break;
            case 1:
                tabTracker.onLiveTimesExit();
                break;
            case 2:
                tabTracker.onTicketsExit();
                break;
            case 6:
                tabTracker.onSettingsExit();
                break;
            case 4:
                tabTracker.onInfoExit();
                break;
        }

        switch (whichTab) {
            case 0:
                tabTracker.onPlanSelected();
                break;
            case 1:
                tabTracker.onLiveTimesSelected();
                break;
            case 2:
                tabTracker.onTicketsSelected();
                break;
            case 6:
                tabTracker.onSettingsSelected();
                break;
            case 4:
                tabTracker.onInfoSelected();
                break;
        }

        // Stored only after both switches, so the exit event above names the tab being left rather
        // than the one being entered.
        currentTab = whichTab;
        tabListener.onTabSelected(whichTab);
    }

    /**
     * Asked by the ticket search form when its search starts. The host shows no filter panel
     * over the tabs, so there is nothing of its own to close.
     */
    public void hideFilters() {
    }

    public void showHomeTab() {
        tabPresenter.openTab(1);
    }

    /**
     * Tracking always uses tab 0 here; the home tab flag only decides which fragment is added.
     */
    @Override public void showJourneyPlanner(boolean animate) {
        selectTab(0);
        if (featureFlags.isHomeTabEnabled()) {
            addFragment(JourneySettingsFragment.Companion.newInstance(), animate);
        } else {
            addFragment(HomeTabFragment.newInstance(), animate);
        }
    }

    /**
     * Unlike the other show methods, this one adds no fragment; it asks the presenter to show tab
     * 1 instead.
     */
    @Override public void showTrainTab() {
        selectTab(1);
        tabPresenter.showTab(1);
    }

    @Override
    public void showTrainTicketTab(boolean animate) {
        selectTab(1);

        TabFragment fragment;
        if (BrandConfig.isBrand("firstbus")){
            fragment = FirstBusTicketFragment.newInstance();
        } else {
            fragment = TrainTicketFragment.newInstance();
        }

        // The replace branch runs when "train_ticket_cta_data" holds a value or ctaPending is set.
        // ctaPending is cleared first, so one pending flag causes exactly one replace.
        if (TicketType2.getValue("train_ticket_cta_data") != null || ctaPending){
            ctaPending = false;
            replaceFragment(fragment, animate, true);
        } else {
            addFragment(fragment, animate);
        }
    }

    @Override public void showOffersTab(boolean animate) {
        selectTab(7);
        addFragment(OffersTabFragment.newInstance(), animate);
    }

    @Override
    public void showFaresTab(boolean animate) {
        selectTab(4);
        addFragment(FaresTabFragment.newInstance(), animate);
    }

    @Override
    public void showSettingsTab(boolean animate) {
        selectTab(6);
        addFragment(SettingsTabFragment.newInstance(false), animate);
    }

    @Override
    public void showTicketsTab(boolean animate) {
        selectTab(2);
        addFragment(TicketsTabFragment.newInstance(), animate);

    }

    /**
     * With the home tab flag on, the journey-settings root is removed without the refund check
     * that selectTab makes. The train tab is then shown through the usual selectTab path.
     */
    public void resetToDefaultTab() {
        if (featureFlags.isHomeTabEnabled()) {
            commitFragment(findRootFragment());
        }
        showTrainTab();
    }

    @Override public void onDisruptionsChanged(boolean currentlyHasDisruptions) {
    }

    @Override public void onTicketsChanged(boolean currentlyHasTickets) {
    }

    /**
     * Opens the tickets tab, whose pager shows the page that BottomBarHostActivity.pendingTab names.
     */
    public void selectPendingTab() {
        tabPresenter.openTab(2);
    }

    public void setTabsEnabled(Boolean enabled) {
        tabPresenter.setEnabled(enabled);
    }

    public void clearFragmentCache() {
        if (fragmentCache != null) {
            fragmentCache.clear();
        }
    }

    /**
     * Calls refreshContent only on the root's first child, and only if it implements
     * RefreshableFragment. Nothing happens when there is no root or it has no children.
     */
    public void refreshTabContent() {
        TabFragment rootFragment = findRootFragment();
        if (rootFragment != null){
            List<Fragment> firstLevelFragments = rootFragment.getChildFragmentManager().getFragments();

            if (firstLevelFragments.size() > 0) {
                Fragment fragment = firstLevelFragments.get(0);

                if (firstLevelFragments.get(0) instanceof RefreshableFragment) {
                    ((RefreshableFragment)fragment).refreshContent();
                }
            }
        }
    }

    /**
     * Lets a running host switch tab when it is started again with a deep-link extra; a new intent
     * without the extra changes nothing here.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLinkIntent(intent);
    }

    /**
     * Only the toolbar's home button is handled, as a back press. Any other item returns false and
     * is left unhandled.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    /**
     * The same bundle is handed to the presenter after the superclass has written its state into
     * it.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        tabPresenter.onSaveInstanceState(outState);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 991 is handled here; any other code does nothing beyond the superclass
        // call.
        if (requestCode == 991) {
            // A switch matches labels whatever their order, so RESULT_ERROR still reaches onError
            // even though default comes before it. RESULT_OK reaches onSuccess, and every other
            // code reaches onCancelled.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    paymentResultHandler.onSuccess(paymentData);
                    break;
                default:
                    // Any other result is treated as a cancelled payment attempt
                    paymentResultHandler.onCancelled();
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    paymentResultHandler.onError(status);
                    break;
            }
        }
    }
}
