/*
 * Dagger subcomponent injecting a TicketDetailsFragment; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import app.purchase.TicketDetailsFragment;

import dagger.android.AndroidInjector;

public interface TicketDetailsFragmentInjector extends AndroidInjector<TicketDetailsFragment> {

    public abstract class Builder extends AndroidInjector.Builder<TicketDetailsFragment> {
    }
}
