/*
 * View contract that loads a given URL, plus the inherited onViewCreated hook.
 */
package app.search;

public interface UrlLoadingView extends ViewCreatedListener {
    void loadUrl(String url);
}
