package input;

/**
 * Receives what the user types into a search field: every change of the query, and a submitted
 * (done / search key) text.
 */
public interface SearchInputListener {

    void onQueryTextChanged(String queryText);

    void onTextSubmitted(String text);
}
