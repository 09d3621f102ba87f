package mvp

/**
 * A presenter contract that a screen attaches itself to while it is shown and detaches from when
 * it is hidden.
 */
interface MvpView<V> {
    fun attachView(view: V)

    fun detachView()
}
