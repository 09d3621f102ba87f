package ticketstab;

import base.TabFragment;

import com.firsthulltrains.R;

/**
 * The bottom bar's tab with the user's tickets.
 */
public class TicketsTabFragment extends TabFragment {

    public static TicketsTabFragment newInstance() {
        return new TicketsTabFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.title_my_tickets;
    }
}
