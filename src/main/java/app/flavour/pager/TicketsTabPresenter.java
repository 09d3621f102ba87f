/*
 * Presents the tickets tab as a ViewPager backed by the injected FlavourPagerAdapter. The pager
 * sits behind a TabLayout or, for a single-section session, under a toolbar title with the tabs
 * hidden. onViewCreated binds the layout and must run before the other public methods, because
 * they all read the binding. Page changes report the selected fragment's class name to the router.
 * Back presses and hidden-state changes are forwarded to the current page's fragment.
 */
package app.flavour.pager;

import flavour.FlavourProvider;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.binding.TicketsTabLayoutBinding;
import app.fragment.base.BaseFragment2;
import app.fragment.base.ScreenCallbacks;

import com.selridex.main.controller.BottomBarHostActivity;
import com.firsthulltrains.R;
import com.google.android.material.tabs.TabLayout;

import app.tickets.RefreshableFragment;

import timber.log.Timber;

import app.navigation.AppRouter;

public class TicketsTabPresenter implements TicketsTabView {

    private final AppRouter router;
    private final FlavourPagerAdapter pagerAdapter;

    public TicketsTabPresenter(AppRouter router, FlavourPagerAdapter pagerAdapter) {
        this.router = router;
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * Assigned by TicketsTabPresenterInjector after construction. It must be set before
     * onViewCreated, which reads it.
     */
    FlavourProvider session;
    private TicketsTabLayoutBinding binding;

    private void setupTabs() {
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The tab index is pendingTab plus one, so pendingTab 0 selects index 1 and pendingTab 2
        // selects index 3. When no tab exists at that index, nothing is selected and pendingTab is
        // left unchanged.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(BottomBarHostActivity.pendingTab + 1);

        if (tab != null) {
            tab.select();
            Fragment fragment = pagerAdapter.getFragment(tab.getPosition());
            if (fragment instanceof RefreshableFragment) {
                ((RefreshableFragment) fragment).onInitialTabSelected();
            }
            // Resetting to 0 means a later setup falls back to the tab at index 1.
            BottomBarHostActivity.pendingTab = 0;
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = pagerAdapter.getFragment(tab.getPosition());
                if (fragment instanceof RefreshableFragment) {
                    ((RefreshableFragment) fragment).onTabSelected();
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
                Timber.tag("TicketsPresentationImpl").d("onTabUnselected: %s", tab);
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
                Timber.tag("TicketsPresentationImpl").d("onTabReselected: ");
            }
        });
    }

    private void setupTitle(View view) {
        // Hides both the tabs and the toolbar view, but still sets the title on the toolbar
        // binding's root.
        binding.tabLayout.setVisibility(View.GONE);
        binding.toolbarBinding.toolbar.setVisibility(View.GONE);

        String title = view.getContext().getResources().getString(R.string.title_my_tickets);
        binding.toolbarBinding.getRoot().setTitle(title);
    }

    @Override
    public void showTicketSearch() {
        // Page 1 is the ticket search page.
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void setCurrentPageHidden(boolean hidden) {
        // Passes the current page index to the adapter along with the hidden flag.
        pagerAdapter.notifyHiddenChanged(hidden, binding.viewPager.getCurrentItem());
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = TicketsTabLayoutBinding.bind(view);

        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                // The cast requires every page fragment to be a BaseFragment2; any other type
                // throws ClassCastException here.
                BaseFragment2 fragment = (BaseFragment2) pagerAdapter.getFragment(position);
                router.onScreenSelected(fragment.getClassName());
                fragment.onHiddenChanged(false);
            }
        });

        if (session.isSingleSection()) {
            setupTitle(view);
        } else {
            setupTabs();
        }
    }

    @Override public boolean handleBackPressed() {
        // A fragment that is null or is not a ScreenCallbacks yields false.
        Fragment fragment = pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
        if (fragment instanceof ScreenCallbacks) {
            return ((ScreenCallbacks) fragment).handleBackPressed();
        }
        return false;
    }
}
