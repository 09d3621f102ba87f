package app.welvimex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.welvimex.model.ItsoSmartcardState
import com.selridex.net.models.UserFriendlyException

/**
 * Activity-scoped state of loading a ticket onto an ITSO smartcard, shared by the screens that
 * start a load and the screen that reports its outcome.
 */
class ItsoSmartcardViewModel : ViewModel() {

    /** True while a ticket is being written to the card. */
    val loading = MutableLiveData<Boolean>()

    /** True when the device's NFC is switched off. */
    val isNfcDisabled = MutableLiveData<Boolean>()

    /** The outcome of the last load; null until one finishes. */
    val result = MutableLiveData<Result?>()

    /** Where the load stands, after the user's last action in the dialog; null until they act. */
    val state = MutableLiveData<ItsoSmartcardState?>()

    /**
     * What the user last did in the ticket-loading dialog; null until they act. The reveal of the
     * loaded ticket ends the load in [Result.Success], a cancel in [Result.Failed].
     */
    val actions = object : MutableLiveData<Action?>() {
        override fun setValue(value: Action?) {
            super.setValue(value)
            when (value) {
                is Action.CodeEntered -> state.value = ItsoSmartcardState.CodeEntered(value.code)
                Action.AnimationShown -> {
                    state.value = ItsoSmartcardState.Loaded
                    result.value = Result.Success
                }
                Action.Cancelled -> {
                    state.value = ItsoSmartcardState.Cancelled
                    result.value = Result.Failed()
                }
                Action.Finished -> state.value = ItsoSmartcardState.Finished
                null -> Unit
            }
        }
    }

    /** NFC is off: the observers are told once, and the next load starts with it not known off. */
    fun nfcDisabled() {
        isNfcDisabled.value = true
        isNfcDisabled.value = false
    }

    sealed class Result {
        /** The ticket was written to the card. */
        object Success : Result()
        /** The card was taken away before the write finished. */
        object MovedEarly : Result()
        /** The write failed; [error] says why, when known. */
        data class Failed(val error: UserFriendlyException? = null) : Result()
        /** The card answered, but whether the ticket was written cannot be told. */
        object Unknown : Result()
    }

    /** The user's actions in the dialog that loads a ticket onto a smartcard. */
    sealed class Action {
        /** The user entered the code shown for the card. */
        data class CodeEntered(val code: String) : Action()
        /** The user closed the dialog before the ticket was loaded. */
        object Cancelled : Action()
        /** The loading finished and the dialog closed. */
        object Finished : Action()
        /** The "ticket loaded" reveal was shown. */
        object AnimationShown : Action()
    }
}
