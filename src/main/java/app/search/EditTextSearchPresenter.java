/*
 * Location search presenter whose query box is an EditText inflated into the toolbar, with a done
 * menu action that submits the typed text as a location. onViewCreated runs the base setup first,
 * because that is what finds the toolbar, then adds the field to it. createOptionsMenu then finds
 * the done item, and each result-state override retints the done icon. The icon is full white when
 * content or "no results" is shown and dimmed when results are hidden or an error is shown.
 * createOptionsMenu, setInitialQuery and removeFocusListener use the field without a null check,
 * so onViewCreated must run before them.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.business.FirstGroupLocation;
import com.firsthulltrains.R;

import app.fragment.base.LocationService;

import input.SearchRouter;

public abstract class EditTextSearchPresenter extends SearchLocationPresenter {

    /**
     * Null until createOptionsMenu runs, which is why updateDoneIcon checks it.
     */
    private MenuItem doneMenuItem;

    private EditText searchEditText;

    public EditTextSearchPresenter(Context context, LocationService locationService,
                                   RecyclerView.LayoutManager layoutManager, SearchRouter inputHelper,
                                   Activity activity) {
        super(context, locationService, layoutManager, inputHelper, activity);
    }

    /**
     * Keeps the field focused: whenever it loses focus it asks for focus again, until
     * removeFocusListener clears this listener.
     */
    private void onEditFocusChanged(final View v, final boolean hasFocus) {
        if (!hasFocus) {
            searchEditText.requestFocus();
        }
    }

    /**
     * Trims before the length check, so with a minimum of 3, "  ab " becomes "ab" (2 characters)
     * and nothing is selected, while " abc " selects a location named "abc".
     */
    private void submitLocation() {
        final String userBookmarkName = searchEditText.getText().toString().trim();
        if (userBookmarkName.length() >= locationService.getMinQueryLength()) {
            final FirstGroupLocation firstGroupLocation = new FirstGroupLocation(userBookmarkName);
            locationService.selectLocation(firstGroupLocation);
        }
    }

    /**
     * State callbacks can arrive before the menu exists, so this does nothing while doneMenuItem
     * is null. mutate() gives this icon its own drawable state, so the tint does not spread to
     * other users of ic_done.
     */
    private void updateDoneIcon(boolean enable) {
        if (doneMenuItem != null) {
            Drawable icon = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.ic_done));
            Resources resources = context.getResources();
            int col = ResourcesCompat.getColor(resources, enable ? R.color.white : R.color.white_60, null);
            DrawableCompat.setTint(icon.mutate(), col);
            doneMenuItem.setIcon(icon);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        updateDoneIcon(true);
    }

    @Override
    public void focusSearchField() {
        // Before onViewCreated the field is null and this call does nothing. After it, the field
        // is attached to the input router with this presenter as listener and the service's input
        // filter.
        if (searchEditText != null) {
            inputHelper.attach(searchEditText, this, locationService.getInputFilter());
        }
    }

    @Override
    public void hideResults() {
        super.hideResults();
        updateDoneIcon(false);
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        // Only the done item submits. Every other item, such as the toolbar's up arrow, goes back.
        if (menuItem.getItemId() != R.id.action_done) {
            activity.onBackPressed();
        } else {
            submitLocation();
        }
    }

    @Override
    public void createOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.saved_place_options_menu, menu);
        doneMenuItem = menu.findItem(R.id.action_done);
        // The first icon state uses the same trimmed-length rule as submitLocation, so a prefilled
        // query that is long enough starts with a bright icon.
        updateDoneIcon(searchEditText.getText().toString().trim().length() >=
                locationService.getMinQueryLength());
    }

    @Override
    public void setInitialQuery(String query) {
        super.setInitialQuery(query);
        searchEditText.setText(query);
        // Puts the cursor after the last character of the restored query.
        searchEditText.setSelection(searchEditText.getText().length());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // Inflated without attaching so the toolbar serves only as the layout parent. It is added
        // explicitly on the next line.
        searchEditText =
                (EditText) inflater.inflate(R.layout.view_search_edit_text, toolbar, false);
        toolbar.addView(searchEditText);
        searchEditText.setHint(getHint());
        focusSearchField();
        searchEditText.requestFocus();
        // The listener is set after the first requestFocus, so it only reacts to later focus
        // changes.
        searchEditText.setOnFocusChangeListener(
                this::onEditFocusChanged
        );
    }

    @Override
    public void removeFocusListener() {
        searchEditText.setOnFocusChangeListener(null);
    }

    @Override
    public void showNoResults() {
        super.showNoResults();
        updateDoneIcon(true);
    }

    @Override
    public void showError() {
        super.showError();
        updateDoneIcon(false);
    }
}
