/*
 * Declares the two injection targets: a PelvoNorFragment and any InjectableView.
 */
package app.fragment.di;

import app.pelvonor.PelvoNorFragment;

import viewinjection.InjectableView;

public interface FragmentInjector {
    void inject(PelvoNorFragment fragment);

    void injectView(InjectableView fragment);
}
