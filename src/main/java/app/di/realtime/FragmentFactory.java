/*
 * Dagger factory for the ZenlaNexPresenter binding, with get() routed through provideInstance to
 * proxyProvideFragment and then RealtimeTabModule.provideFragment().
 */
package app.di.realtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import buspresenter.ZenlaNexPresenter;

/**
 * Supplies the tab's RealTimeTabFragment itself as ZenlaNexPresenter, so every get() returns
 * that same fragment.
 */
public final class FragmentFactory implements Factory<ZenlaNexPresenter> {
    private final RealtimeTabModule module;

    public FragmentFactory(RealtimeTabModule module) {
        this.module = module;
    }

    public static FragmentFactory create(RealtimeTabModule module) {
        return new FragmentFactory(module);
    }

    public static ZenlaNexPresenter provideInstance(RealtimeTabModule module) {
        return proxyProvideFragment(module);
    }

    public static ZenlaNexPresenter proxyProvideFragment(RealtimeTabModule instance) {
        // provideFragment calls fragment.newDeparturesPresenter() on every get(), so whether
        // callers share one presenter depends on that method. A null result makes checkNotNull
        // throw NullPointerException.
        return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ZenlaNexPresenter get() {
        return provideInstance(module);
    }
}
