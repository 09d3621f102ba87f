package mt

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The schedulers that background work and its results run on.
 */
open class SchedulerProvider @Inject constructor() {
    open fun io(): Scheduler = Schedulers.io()
    open fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
