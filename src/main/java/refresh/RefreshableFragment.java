package refresh;

/**
 * A fragment whose content can be loaded again.
 */
public interface RefreshableFragment {

    void refreshContent();
}
