/*
 * View contract for the location search screen, covering result display states, menu and focus
 * hooks, toasts, initial query, search type and cleanup, plus the inherited onViewCreated hook.
 */
package app.search;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.List;

import model.LocationItem;

public interface SearchLocationView extends ViewCreatedListener {
    void showResults(List<LocationItem> locationItems);

    void showContent();

    void focusSearchField();

    void hideResults();

    void onMenuItemSelected(MenuItem item);

    void showLocationDisabledToast();

    void showPermissionDeniedToast();

    void createOptionsMenu(Menu menu, MenuInflater menuInflater);

    void hideKeyboard();

    void setInitialQuery(String query);

    void removeFocusListener();

    void showNoResults();

    void cleanup();

    void setSearchType(String searchType);

    void showError();
}
