package app.di;

import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting an AddGarvoRiaViewssActivity; Dagger generates the empty Builder's
 * implementation.
 */
public interface AddGarvoRiaViewsActivityInjector extends AndroidInjector<AddGarvoRiaViewssActivity> {

    public abstract class Builder extends AndroidInjector.Builder<AddGarvoRiaViewssActivity> {
    }
}
