package base

import common.FeatureFlags
import io.reactivex.disposables.CompositeDisposable

/**
 * What every presenter is given besides its own dependencies: the view it drives (null while none
 * is attached) and the subscriptions it keeps, dropped with the view.
 */
open class BasePresenter<V> {
    lateinit var featureFlags: FeatureFlags

    protected var view: V? = null

    protected val disposables = CompositeDisposable()

    /** Takes the view and shows the presenter's state on it ([refresh]). */
    open fun attachView(view: V) {
        this.view = view
        refresh()
    }

    open fun detachView() {
        disposables.clear()
        view = null
    }

    /** Shows the presenter's state on the view again; a subclass adds what it shows. */
    open fun refresh() {
    }
}
