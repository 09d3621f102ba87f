package mvp

/**
 * Base of the presenters that keep their own view: a subclass stores the view in attachView,
 * and detachView hands it null, so the view is let go the same way.
 */
abstract class BasePresenter<V> {

    abstract fun attachView(view: V?)

    open fun detachView() {
        attachView(null)
    }
}
