package selvodor

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData

/**
 * Carries the Google Pay result from the host activity (which receives it in onActivityResult)
 * to the booking screens. Scoped to the activity.
 */
class SelvoDorViewModel : ViewModel() {
    private val paymentData = Outcome<PaymentData?>()
    private val paymentStatus = Outcome<Status>()
    private val paymentCancel = Outcome<Unit>()

    /**
     * Hands an observer only the outcomes set after it was added, so a new wallet request is not
     * answered by the previous request's outcome.
     */
    private class Outcome<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val from = version
            super.observe(owner) { if (version > from) observer.onChanged(it) }
        }
    }

    fun paymentData(): LiveData<PaymentData?> = paymentData

    fun paymentStatus(): LiveData<Status> = paymentStatus

    fun paymentCancel(): LiveData<Unit> = paymentCancel

    fun onPaymentData(data: PaymentData?) {
        paymentData.setValue(data)
    }

    fun onPaymentError(status: Status) {
        paymentStatus.setValue(status)
    }

    fun onPaymentCancelled() {
        paymentCancel.setValue(Unit)
    }

    companion object {
        @JvmStatic
        fun create(activity: FragmentActivity): SelvoDorViewModel =
            ViewModelProvider(activity)[SelvoDorViewModel::class.java]
    }
}
