/*
 * Keeps a LayoutInflater built from the given context, the container view group and a ticket
 * search listener. setListener replaces any earlier listener, and the listener stays null until it
 * is set.
 */
package app.ui.inflater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ticketsearch.TicketSearchListener;

public class InflatingViewBinder implements ViewCallbackHolder {

    private LayoutInflater inflater;
    private TicketSearchListener listener;
    private ViewGroup container;

    public InflatingViewBinder(Context context, ViewGroup container) {
        this.inflater = LayoutInflater.from(context);
        this.container = container;
    }

    @Override
    public void setListener(TicketSearchListener listener) {
        this.listener = listener;
    }
}
