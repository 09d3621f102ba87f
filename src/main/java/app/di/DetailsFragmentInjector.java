/*
 * Dagger subcomponent injecting a DetailsFragment; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import app.purchase.DetailsFragment;

import dagger.android.AndroidInjector;

public interface DetailsFragmentInjector extends AndroidInjector<DetailsFragment> {

    public abstract class Builder extends AndroidInjector.Builder<DetailsFragment> {
    }
}
