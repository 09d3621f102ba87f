/*
 * Dagger factory that exposes the result of the module's getResponseInterceptors() as a Set of
 * RefreshCallback. get() and provideSecondarySet both end in the null-checked
 * provideSecondarySetChecked.
 */
package app.di;

import java.util.Set;

import app.account.RefreshCallback;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SecondarySetFactory implements Factory<Set<RefreshCallback>> {
    private final MyAccountModule module;

    public SecondarySetFactory(MyAccountModule myAccountModule) {
        this.module = myAccountModule;
    }

    public static SecondarySetFactory createSecondarySetFactory(MyAccountModule myAccountModule) {
        return new SecondarySetFactory(myAccountModule);
    }

    public static Set<RefreshCallback> provideSecondarySet(MyAccountModule myAccountModule) {
        return provideSecondarySetChecked(myAccountModule);
    }

    public static Set<RefreshCallback> provideSecondarySetChecked(MyAccountModule myAccountModule) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // rather than passing null to the graph. An empty set passes through unchanged.
        return Preconditions.checkNotNull(myAccountModule.getResponseInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public Set<RefreshCallback> get() {
        return provideSecondarySet(this.module);
    }
}
