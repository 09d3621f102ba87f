/*
 * Lists three selection states: all, some or none.
 */
package app.tickets.basket;

public enum SelectionMode {
    ALL,
    SOME,
    NONE
}
