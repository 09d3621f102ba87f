/*
 * Callback contract adding page selection, result codes, state saving and loading changes to
 * onViewCreated.
 */
package app.search;

import android.os.Bundle;

public interface SearchStateListener extends ViewCreatedListener {

    void onPageSelected(int position);

    void onResultCode(int resultCode);

    void onSaveInstanceState(Bundle outState);

    void onLoadingChanged(boolean isLoading);
}
