/*
 * Dagger subcomponent injecting a ProfileFragment; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import app.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public interface ProfileFragmentInjector extends AndroidInjector<ProfileFragment> {

    public abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }
}
