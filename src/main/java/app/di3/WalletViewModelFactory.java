/*
 * Builds view models for AppComponent2's screens; only SelectServiceView is known, and any other
 * class requested throws.
 */
package app.di3;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The view model factory that AppComponent.viewModelFactory() hands out: it makes the view models
 * the screens ask for over AppComponent2's bindings.
 */
final class WalletViewModelFactory implements ViewModelProvider.Factory {
    private final AppComponent2 component;

    WalletViewModelFactory(AppComponent2 component) {
        this.component = component;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Exact class match, so a subclass of SelectServiceView is not built here and reaches the
        // exception; T is that class, so the unchecked cast holds.
        if (modelClass == wallet2.SelectServiceView.class) {
            // The journey repository comes from Koin's global container, not AppComponent2, and
            // the clock is System::currentTimeMillis.
            return (T) new wallet2.SelectServiceView(component.ticketBackendApiProvider.get(),
                    component.secureStorageManagerProvider.get(), new app.ticket.mapping.TicketMapper(
                    new app.ticket.mapping.TicketPortionMapper(), component.crashReporterProvider.get()),
                    component.flavourProvider.get(),
                    org.koin.java.KoinJavaComponent.get(app.data.repository.JourneyRepository.class), System::currentTimeMillis);
        }
        throw new IllegalArgumentException("No view model " + modelClass.getName());
    }
}
