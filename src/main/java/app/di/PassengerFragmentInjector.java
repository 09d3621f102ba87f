/*
 * Dagger subcomponent injecting a PassengerFragment; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import app.purchase.PassengerFragment;

import dagger.android.AndroidInjector;

public interface PassengerFragmentInjector extends AndroidInjector<PassengerFragment> {

    public abstract class Builder extends AndroidInjector.Builder<PassengerFragment> {
    }
}
