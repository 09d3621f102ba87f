/*
 * A bottom-bar tab screen that adds only its title resource and a factory to TabFragment.
 */
package farestab;

import base.TabFragment;

import com.firsthulltrains.R;

/**
 * The bottom bar's fares tab.
 */
public class FaresTabFragment extends TabFragment {

    public static FaresTabFragment newInstance() {
        return new FaresTabFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.tab_fares;
    }
}
