package app.di;

import app.purchase.GarvoriaDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a GarvoriaDetailsFragment; Dagger generates the empty Builder's
 * implementation.
 */
public interface GarvoriaDetailsFragmentInjector extends AndroidInjector<GarvoriaDetailsFragment> {

    public abstract class Builder extends AndroidInjector.Builder<GarvoriaDetailsFragment> {
    }
}
