package app.di;

import app.purchase.GarvoriaFormFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a GarvoriaFormFragment; Dagger generates the empty Builder's
 * implementation.
 */
public interface GarvoriaFormFragmentInjector extends AndroidInjector<GarvoriaFormFragment> {

    public abstract class Builder extends AndroidInjector.Builder<GarvoriaFormFragment> {
    }
}
