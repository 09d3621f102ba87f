package app.di.fragment;

import formatting.Formatter;
import formatting.FormatterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FormatterProvider implements Factory<Formatter> {
    private final FragmentModule module;

    private final Provider<FormatterImpl> providerProvider;

    public FormatterProvider(FragmentModule module, Provider<FormatterImpl> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static FormatterProvider create(FragmentModule module,
            Provider<FormatterImpl> providerProvider) {
        return new FormatterProvider(module, providerProvider);
    }

    public static Formatter provideInstance(FragmentModule module,
            Provider<FormatterImpl> providerProvider) {
        // A new providerProvider.get() call is made per request, so any sharing of FormatterImpl
        // instances depends on that provider.
        return provideNonNull(module, providerProvider.get());
    }

    public static Formatter provideNonNull(FragmentModule module, FormatterImpl provider) {
        return Preconditions.checkNotNull(module.provideFormatter(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Formatter get() {
        return provideInstance(module, providerProvider);
    }
}
