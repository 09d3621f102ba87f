package app.attrs

/**
 * A presenter contract bound to one view: attachView hands it the view and then lets it show the
 * view's first state (showAccountState).
 */
interface Presenter<V> {

    fun setView(view: V?)

    fun attachView(view: V) {
        setView(view)
        showAccountState()
    }

    fun detachView() {
        setView(null)
    }

    /** Shows the attached view's current state; runs on every attachView. */
    fun showAccountState() {
    }
}
