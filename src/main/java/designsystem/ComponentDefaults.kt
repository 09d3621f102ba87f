package designsystem

/**
 * Defaults shared by the design-system views. styleRes 0 means no default style beyond the
 * theme's.
 */
object ComponentDefaults {
    const val styleRes: Int = 0
}
