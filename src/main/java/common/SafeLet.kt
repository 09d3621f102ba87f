package common

/**
 * Runs block with both values when neither is null; returns its result, else null.
 */
inline fun <A : Any, B : Any, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

/**
 * Runs block with the three values when none is null; returns its result, else null.
 */
inline fun <A : Any, B : Any, C : Any, R> safeLet3(first: A?, second: B?, third: C?, block: (A, B, C) -> R): R? =
    if (first != null && second != null && third != null) block(first, second, third) else null
