/*
 * Holds two fixed composable lambdas. Each is created once through c_2.c with its own integer key
 * and kept in a @JvmField field, and the two getters return those same stored instances.
 */
package topbar

import h0.i_2
import h0.k_2
import o0.c_2
import u.l0_2

object TopBarComposables {
    /**
     * The body draws nothing: apart from the skip check, it calls k_2.Z with its own key and then
     * k_2.Y, each behind a separate k_2.O() check.
     */
    @JvmField
    val firstEmptyContent =
        c_2.c(
            1491728036,
            false,
            { TopBarScope: l0_2, composer: i_2, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0x51) == 16 && composer.j()) {
                composer.I()
            } else {
                if (k_2.O()) {
                    k_2.Z(
                        1491728036,
                        changed,
                        -1,
                        "com.selridex.designcomponents.compose.topbar.ComposableSingletons\$TopBarKt.lambda-1.<anonymous> (TopBar.kt:30)"
                    )
                }
                if (k_2.O()) {
                    k_2.Y()
                }
            }
        }) as (l0_2, i_2, Int) -> Unit

    /**
     * Same shape as firstEmptyContent, differing only in its key and the string passed to k_2.Z.
     */
    @JvmField
    val secondEmptyContent =
        c_2.c(
            1914435471,
            false,
            { TopBarScope: l0_2, composer: i_2, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0x51) == 16 && composer.j()) {
                composer.I()
            } else {
                if (k_2.O()) {
                    k_2.Z(
                        1914435471,
                        changed,
                        -1,
                        "com.selridex.designcomponents.compose.topbar.ComposableSingletons\$TopBarKt.lambda-2.<anonymous> (TopBar.kt:52)"
                    )
                }
                if (k_2.O()) {
                    k_2.Y()
                }
            }
        }) as (l0_2, i_2, Int) -> Unit

    /**
     * Returns the stored instance rather than a new lambda, so repeated calls yield the same
     * object.
     */
    fun getFirstEmptyContent(): (l0_2, i_2, Int) -> Unit {
        return firstEmptyContent
    }

    fun getSecondEmptyContent(): (l0_2, i_2, Int) -> Unit {
        return secondEmptyContent
    }
}
