/*
 * Maps bottom-bar items to numeric tab ids in both directions. Until bind runs, openTab falls back
 * to showTab, and onTabSelected and setEnabled do nothing. A press reaches showTab only when it
 * names a tab other than currentTab, which only the host's onTabSelected calls set.
 */
package tabpresenter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.firsthulltrains.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import tablistener.TabListener;
import tabnavigator.TabNavigator;

/**
 * Drives the bottom bar: a press on an item shows that tab through the TabNavigator, and the
 * item of the tab the host selects is checked. Tab ids: 0 home, 1 train, 2 tickets, 4 fares,
 * 6 settings, 7 offers.
 */
public class TabPresenter implements TabListener {

    private static final String SAVED_TAB = "tab_saved_position";

    private final TabNavigator navigator;
    private BottomNavigationView bottomBar;
    /**
     * Stays -1 until the host reports a tab, so the first press on any item shows its tab.
     */
    private int currentTab = -1;

    public TabPresenter(TabNavigator navigator) {
        this.navigator = navigator;
    }

    public void bind(View rootView, Bundle savedInstanceState) {
        bottomBar = rootView.findViewById(R.id.bottom_bar);
        // Returning true lets the bar mark the item as selected even when its tab was already
        // current; an item with no tab id gives -1, which showTab ignores.
        bottomBar.setOnNavigationItemSelectedListener(item -> {
            int tabId = tabIdOf(item.getItemId());
            if (tabId != currentTab) {
                showTab(tabId);
            }
            return true;
        });
    }

    /**
     * Shows the tab through the navigator, which selects it in the host.
     */
    public void showTab(int tabId) {
        // Ids 3 and 5, and any other unlisted id, fall to default and show nothing; tab 1 opens
        // the train ticket tab.
        switch (tabId) {
            case 0:
                navigator.showJourneyPlanner(false);
                break;
            case 1:
                navigator.showTrainTicketTab(false);
                break;
            case 2:
                navigator.showTicketsTab(false);
                break;
            case 4:
                navigator.showFaresTab(false);
                break;
            case 6:
                navigator.showSettingsTab(false);
                break;
            case 7:
                navigator.showOffersTab(false);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the tab as a press on its item would, with the tab's animation.
     */
    public void openTab(int tabId) {
        // Tab 7 has no menu item, so itemIdOf gives 0 and showTab is called directly.
        // setSelectedItemId runs the item-selected listener, so the currentTab check applies as it
        // does for a press.
        int itemId = itemIdOf(tabId);
        if (bottomBar != null && itemId != 0) {
            bottomBar.setSelectedItemId(itemId);
        } else {
            showTab(tabId);
        }
    }

    @Override
    public void onTabSelected(int tabId) {
        currentTab = tabId;
        if (bottomBar != null) {
            // When no item has the id, findItem returns null and no item is checked.
            MenuItem item = bottomBar.getMenu().findItem(itemIdOf(tabId));
            if (item != null) {
                item.setChecked(true);
            }
        }
    }

    public void setEnabled(Boolean enabled) {
        if (bottomBar != null) {
            Menu menu = bottomBar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setEnabled(enabled);
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVED_TAB, currentTab);
    }

    private static int tabIdOf(int itemId) {
        if (itemId == R.id.tab_home) {
            return 0;
        } else if (itemId == R.id.tab_train) {
            return 1;
        } else if (itemId == R.id.tab_tickets) {
            return 2;
        } else if (itemId == R.id.tab_fares) {
            return 4;
        } else if (itemId == R.id.tab_settings) {
            return 6;
        }
        // Any other item maps to -1.
        return -1;
    }

    private static int itemIdOf(int tabId) {
        switch (tabId) {
            case 0:
                return R.id.tab_home;
            case 1:
                return R.id.tab_train;
            case 2:
                return R.id.tab_tickets;
            case 4:
                return R.id.tab_fares;
            case 6:
                return R.id.tab_settings;
            default:
                // 0 marks a tab that has no item, such as offers.
                return 0;
        }
    }
}
