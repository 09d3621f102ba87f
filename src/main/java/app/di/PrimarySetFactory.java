/*
 * Dagger factory that exposes the result of the module's getRequestInterceptors() as a Set of
 * TicketCallback. get() and providePrimarySet both end in the null-checked
 * providePrimarySetChecked.
 */
package app.di;

import java.util.Set;

import app.account.TicketCallback;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PrimarySetFactory implements Factory<Set<TicketCallback>> {
    private final MyAccountModule module;

    public PrimarySetFactory(MyAccountModule myAccountModule) {
        this.module = myAccountModule;
    }

    public static PrimarySetFactory createPrimarySetFactory(MyAccountModule myAccountModule) {
        return new PrimarySetFactory(myAccountModule);
    }

    public static Set<TicketCallback> providePrimarySet(MyAccountModule myAccountModule) {
        return providePrimarySetChecked(myAccountModule);
    }

    public static Set<TicketCallback> providePrimarySetChecked(MyAccountModule myAccountModule) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // rather than passing null to the graph. An empty set passes through unchanged.
        return Preconditions.checkNotNull(myAccountModule.getRequestInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public Set<TicketCallback> get() {
        return providePrimarySet(this.module);
    }
}
