package app.di.core;

import app.ralrilin.confirmation.RefundConfirmationFragment2;

/**
 * Injects the screens built with a FragmentModule.
 */
public interface FragmentComponent {
    void inject(RefundConfirmationFragment2 fragment);
}
