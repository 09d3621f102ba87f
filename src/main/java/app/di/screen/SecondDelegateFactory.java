/*
 * Dagger factory for the SecondDelegate binding. Each get() takes a SecondDelegateImpl from
 * delegateProvider and passes it to ScreenModule.provideSecondDelegate, which returns the same
 * object typed as SecondDelegate.
 */
package app.di.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import seconddelegate.SecondDelegate;
import seconddelegate.SecondDelegateImpl;

public final class SecondDelegateFactory implements Factory<SecondDelegate> {
    private final ScreenModule module;

    private final Provider<SecondDelegateImpl> delegateProvider;

    public SecondDelegateFactory(ScreenModule module,
                                 Provider<SecondDelegateImpl> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static SecondDelegateFactory create(ScreenModule module,
                                               Provider<SecondDelegateImpl> delegateProvider) {
        return new SecondDelegateFactory(module, delegateProvider);
    }

    public static SecondDelegate provideInstance(ScreenModule module,
                                                 Provider<SecondDelegateImpl> delegateProvider) {
        // delegateProvider.get() runs on every call and nothing is cached here, so sharing depends
        // on that provider's binding.
        return proxyProvideSecondDelegate(module, delegateProvider.get());
    }

    public static SecondDelegate proxyProvideSecondDelegate(ScreenModule instance,
                                                            SecondDelegateImpl delegate) {
        // The module passes its argument through unchanged, so checkNotNull throws
        // NullPointerException only when delegateProvider supplied null.
        return Preconditions.checkNotNull(instance.provideSecondDelegate(delegate), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SecondDelegate get() {
        return provideInstance(module, delegateProvider);
    }
}
