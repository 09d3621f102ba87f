package app.di;

import app.purchase.GarvoriaSummaryFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a GarvoriaSummaryFragment; Dagger generates the empty Builder's
 * implementation.
 */
public interface GarvoriaSummaryFragmentInjector extends AndroidInjector<GarvoriaSummaryFragment> {

    public abstract class Builder extends AndroidInjector.Builder<GarvoriaSummaryFragment> {
    }
}
