/*
 * Dagger subcomponent injecting a ConcessionFragment; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import app.purchase.ConcessionFragment;

import dagger.android.AndroidInjector;

public interface ConcessionFragmentInjector extends AndroidInjector<ConcessionFragment> {

    public abstract class Builder extends AndroidInjector.Builder<ConcessionFragment> {
    }
}
