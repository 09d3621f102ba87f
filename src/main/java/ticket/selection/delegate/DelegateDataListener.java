/*
 * Callback pair that is notified when the shared delegate data is reset or changed.
 */
package ticket.selection.delegate;

public interface DelegateDataListener {
    void onReset();

    void onDataChanged();
}
