package savedplaces;

/**
 * Searches the places a saved place can be set to; the matches go to the screen's search view.
 */
public interface SearchSavedPlacesPresenter {

    /** Searches for the text, replacing any search still running. */
    void search(String query);

    /** Drops a search still running. */
    void dispose();
}
