package app.di;

import app.purchase.ChooseGarvoriaFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent injecting a ChooseGarvoriaFragment; Dagger generates the empty Builder's
 * implementation.
 */
public interface ChooseGarvoriaFragmentInjector extends AndroidInjector<ChooseGarvoriaFragment> {

    public abstract class Builder extends AndroidInjector.Builder<ChooseGarvoriaFragment> {
    }
}
