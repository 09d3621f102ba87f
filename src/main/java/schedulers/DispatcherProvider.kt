package schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the presenters run their work on. */
class DispatcherProvider {
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
