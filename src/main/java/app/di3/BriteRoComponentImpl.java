/*
 * Wires the saved-place search screen. inject builds one SearchNavigatorDependency and one
 * PermissionHelper, links them both ways, and then assigns the activity's fields through the
 * BriteRoModule factories. The search view built here reaches the navigator factory through a
 * supplier, and the presenter's interactor then reads activity.searchView back, so the order of
 * the assignments matters. The TicketBackendApi comes from the parent AppComponent2.
 */
package app.di3;

import com.selridex.main.tabs.plan.savedplaces.search.controller.BriteRoActivity;

import britero.BriteRoComponent;
import britero.BriteRoModule;
import britero.SearchControllerFactory;
import britero.SearchModelFactory;
import britero.SearchNavigatorFactory;
import britero.SearchPresenterFactory;
import britero.SearchRouterFactory;
import input.SearchRouter;
import permission.PermissionHelper;
import savedplaces.SearchSavedPlacesInteractor;
import searchnavigator.SearchNavigatorDependency;
import searchrouting.SearchNavigation;
import app.search.SearchPresenterFieldSetters;

/**
 * The saved-place editor's subcomponent: builds its controller, search view, place search and
 * router through the first commit's BriteRoModule factories. One search view serves the screen and
 * the place search, and gets the screen's permission helper.
 * Accessor in AppComponent: {@code britero.BriteRoComponent briteRoComponent(britero.BriteRoModule module);}
 */
final class BriteRoComponentImpl implements BriteRoComponent {

    private final AppComponent2 appComponent;
    private final BriteRoModule module;

    BriteRoComponentImpl(AppComponent2 appComponent, BriteRoModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    @Override
    public void inject(BriteRoActivity activity) {
        SearchNavigatorDependency searchView = new SearchNavigatorDependency(module.provideContext(),
                activity, module.createLayoutManager(), new SearchRouter(), module.provideActivity());
        // The helper and the view reference each other: the view gets the helper as its location
        // helper, and the helper reports to the view as its listener; both links are made before
        // any activity field is set.
        PermissionHelper permissionHelper = new PermissionHelper(module.provideActivity());
        SearchPresenterFieldSetters.setLocationHelper(searchView, permissionHelper);
        permissionHelper.setListener(searchView);

        activity.permissionHelper = permissionHelper;
        // Each factory's get() is called at once, so these objects are created during inject, not
        // on later access.
        activity.searchController = SearchControllerFactory.create(module, SearchModelFactory.create(module)).get();
        // The supplier hands over the searchView built above instead of constructing another, so
        // the navigator gets the same view that is linked to the permission helper.
        activity.searchView = SearchNavigatorFactory.create(module, () -> searchView).get();
        // Must run after searchView is assigned: the interactor reads activity.searchView when
        // get() invokes the supplier, and that field would still be unset if the two lines were
        // swapped.
        activity.searchPresenter = SearchPresenterFactory.create(module,
                () -> new SearchSavedPlacesInteractor(appComponent.ticketBackendApiProvider.get(),
                        activity.searchView)).get();
        // A new SearchNavigation over the module's activity backs the router.
        activity.searchRouter = SearchRouterFactory.create(module,
                () -> new SearchNavigation(module.provideActivity())).get();
    }
}
