/*
 * Dagger subcomponent injecting a PassportFragment; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import app.purchase.PassportFragment;

import dagger.android.AndroidInjector;

public interface PassportFragmentInjector extends AndroidInjector<PassportFragment> {

    public abstract class Builder extends AndroidInjector.Builder<PassportFragment> {
    }
}
