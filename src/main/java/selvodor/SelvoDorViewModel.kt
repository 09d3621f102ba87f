package selvodor

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData

/**
 * Carries the Google Pay result from the host activity (which receives it in onActivityResult)
 * to the booking screens. Scoped to the activity.
 */
class SelvoDorViewModel : ViewModel() {
    private val paymentData = MutableLiveData<PaymentData?>()
    private val paymentStatus = MutableLiveData<Status>()
    private val paymentCancel = MutableLiveData<Unit>()

    fun paymentData(): LiveData<PaymentData?> = paymentData

    fun paymentStatus(): LiveData<Status> = paymentStatus

    fun paymentCancel(): LiveData<Unit> = paymentCancel

    fun onPaymentData(data: PaymentData?) {
        paymentData.value = data
    }

    fun onPaymentError(status: Status) {
        paymentStatus.value = status
    }

    fun onPaymentCancelled() {
        paymentCancel.value = Unit
    }

    companion object {
        @JvmStatic
        fun create(activity: FragmentActivity): SelvoDorViewModel =
            ViewModelProvider(activity)[SelvoDorViewModel::class.java]
    }
}
