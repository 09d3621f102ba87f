/*
 * Dagger subcomponent injecting a MyAccountContainerActivity; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import com.selridex.myaccount.MyAccountContainerActivity;

import dagger.android.AndroidInjector;

public interface MyAccountContainerActivityInjector extends AndroidInjector<MyAccountContainerActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MyAccountContainerActivity> {
    }
}
