package searchnavigator;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;

import java.util.ArrayList;
import java.util.List;

import app.fragment.base.LocationService;
import app.search.EditTextSearchPresenter;
import app.search.LocationItemsAdapter;
import input.SearchRouter;
import model.LocationItem;

/**
 * The saved-place editor's search view: the place text in the toolbar (done keeps the typed text
 * as the address) over a two-line list of the matching places.
 */
public class SearchNavigatorDependency extends EditTextSearchPresenter {

    private final LocationItemsAdapter adapter = new LocationItemsAdapter(this::onLocationSelected);

    public SearchNavigatorDependency(Context context, LocationService locationService,
                                     RecyclerView.LayoutManager layoutManager, SearchRouter inputHelper,
                                     Activity activity) {
        super(context, locationService, layoutManager, inputHelper, activity);
    }

    @Override
    public void showResults(List<LocationItem> locationItems) {
        adapter.setItems(locationItems);
        showContent();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    protected String getHint() {
        return context.getString(R.string.saved_place_search_hint);
    }

    /** The screen's title: the label of the place being edited, else the new-place title. */
    @Override
    protected String getTitle() {
        return String.valueOf(activity.getTitle());
    }

    @Override
    protected boolean isInline() {
        return false;
    }
}
