/*
 * Dagger factory for DataMapper: each get() takes a DataMapperImpl from the injected provider and
 * passes it to FragmentModule.provideDataMapper, which returns it unchanged as the interface type.
 * provideNonNull throws NullPointerException if that result is null.
 */
package app.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import datamapping.DataMapper;
import datamapping.DataMapperImpl;

public final class DataMapperProvider implements Factory<DataMapper> {
    private final FragmentModule module;

    private final Provider<DataMapperImpl> providerProvider;

    public DataMapperProvider(FragmentModule module,
            Provider<DataMapperImpl> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static DataMapperProvider create(FragmentModule module,
            Provider<DataMapperImpl> providerProvider) {
        return new DataMapperProvider(module, providerProvider);
    }

    public static DataMapper provideInstance(FragmentModule module,
            Provider<DataMapperImpl> providerProvider) {
        // providerProvider.get() runs on every request, so whether callers share one
        // DataMapperImpl depends only on that provider.
        return provideNonNull(module, providerProvider.get());
    }

    public static DataMapper provideNonNull(FragmentModule module, DataMapperImpl provider) {
        return Preconditions.checkNotNull(module.provideDataMapper(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataMapper get() {
        return provideInstance(module, providerProvider);
    }
}
