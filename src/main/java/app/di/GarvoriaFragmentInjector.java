package app.di;

import app.purchase.GarvoriaFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a GarvoriaFragment; Dagger generates the empty Builder's
 * implementation.
 */
public interface GarvoriaFragmentInjector extends AndroidInjector<GarvoriaFragment> {

    public abstract class Builder extends AndroidInjector.Builder<GarvoriaFragment> {
    }
}
