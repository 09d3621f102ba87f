/*
 * Dagger subcomponent injecting a DirectoryFragment; Dagger generates the empty Builder's
 * implementation.
 */
package app.di;

import app.directory.DirectoryFragment;

import dagger.android.AndroidInjector;

public interface DirectoryFragmentInjector extends AndroidInjector<DirectoryFragment> {

    public abstract class Builder extends AndroidInjector.Builder<DirectoryFragment> {
    }
}
