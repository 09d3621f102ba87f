package app.fragment.base

import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that shows its screens as fragments and can tell which one is on top.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * The tag of the last added fragment that is shown, or null when none is.
     */
    open fun getActiveFragmentTag(): String? =
        supportFragmentManager.fragments.lastOrNull { it.isVisible }?.tag
}
