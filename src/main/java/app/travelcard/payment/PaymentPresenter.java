package app.travelcard.payment;

/**
 * The travelcard screen's payment side, for the trip its args name. The travelcards chosen are
 * paid for with the rest of the basket on the review screen, so nothing is charged here.
 */
public class PaymentPresenter {

    private final PaymentPresenterArgs args;

    public PaymentPresenter(PaymentPresenterArgs args) {
        this.args = args;
    }
}
