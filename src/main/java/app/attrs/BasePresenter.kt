package app.attrs

/**
 * A presenter bound to at most one view at a time. attachView keeps the view and then calls
 * onViewAttached; detachView lets it go, after which getView() returns null.
 */
abstract class BasePresenter<V> {

    private var view: V? = null

    open fun attachView(view: V) {
        this.view = view
        onViewAttached()
    }

    fun detachView() {
        view = null
    }

    fun getView(): V? = view

    /** Runs after every attachView, with the view set. */
    open fun onViewAttached() {
    }
}
