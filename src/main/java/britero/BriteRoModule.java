/*
 * Supplies the search screen's objects to the factories in this package. provideSearchModel builds
 * a fresh SearchModel, and provideSearchController builds a SearchController from a model plus the
 * inherited host. The other methods return their argument unchanged, typed as the interface it
 * implements.
 */
package britero;

import com.selridex.main.tabs.plan.savedplaces.search.controller.BriteRoActivity;

import app.di3.HostActivityBase;

import app.search.SearchLocationView;

import savedplaces.SearchSavedPlacesInteractor;
import savedplaces.SearchSavedPlacesPresenter;

import searchcontroller.SearchController;

import searchnavigator.SearchNavigatorDependency;

import searchrouting.SearchNavigation;
import searchrouting.SearchRouter;

import searchmodel.SearchModel;

public class BriteRoModule extends HostActivityBase {

    public BriteRoModule(BriteRoActivity briteRoActivity) {
        super(briteRoActivity);
    }

    protected SearchRouter bindSearchRouter(SearchNavigation searchNavigation) {
        return searchNavigation;
    }

    /**
     * Each call makes a new model, so every SearchModelFactory.get() yields a separate instance.
     */
    protected SearchModel provideSearchModel() {
        return new SearchModel();
    }

    protected SearchController provideSearchController(SearchModel searchModel) {
        // host comes from HostActivityBase, not from this class.
        return new SearchController(searchModel, host);
    }

    SearchSavedPlacesPresenter bindSearchPresenter(SearchSavedPlacesInteractor presenter) {
        return presenter;
    }

    protected SearchLocationView provideSearchNavigator(SearchNavigatorDependency searchNavigatorDependency) {
        return searchNavigatorDependency;
    }
}
