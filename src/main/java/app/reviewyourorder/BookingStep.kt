/*
 * Five fixed singleton steps, which the presenter maps one-to-one onto payment types for its
 * buttons.
 */
package app.reviewyourorder

sealed class BookingStep {
    object IdleStep : BookingStep()
    object PendingStep : BookingStep()
    object LoadedStep : BookingStep()
    object FailedStep : BookingStep()
    object CancelledStep : BookingStep()
}
