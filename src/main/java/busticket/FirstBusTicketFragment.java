package busticket;

import base.TabFragment;

import com.firsthulltrains.R;

/**
 * The bottom bar's bus tickets tab (the FirstBus brand's in place of train tickets).
 */
public class FirstBusTicketFragment extends TabFragment {

    public static FirstBusTicketFragment newInstance() {
        return new FirstBusTicketFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.tab_bus_tickets;
    }
}
