package app.di2

import b50.b_2
import b50.e_2
import m30.d_2

/**
 * Adds [classes] to the secondary types of this definition and saves a mapping
 * for each of them, so the definition can also be resolved by those types.
 */
fun e_2<*>.declareClasses(classes: Array<d_2<*>>): e_2<*> {
    val appModule = a().c()
    // The new classes are combined with the types already declared on this definition.
    appModule.g(appModule.f() + classes)
    (classes).forEach { cls ->
        b().i(b_2.a(cls,
            a().c().d(),
            a().c().e()), a())
    }
    // Returns the same definition so further declarations can be chained.
    return this
}
