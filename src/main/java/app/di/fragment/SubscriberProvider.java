package app.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import journey.EditJourneyUiState;
import journey.Subscriber;

/**
 * Dagger factory for Subscriber. Each get() first obtains an EditJourneyUiState from
 * loaderProvider, then FragmentModule.provideSubscriber wraps it in a new Subscriber. With the
 * unscoped provideLoader, each Subscriber therefore gets its own state object. A null result makes
 * provideNonNull throw NullPointerException.
 */
public final class SubscriberProvider implements Factory<Subscriber> {
    private final FragmentModule module;

    private final Provider<EditJourneyUiState> loaderProvider;

    public SubscriberProvider(FragmentModule module,
            Provider<EditJourneyUiState> loaderProvider) {
        this.module = module;
        this.loaderProvider = loaderProvider;
    }

    public static SubscriberProvider create(FragmentModule module,
            Provider<EditJourneyUiState> loaderProvider) {
        return new SubscriberProvider(module, loaderProvider);
    }

    public static Subscriber provideInstance(FragmentModule module,
            Provider<EditJourneyUiState> loaderProvider) {
        return provideNonNull(module, loaderProvider.get());
    }

    public static Subscriber provideNonNull(FragmentModule module, EditJourneyUiState loader) {
        return Preconditions.checkNotNull(module.provideSubscriber(loader), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Subscriber get() {
        return provideInstance(module, loaderProvider);
    }
}
