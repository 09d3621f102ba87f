package payment;

/** Where the ITSO loading's payment service comes from. */
public interface PaymentServiceSource {
}
