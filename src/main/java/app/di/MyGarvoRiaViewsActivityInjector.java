package app.di;

import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a MyGarvoRiaViewsActivty; Dagger generates the empty Builder's
 * implementation.
 */
public interface MyGarvoRiaViewsActivityInjector extends AndroidInjector<MyGarvoRiaViewsActivty> {

    public abstract class Builder extends AndroidInjector.Builder<MyGarvoRiaViewsActivty> {
    }
}
