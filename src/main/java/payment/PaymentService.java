package payment;

/** The ITSO loading's payment service, built over its source (ItsoInjectionModule). */
public class PaymentService {
    public PaymentService(PaymentServiceSource source) {
    }
}
