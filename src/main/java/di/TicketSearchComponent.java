package di;

import app.ticketsearch.TicketSearchFragment;

/**
 * The ticket search form's subcomponent, reached through AppComponent.plus(TicketSearchModule).
 */
public interface TicketSearchComponent {

    void inject(TicketSearchFragment fragment);
}
