package attrs

/** A screen state an [MviStore] holds. */
interface UiState

/**
 * Holds a screen's state; each event goes through [reduce], which sets the next state, and every
 * observer sees each state set.
 */
abstract class MviStore<S : UiState, E>(initial: S) {
    var state: S = initial
        private set
    private val observers = mutableListOf<(S) -> Unit>()

    fun dispatch(event: E) = reduce(state, event)

    protected abstract fun reduce(oldState: S, event: E)

    protected fun setState(newState: S) {
        state = newState
        observers.forEach { it(newState) }
    }

    fun observe(observer: (S) -> Unit) {
        observers += observer
        observer(state)
    }
}
