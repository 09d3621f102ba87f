package payment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentData;

import selvodor.SelvoDorViewModel;
import timber.log.Timber;

/**
 * Takes the outcome of a Google Pay request made from the activity (request 991) and hands it to
 * the booking screens through the activity's SelvoDorViewModel: the payment data when the user
 * paid, else the cancellation or the error.
 */
public class PaymentResultHandler {

    private final Activity activity;

    private PaymentResultHandler(Activity activity) {
        this.activity = activity;
    }

    public static PaymentResultHandler create(Activity activity) {
        return new PaymentResultHandler(activity);
    }

    public void onSuccess(PaymentData paymentData) {
        SelvoDorViewModel.create((FragmentActivity) activity).onPaymentData(paymentData);
    }

    public void onCancelled() {
        SelvoDorViewModel.create((FragmentActivity) activity).onPaymentCancelled();
    }

    public void onError(Status status) {
        Timber.w("Google Pay failed: %s", status);
        SelvoDorViewModel.create((FragmentActivity) activity).onPaymentError(status);
    }
}
