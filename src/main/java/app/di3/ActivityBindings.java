/*
 * Dagger Android injector for BaseActivity, with an abstract builder subclass for creating it.
 */
package app.di3;

import app.fragment.base.BaseActivity;
import dagger.android.AndroidInjector;

public interface ActivityBindings extends AndroidInjector<BaseActivity> {
    abstract class ActivityBuilder extends AndroidInjector.Builder<BaseActivity> {}
}
