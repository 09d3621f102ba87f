/*
 * Dagger factory whose product is a FetchBookingDetailsUseCase built from a Context. get() calls
 * provideInstance, which pulls a Context from contextProvider and passes it to
 * proxyProvideLocationStore. That method calls AppModule.provideLocationStore and returns its
 * result.
 */
package app.di.core;

import android.content.Context;

import booking.FetchBookingDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationStoreFactory implements Factory<FetchBookingDetailsUseCase> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public LocationStoreFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static LocationStoreFactory create(AppModule module, Provider<Context> contextProvider) {
        return new LocationStoreFactory(module, contextProvider);
    }

    public static FetchBookingDetailsUseCase provideInstance(AppModule module, Provider<Context> contextProvider) {
        // The Context is requested anew on every call, before the module method runs.
        return proxyProvideLocationStore(module, contextProvider.get());
    }

    public static FetchBookingDetailsUseCase proxyProvideLocationStore(AppModule instance, Context context) {
        // A null from provideLocationStore makes checkNotNull throw NullPointerException rather
        // than return.
        return Preconditions.checkNotNull(instance.provideLocationStore(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FetchBookingDetailsUseCase get() {
        return provideInstance(module, contextProvider);
    }
}
