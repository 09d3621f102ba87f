/*
 * Declares one callback that registers a RefundConfirmationFragment2 instance.
 */
package app.di.core;

import app.ralrilin.confirmation.RefundConfirmationFragment2;

public interface ModuleRegistry {
    void register(RefundConfirmationFragment2 fragment);
}
