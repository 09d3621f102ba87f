/*
 * Dagger factory that supplies the CustomerApi by asking MyAccountModule to build it from a
 * Retrofit.Builder. get() takes the builder from its provider and then follows the same
 * null-checked static path that external callers use.
 */
package app.di;

import app.account2.CustomerApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiFactory implements Factory<CustomerApi> {
    private final MyAccountModule module;
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    public ApiFactory(MyAccountModule myAccountModule, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.module = myAccountModule;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    public static ApiFactory createApiFactory(MyAccountModule myAccountModule, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        return new ApiFactory(myAccountModule, retrofitBuilderProvider);
    }

    public static CustomerApi provideApi(MyAccountModule myAccountModule, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        // The provider is queried on every call, so each call uses whatever builder the provider
        // hands out at that time.
        return provideApiFromBuilder(myAccountModule, retrofitBuilderProvider.get());
    }

    public static CustomerApi provideApiFromBuilder(MyAccountModule myAccountModule, Retrofit.Builder retrofitBuilder) {
        // If createMyAccountApi returns null, checkNotNull throws a NullPointerException carrying
        // this message, so callers never receive a null CustomerApi.
        return Preconditions.checkNotNull(myAccountModule.createMyAccountApi(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public CustomerApi get() {
        return provideApi(this.module, this.retrofitBuilderProvider);
    }
}
