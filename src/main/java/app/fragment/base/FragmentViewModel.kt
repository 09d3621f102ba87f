package app.fragment.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The ViewModel that every BaseFragment2 of one activity shares (scoped to the activity).
 */
class FragmentViewModel : ViewModel() {
    /** Where a screen leaves its result for the screen below it before it is popped. */
    val resultHolder = ResultHolder()

    class ResultHolder {
        private val result = MutableLiveData<Int?>()

        fun setResult(value: Int) {
            result.value = value
        }

        fun result(): LiveData<Int?> = result
    }
}
