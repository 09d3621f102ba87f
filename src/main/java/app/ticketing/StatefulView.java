/*
 * View contract for restoring state from a Bundle and showing a numbered step.
 */
package app.ticketing;

import android.os.Bundle;

public interface StatefulView {
    void restoreState(Bundle bundle);

    void showStep(int step);
}
