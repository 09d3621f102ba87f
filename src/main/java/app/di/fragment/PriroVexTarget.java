/*
 * Injection entry point that accepts any InjectableFragment.
 */
package app.di.fragment;

import injectable.InjectableFragment;

public interface PriroVexTarget {
    void inject(InjectableFragment arrivalsFragment);
}
