package app.flavour.pager;

import app.common.FlavourProvider;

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

import j60.a_2;

import app.navigation.AppRouter;

/**
 * The session field is filled in after construction by TicketsTabPresenterInjector. It must be set
 * before onViewCreated, which reads it.
 */
public class TicketsTabPresenter implements TicketsTabView {

    private final AppRouter router;
    private final FlavourPagerAdapter pagerAdapter;

    public TicketsTabPresenter(AppRouter router, FlavourPagerAdapter pagerAdapter) {
        this.router = router;
        this.pagerAdapter = pagerAdapter;
    }

    FlavourProvider session;
    private TicketsTabLayoutBinding binding;

    private void setupTabs() {
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The pending value is offset by one. For example, pendingTab 0 looks up tab index 1.
        TabLayout.g_2 tab = binding.tabLayout.x(BottomBarHostActivity.pendingTab + 1);

        if (tab != null) {
            tab.l();
            Fragment fragment = pagerAdapter.getFragment(tab.g());
            if (fragment instanceof RefreshableFragment) {
                ((RefreshableFragment) fragment).onInitialTabSelected();
            }
            // pendingTab is cleared only when a tab was found. If none exists at that index, the
            // value stays pending.
            BottomBarHostActivity.pendingTab = 0;
        }

        // The listener is registered after the initial selection, so that selection reaches the
        // fragment only through onInitialTabSelected above.
        binding.tabLayout.d(new TabLayout.d_2() {
            @Override public void a(TabLayout.g_2 tab) {
                Fragment fragment = pagerAdapter.getFragment(tab.g());
                if (fragment instanceof RefreshableFragment) {
                    ((RefreshableFragment) fragment).onTabSelected();
                }
            }

            @Override public void b(TabLayout.g_2 tab) {
                a_2.g("TicketsPresentationImpl").a("onTabUnselected: %s", tab);
            }

            @Override public void c(TabLayout.g_2 tab) {
                a_2.g("TicketsPresentationImpl").a("onTabReselected: ");
            }
        });
    }

    private void setupTitle(View view) {
        // Single-section mode shows no tabs and hides the inner toolbar. The title is set on the
        // toolbar binding's root instead.
        binding.tabLayout.setVisibility(View.GONE);
        binding.toolbarBinding.toolbar.setVisibility(View.GONE);

        String title = view.getContext().getResources().getString(R.string.title_my_tickets);
        binding.toolbarBinding.getRoot().setTitle(title);
    }

    @Override
    public void showMyTickets() {
        // Page 1 is the my-tickets page.
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void setTabsEnabled(boolean enabled) {
        pagerAdapter.notifyHiddenChanged(enabled, binding.viewPager.getCurrentItem());
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = TicketsTabLayoutBinding.bind(view);

        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.c(new ViewPager.m_2() {
            @Override public void F9(int position) {
                // Every pager page must be a BaseFragment2, or this cast throws on page change.
                BaseFragment2 fragment = (BaseFragment2) pagerAdapter.getFragment(position);
                router.onScreenSelected(fragment.getClassName());
                fragment.onHiddenChanged(false);
            }
        });

        // A single section uses a title instead of tabs, so setupTabs and the pendingTab handling
        // never run in that mode.
        if (session.isSingleSection()) {
            setupTitle(view);
        } else {
            setupTabs();
        }
    }

    @Override public boolean handleBackPressed() {
        Fragment fragment = pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
        if (fragment instanceof ScreenCallbacks) {
            return ((ScreenCallbacks) fragment).handleBackPressed();
        }
        return false;
    }
}
