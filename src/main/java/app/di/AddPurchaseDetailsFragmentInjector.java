/*
 * Dagger subcomponent injecting an AddPurchaseDetailsFragment; Dagger generates the empty
 * Builder's implementation.
 */
package app.di;

import app.purchase.AddPurchaseDetailsFragment;

import dagger.android.AndroidInjector;

public interface AddPurchaseDetailsFragmentInjector extends AndroidInjector<AddPurchaseDetailsFragment> {

    public abstract class Builder extends AndroidInjector.Builder<AddPurchaseDetailsFragment> {
    }
}
