package app.auth

import io.reactivex.functions.BooleanSupplier

/**
 * Wraps a Kotlin lambda so it can be passed where BooleanSupplier is expected.
 */
class BooleanSupplierAdapter(private val supplier: () -> Boolean) : BooleanSupplier {

    /**
     * Calls the supplier on every invocation, so results are never cached.
     */
    override fun getAsBoolean() = supplier()
}
