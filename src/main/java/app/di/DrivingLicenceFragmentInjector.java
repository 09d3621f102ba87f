/*
 * Dagger subcomponent injecting a DrivingLicenceFragment; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import app.purchase.DrivingLicenceFragment;

import dagger.android.AndroidInjector;

public interface DrivingLicenceFragmentInjector extends AndroidInjector<DrivingLicenceFragment> {

    public abstract class Builder extends AndroidInjector.Builder<DrivingLicenceFragment> {
    }
}
