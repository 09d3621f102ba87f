/*
 * Single callback receiving the created root view and its saved state bundle.
 */
package app.search;

import android.os.Bundle;
import android.view.View;

public interface ViewCreatedListener {
    void onViewCreated(View view, Bundle savedInstanceState);
}
