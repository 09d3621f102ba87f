/*
 * Dagger subcomponent injecting a TermsAndConditionsFragment; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import app.purchase.TermsAndConditionsFragment;

import dagger.android.AndroidInjector;

public interface TermsAndConditionsFragmentInjector extends AndroidInjector<TermsAndConditionsFragment> {

    public abstract class Builder extends AndroidInjector.Builder<TermsAndConditionsFragment> {
    }
}
