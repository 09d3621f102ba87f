/*
 * Assigns a GalreNoView to a GalreNoFragment's presenter field, replacing any earlier value.
 */
package galreno;

import com.selridex.feature.refunds.galreno.mvp.GalreNoFragment;

public final class GalreNoInjector {

    public static void injectView(GalreNoFragment fragment, GalreNoView view) {
        fragment.presenter = view;
    }

}
