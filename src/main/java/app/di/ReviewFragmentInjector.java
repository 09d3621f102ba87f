/*
 * Dagger subcomponent injecting a ReviewFragment; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import app.purchase.ReviewFragment;

import dagger.android.AndroidInjector;

public interface ReviewFragmentInjector extends AndroidInjector<ReviewFragment> {

    public abstract class Builder extends AndroidInjector.Builder<ReviewFragment> {
    }
}
