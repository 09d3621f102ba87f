/*
 * Contract for objects that supply a display title as text.
 */
package app.flavour.pager;

public interface TitleProvider {
    CharSequence getTitle();
}
