/*
 * Contract for anything that can be asked to reload its content.
 */
package ticketholder;

public interface Refreshable {
    void refresh();
}
