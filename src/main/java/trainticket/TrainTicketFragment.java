package trainticket;

import base.TabFragment;

import com.firsthulltrains.R;

/**
 * The bottom bar's train tickets tab.
 */
public class TrainTicketFragment extends TabFragment {

    public static TrainTicketFragment newInstance() {
        return new TrainTicketFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.tab_train_tickets;
    }
}
