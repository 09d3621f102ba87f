package base

/**
 * The common type of the screens' view contracts; P names the listener the screen reports to,
 * where it has one.
 */
interface BaseView<P>
