package app.di;

import com.selridex.myaccount.MyGarvoRiaViewActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a MyGarvoRiaViewActivity; Dagger generates the empty Builder's
 * implementation.
 */
public interface MyGarvoRiaViewActivityInjector extends AndroidInjector<MyGarvoRiaViewActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MyGarvoRiaViewActivity> {
    }
}
