/*
 * Declares the single call that injects dependencies into a BaseFragment3.
 */
package app.di3;

import app.fragment.base.BaseFragment3;

public interface ActivityInjector {

    void inject(BaseFragment3 baseFragment);

}
