/*
 * Injection hook that fills the dependencies of an ItsoTicketFragment.
 */
package ixratec;

import app.welvimex.ItsoTicketFragment;

public interface Injector {
    void injectInto(ItsoTicketFragment injectee);
}
