/*
 * Dagger factory for EditJourneyUiState. Because FragmentModule.provideLoader builds a new object
 * on each call, every get() returns a fresh instance, and none is ever null.
 */
package app.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import journey.EditJourneyUiState;

public final class LoaderProvider implements Factory<EditJourneyUiState> {
    private final FragmentModule module;

    public LoaderProvider(FragmentModule module) {
        this.module = module;
    }

    public static LoaderProvider create(FragmentModule module) {
        return new LoaderProvider(module);
    }

    public static EditJourneyUiState provideInstance(FragmentModule module) {
        return provideNonNull(module);
    }

    public static EditJourneyUiState provideNonNull(FragmentModule module) {
        return Preconditions.checkNotNull(module.provideLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EditJourneyUiState get() {
        return provideInstance(module);
    }
}
