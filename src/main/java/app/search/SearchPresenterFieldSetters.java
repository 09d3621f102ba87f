/*
 * Static setter that injects the PermissionHelper a SearchLocationPresenter uses for location
 * permission checks.
 */
package app.search;

import permission.PermissionHelper;

public final class SearchPresenterFieldSetters {
    public static void setLocationHelper(SearchLocationPresenter instance, PermissionHelper locationHelper) {
        instance.locationHelper = locationHelper;
    }
}
