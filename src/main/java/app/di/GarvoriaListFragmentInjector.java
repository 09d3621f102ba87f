package app.di;

import app.purchase.GarvoriaListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a GarvoriaListFragment; Dagger generates the empty Builder's
 * implementation.
 */
public interface GarvoriaListFragmentInjector extends AndroidInjector<GarvoriaListFragment> {

    public abstract class Builder extends AndroidInjector.Builder<GarvoriaListFragment> {
    }
}
