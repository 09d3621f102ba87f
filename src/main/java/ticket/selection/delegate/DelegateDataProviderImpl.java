/*
 * Holds the current SelvoDor selection and a listener list without duplicates. setData stores a
 * copy but notifies no one, so callers must then call notifyDataChanged or notifyListenersReset.
 * getData returns the stored instance itself, not a fresh copy.
 */
package ticket.selection.delegate;

import com.selridex.app.model.selvodor.SelvoDor;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class DelegateDataProviderImpl implements DelegateDataProvider<SelvoDor> {

    /**
     * Null until setData is first called, so getData returns null before then.
     */
    private SelvoDor selection;
    private List<DelegateDataListener> listeners = new ArrayList<>();

    public DelegateDataProviderImpl() {
        Timber.tag("DelegateDataProviderImpl").d("DelegateDataProviderImpl: ");
    }

    /**
     * Builds the copy from the original's own fields. A null original throws NullPointerException,
     * so setData(null) fails instead of clearing the selection.
     */
    private SelvoDor copySelection(SelvoDor original) {
        return original.copy(
                original.getJourneyType(),
                original.isGroupSearch(),
                original.getOutwardServices(),
                original.getReturnServices(),
                original.getAnalytics(),
                original.getOriginalSearch());
    }

    @Override
    public void removeListener(DelegateDataListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void addListener(DelegateDataListener listener) {
        // contains compares with equals, so adding the same listener twice registers it only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public SelvoDor getData() {
        return selection;
    }

    @Override
    public void setData(SelvoDor data){
        // Store a copy rather than the caller's instance
        selection = copySelection(data);
    }

    @Override
    public void notifyDataChanged() {
        if (!listeners.isEmpty()) {
            // Iterates the live ArrayList, so a listener that adds or removes listeners inside its
            // callback triggers ConcurrentModificationException.
            for (DelegateDataListener listener : listeners) {
                listener.onDataChanged();
            }
        }
    }

    @Override
    public void notifyListenersReset() {
        if (!listeners.isEmpty()) {
            for (DelegateDataListener listener : listeners) {
                listener.onReset();
            }
        }
    }
}
