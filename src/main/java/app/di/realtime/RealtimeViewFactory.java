/*
 * Dagger factory for the RealtimeView binding. Each get() takes a RealtimeViewImpl from
 * viewProvider and passes it through RealtimeTabModule.bindRealtimeView, which returns the same
 * object typed as RealtimeView.
 */
package app.di.realtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import realtimeview.RealtimeView;
import realtimeview.RealtimeViewImpl;

public final class RealtimeViewFactory implements Factory<RealtimeView> {
    private final RealtimeTabModule module;

    private final Provider<RealtimeViewImpl> viewProvider;

    public RealtimeViewFactory(RealtimeTabModule module, Provider<RealtimeViewImpl> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static RealtimeViewFactory create(RealtimeTabModule module,
                                             Provider<RealtimeViewImpl> viewProvider) {
        return new RealtimeViewFactory(module, viewProvider);
    }

    public static RealtimeView provideInstance(RealtimeTabModule module,
                                               Provider<RealtimeViewImpl> viewProvider) {
        // viewProvider.get() runs on every call, so whether views are shared depends on that
        // provider's binding.
        return proxyProvideRealtimeView(module, viewProvider.get());
    }

    public static RealtimeView proxyProvideRealtimeView(RealtimeTabModule instance,
                                                        RealtimeViewImpl view) {
        // bindRealtimeView returns its argument, so checkNotNull throws NullPointerException only
        // when viewProvider supplied null.
        return Preconditions.checkNotNull(instance.bindRealtimeView(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RealtimeView get() {
        return provideInstance(module, viewProvider);
    }
}
