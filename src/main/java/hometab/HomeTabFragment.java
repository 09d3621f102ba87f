/*
 * Creates the bottom bar's home tab fragment, which gives the tab_home string resource as its
 * title through getTitleRes.
 */
package hometab;

import base.TabFragment;

import com.firsthulltrains.R;

/**
 * The bottom bar's home tab.
 */
public class HomeTabFragment extends TabFragment {

    public static HomeTabFragment newInstance() {
        return new HomeTabFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.tab_home;
    }
}
