package app.di.core;

import android.content.Context;

import app.api.transport.TransportApi;
import app.auth.DataSource;

import booking.FetchBookingDetailsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * The bindings that ContextFactory, DataSourceFactory and LocationStoreFactory call: the Context
 * and the backend client the module is built with.
 */
@Module
public class AppModule {

    private final Context context;

    private final TransportApi api;

    public AppModule(Context context, TransportApi api) {
        this.context = context;
        this.api = api;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    DataSource provideDataSource() {
        return new DataSource();
    }

    @Provides
    FetchBookingDetailsUseCase provideLocationStore(Context context) {
        return new FetchBookingDetailsUseCase(api);
    }
}
