/*
 * Location search presenter that uses a SearchView action view in the toolbar menu, unless inline
 * mode asks for the in-layout search field instead. When not inline, createOptionsMenu inflates
 * the menu, styles the SearchView white, restores the stored query and attaches it to the input
 * router. It then requests focus and installs a listener that goes back whenever the SearchView
 * loses focus. focusSearchField picks its target by isInline. The protected getters expose parts
 * of the base binding to subclasses, so they are only usable after onViewCreated.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;

import app.fragment.base.LocationService;

import input.SearchRouter;

public abstract class SearchViewPresenter extends SearchLocationPresenter {

    /**
     * Stays null in inline mode or before createOptionsMenu, which is why focusSearchField and
     * removeFocusListener check it.
     */
    private SearchView searchView;

    public SearchViewPresenter(Context context, LocationService locationService,
                               RecyclerView.LayoutManager layoutManager, SearchRouter inputHelper,
                               Activity activity) {
        super(context, locationService, layoutManager, inputHelper, activity);
    }

    /**
     * Losing focus closes the screen through back. The clear button's content description is set
     * on every focus change, gained or lost.
     */
    private void onSearchFocusChanged(final View v, final boolean hasFocus) {
        if (!hasFocus) {
            activity.onBackPressed();
        }
        searchView.findViewById(R.id.search_close_btn).setContentDescription(
                context.getString(R.string.content_description_clear_search_field)
        );
    }

    @Override
    public void focusSearchField() {
        // Inline mode attaches the layout's EditText. Otherwise the SearchView is attached only
        // once createOptionsMenu has created it, and before that nothing happens.
        if (isInline()) {
            inputHelper.attach(binding.searchField.editText, this, locationService.getInputFilter());
        } else if (searchView != null) {
            inputHelper.attach(searchView, this, locationService.getInputFilter());
        }
    }

    @Override
    public void createOptionsMenu(final Menu menu,
                                  final MenuInflater menuInflater) {
        // Inline mode inflates no menu at all, so the SearchView is never created.
        if (!isInline()) {
            menuInflater.inflate(R.menu.search_location_menu, menu);
            MenuItem searchItem = menu.findItem(R.id.searchLocation);
            searchView = (SearchView) searchItem.getActionView();

            // Expanded now and kept expanded. Removing the width cap lets it fill the toolbar.
            searchView.setIconified(false);
            searchView.setIconifiedByDefault(false);
            searchView.setQueryHint(getHint());
            searchView.setMaxWidth(Integer.MAX_VALUE);

            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setTextColor(Color.WHITE);
            searchEditText.setHintTextColor(ContextCompat.getColor(context, R.color.warm_grey));
            // The int overload of setTextCursorDrawable exists only from API 29, so older devices
            // keep the default cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                searchEditText.setTextCursorDrawable(R.drawable.white_cursor);
            }
            ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
            searchIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

            ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
            closeIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

            // Only a non-empty stored query is restored, and passing false fills the box without
            // submitting it.
            if (!TextUtils.isEmpty(query)) {
                searchView.setQuery(query, false);
            }

            inputHelper.attach(searchView, this, locationService.getInputFilter());
            searchView.requestFocus();
            // Installed after requestFocus, so the focus change from that request is not seen by
            // this listener.
            searchView.setOnQueryTextFocusChangeListener(
                    this::onSearchFocusChanged
            );
        }
    }

    @Override
    public void removeFocusListener() {
        if (searchView != null) {
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    /**
     * These getters read the binding set in onViewCreated and fail if called earlier.
     */
    protected CardView getResultsCard() {
        return binding.resultsCard;
    }

    protected LinearLayout getHeaderLayout() {
        return binding.header.getRoot();
    }

    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    protected AppCompatEditText getSearchEditText() {
        return binding.searchField.editText;
    }
}
