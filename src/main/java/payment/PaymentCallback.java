package payment;

/**
 * The outcomes of a hosted payment page, as the page's WebViewClient intercepts them from the
 * page's redirect URLs.
 */
public interface PaymentCallback {

    /** The page redirected to its success URL (or, in the PICO checkout, to validatePayment.do). */
    void onPaymentResult(String url);

    /** The card issuer's page validated the card enrolment (PICO checkout, validateEnrollment.do). */
    void onEnrollmentValidated();

    /** The page redirected to its failure URL. */
    void onPaymentFailed();

    /** The page ended on its timeout page. */
    void onTimeout();
}
