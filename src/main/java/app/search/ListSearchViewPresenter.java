/*
 * Fills the inherited search screen with a list. Results come in through showResults, go into one
 * LocationItemsAdapter, and then the content is shown; a tapped row goes back to
 * onLocationSelected. The hint and title come from the constructor and are returned unchanged.
 */
package app.search;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.fragment.base.LocationService;
import input.SearchRouter;
import model.LocationItem;

/** Toolbar SearchView over a two-line list of the matches, with the screen's hint and title. */
public class ListSearchViewPresenter extends SearchViewPresenter {

    /**
     * The presenter's one adapter; createAdapter hands out this same instance, so showResults
     * fills the adapter the base class was given.
     */
    private final LocationItemsAdapter adapter = new LocationItemsAdapter(this::onLocationSelected);
    private final String hint;
    private final String title;

    public ListSearchViewPresenter(Context context, LocationService service, RecyclerView.LayoutManager layoutManager,
                                   SearchRouter router, Activity activity, String hint, String title) {
        super(context, service, layoutManager, router, activity);
        this.hint = hint;
        this.title = title;
    }

    @Override
    public void showResults(List<LocationItem> locationItems) {
        // The items go in before showContent, so the list is already filled when it appears.
        adapter.setItems(locationItems);
        showContent();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    protected String getHint() {
        return hint;
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected boolean isInline() {
        return false;
    }
}
