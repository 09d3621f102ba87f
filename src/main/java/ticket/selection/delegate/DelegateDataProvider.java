/*
 * Holds one shared value of type T and a listener registry that it notifies when the value changes
 * or is reset.
 */
package ticket.selection.delegate;

public interface DelegateDataProvider<T> {
    void removeListener(DelegateDataListener listener);

    void addListener(DelegateDataListener listener);

    void clearListeners();

    T getData();

    void setData(T data);

    void notifyDataChanged();

    void notifyListenersReset();
}
