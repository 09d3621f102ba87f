package app.di;

import com.selridex.myaccount.MyGarvoRiaActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a MyGarvoRiaActivity; Dagger generates the empty Builder's
 * implementation.
 */
public interface MyGarvoRiaActivityInjector extends AndroidInjector<MyGarvoRiaActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MyGarvoRiaActivity> {
    }
}
