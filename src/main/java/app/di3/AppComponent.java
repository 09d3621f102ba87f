package app.di3;

import com.selridex.app.App;


/**
 * The application component that App builds in onCreate and that screens reach through
 * App.getInstance().getAppComponent().
 */
public interface AppComponent {

    void inject(App app);

    ixratec.ItsoInjectionComponent plus(ixratec.ItsoInjectionModule module);

    uievents.UiEventListener uievents(di.AppModule module);

    /** The presenter of the railcard screens (injection.ActivityInjector). */
    app.util.GarvoRiaPresenter garvoRiaPresenter();
}
