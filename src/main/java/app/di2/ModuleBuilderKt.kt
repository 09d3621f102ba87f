package app.di2

import e50.a_2

/**
 * Creates a module and applies [moduleDeclaration] to it.
 */
fun buildModule(
    createdAtStart: Boolean = false,
    moduleDeclaration: a_2.() -> Unit
) = a_2(createdAtStart).apply(moduleDeclaration)
