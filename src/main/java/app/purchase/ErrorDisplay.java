package app.purchase;

import errors.ErrorDetails;

public interface ErrorDisplay {
    /**
     * Takes the error details to show; how they are presented is left to the implementation.
     */
    void showError(final ErrorDetails details);
}
