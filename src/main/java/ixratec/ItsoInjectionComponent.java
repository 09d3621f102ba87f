package ixratec;

import app.welvimex.ItsoTicketFragment;

/**
 * Injects the dialog built with an ItsoInjectionModule.
 */
public interface ItsoInjectionComponent {
    void inject(ItsoTicketFragment fragment);
}
