/*
 * Gives the shared tab base the offers title; newInstance builds the tab with no arguments.
 */
package offerstab;

import base.TabFragment;

import com.firsthulltrains.R;

/**
 * The bottom bar's offers tab.
 */
public class OffersTabFragment extends TabFragment {

    public static OffersTabFragment newInstance() {
        return new OffersTabFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.tab_offers;
    }
}
