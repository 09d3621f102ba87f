package app.auth

import io.reactivex.functions.BooleanSupplier as c_2

/**
 * Wraps a Kotlin lambda so it can be passed where c_2 is expected.
 */
class BooleanSupplierAdapter(private val supplier: () -> Boolean) : c_2 {

    /**
     * Calls the supplier on every invocation, so results are never cached.
     */
    override fun getAsBoolean() = supplier()
}
