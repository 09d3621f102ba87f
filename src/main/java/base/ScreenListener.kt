package base

/**
 * A presenter that a screen of type [V] attaches itself to while it is shown and detaches from
 * when its view goes away.
 */
interface ScreenListener<V> {

    fun attachView(view: V?)

    fun detachView()
}
