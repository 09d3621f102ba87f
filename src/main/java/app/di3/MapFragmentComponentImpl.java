package app.di3;

import app.dalrenia.map.DalreNiaMapFragment;
import app.dalrenia.map.DalreNiaMapFragmentInjector;
import mapdi.MapFragmentComponent;
import mapdi.MapFragmentModule;

/**
 * The bus calling-points map's subcomponent: sets the fragment's fields through the first
 * commit's DalreNiaMapFragmentInjector from MapFragmentModule.
 * Accessor in AppComponent: {@code mapdi.MapFragmentComponent addMapFragmentModule(mapdi.MapFragmentModule module);}
 */
final class MapFragmentComponentImpl implements MapFragmentComponent {

    private final MapFragmentModule module;

    MapFragmentComponentImpl(MapFragmentModule module) {
        this.module = module;
    }

    @Override
    public void inject(DalreNiaMapFragment fragment) {
        DalreNiaMapFragmentInjector.injectScreenTracker(fragment, module.provideScreenTracker());
        DalreNiaMapFragmentInjector.injectLocationManager(fragment, module.provideLocationProvider());
        DalreNiaMapFragmentInjector.injectPermissionHelper(fragment, module.providePermissionHelper());
        DalreNiaMapFragmentInjector.injectMapPresenter(fragment, module.provideMapPresenter());
    }
}
