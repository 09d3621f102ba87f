/*
 * Dagger factory for DataSource: get() goes through provideInstance to proxyProvideDataSource,
 * which calls AppModule.provideDataSource() with no other inputs.
 */
package app.di.core;

import app.auth.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory<DataSource> {
    private final AppModule module;

    public DataSourceFactory(AppModule module) {
        this.module = module;
    }

    public static DataSourceFactory create(AppModule module) {
        return new DataSourceFactory(module);
    }

    public static DataSource provideInstance(AppModule module) {
        return proxyProvideDataSource(module);
    }

    public static DataSource proxyProvideDataSource(AppModule instance) {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // so get() never yields null.
        return Preconditions.checkNotNull(instance.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataSource get() {
        return provideInstance(module);
    }
}
