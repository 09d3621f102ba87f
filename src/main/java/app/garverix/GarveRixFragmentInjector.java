/*
 * Static helpers that assign dependencies directly into a GarveRixFragment's fields, one field per
 * method. The method names do not match the fields they set. injectRouter sets analytics,
 * injectDialogHelper sets flavourProvider and injectFeatureFlags sets router, so callers must
 * choose each method by its parameter type.
 */
package app.garverix;

import analytics.Analytics2;

import com.selridex.feature.refunds.garverix.mvp.GarveRixFragment;
import com.selridex.feature.refunds.garverix.mvp.GarveRixPresenterHelper;

import flavour.FlavourProvider;

public final class GarveRixFragmentInjector {
    public static void injectRouter(GarveRixFragment garveRixFragment, Analytics2 analytics2) {
        garveRixFragment.analytics = analytics2;
    }

    public static void injectDialogHelper(GarveRixFragment garveRixFragment, FlavourProvider flavourProvider) {
        garveRixFragment.flavourProvider = flavourProvider;
    }

    public static void injectPresenterHelper(GarveRixFragment garveRixFragment, GarveRixPresenterHelper presenterHelper) {
        garveRixFragment.presenterHelper = presenterHelper;
    }

    public static void injectFeatureFlags(GarveRixFragment garveRixFragment, GarveRixRouter garveRixRouter) {
        garveRixFragment.router = garveRixRouter;
    }
}
