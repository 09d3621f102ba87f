/*
 * Forwards a search field's query changes and submissions to a SearchInputListener, from either a
 * SearchView or an EditText. Each attach first calls detach, so the router serves one field at a
 * time and the previous field stops reporting. The field and the text watcher are kept in fields
 * so that detach can remove exactly the listeners that attach added. A non-null InputFilter
 * replaces all of the field's existing filters.
 */
package input;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

/**
 * Routes the text of one search field (a toolbar SearchView or an EditText) to a
 * SearchInputListener. Attaching again moves it to the new field; detach stops all routing.
 */
public class SearchRouter {

    private SearchView searchView;
    private EditText editText;
    private TextWatcher watcher;

    public void attach(SearchView view, final SearchInputListener listener, InputFilter filter) {
        detach();
        searchView = view;
        if (filter != null) {
            // A SearchView takes its typing in its inner search_src_text EditText, so the filter
            // goes on that view; when it is not found, the filter is skipped.
            EditText text = view.findViewById(com.firsthulltrains.R.id.search_src_text);
            if (text != null) {
                text.setFilters(new InputFilter[]{filter});
            }
        }
        view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listener.onTextSubmitted(query);
                // Returning true marks the submit as handled, so the SearchView skips its own
                // default handling.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listener.onQueryTextChanged(newText);
                // Returning true marks the change as handled, so the SearchView skips its own
                // default handling of the new text.
                return true;
            }
        });
    }

    public void attach(EditText view, final SearchInputListener listener, InputFilter filter) {
        detach();
        editText = view;
        if (filter != null) {
            view.setFilters(new InputFilter[]{filter});
        }
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onQueryTextChanged(s.toString());
            }
        };
        // The watcher instance is kept because removeTextChangedListener in detach needs that same
        // object.
        view.addTextChangedListener(watcher);
        view.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done and Search keyboard actions submit; returning false for any other
            // action leaves it to the EditText's default behaviour.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                listener.onTextSubmitted(v.getText().toString());
                return true;
            }
            return false;
        });
    }

    public void detach() {
        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
            searchView = null;
        }
        if (editText != null) {
            editText.removeTextChangedListener(watcher);
            editText.setOnEditorActionListener(null);
            editText = null;
            watcher = null;
        }
    }
}
