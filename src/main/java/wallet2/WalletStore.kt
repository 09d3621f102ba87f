package wallet2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the wallet screen's state; the view model writes it, the screen collects [states].
 */
class WalletStore(initial: WalletState = WalletState()) {
    private val mutableStates = MutableStateFlow(initial)

    val states: StateFlow<WalletState> get() = mutableStates

    val state: WalletState get() = mutableStates.value

    fun update(change: (WalletState) -> WalletState) {
        mutableStates.value = change(mutableStates.value)
    }
}
