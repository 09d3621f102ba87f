/*
 * Dagger factory for the FirstDelegate binding. Each get() takes a FirstDelegateImpl from
 * delegateProvider and passes it to ScreenModule.provideFirstDelegate, which returns the same
 * object typed as FirstDelegate.
 */
package app.di.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import firstdelegate.FirstDelegate;
import firstdelegate.FirstDelegateImpl;

import javax.inject.Provider;

public final class FirstDelegateFactory implements Factory<FirstDelegate> {
    private final ScreenModule module;

    private final Provider<FirstDelegateImpl> delegateProvider;

    public FirstDelegateFactory(ScreenModule module, Provider<FirstDelegateImpl> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static FirstDelegateFactory create(ScreenModule module, Provider<FirstDelegateImpl> delegateProvider) {
        return new FirstDelegateFactory(module, delegateProvider);
    }

    public static FirstDelegate provideInstance(ScreenModule module, Provider<FirstDelegateImpl> delegateProvider) {
        // delegateProvider.get() runs on every call, so whether delegates are shared depends on
        // that provider's binding.
        return proxyProvideFirstDelegate(module, delegateProvider.get());
    }

    public static FirstDelegate proxyProvideFirstDelegate(ScreenModule instance, FirstDelegateImpl delegate) {
        // The module passes its argument through, so checkNotNull throws NullPointerException only
        // when the provider supplied null.
        return Preconditions.checkNotNull(instance.provideFirstDelegate(delegate), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirstDelegate get() {
        return provideInstance(module, delegateProvider);
    }
}
