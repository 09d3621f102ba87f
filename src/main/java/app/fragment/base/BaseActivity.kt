package app.fragment.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import logging.Logger2

/**
 * An activity that shows its screens as fragments and can tell which one is on top.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Screens fill their injected fields here; it runs before super.onCreate, so the fields are
     * set before any fragment is restored.
     */
    open fun inject() {}

    /**
     * The older name of [inject]; both run, inject first.
     */
    open fun injectDependencies() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    /**
     * The tag of the last added fragment that is shown, or null when none is.
     */
    open fun getActiveFragmentTag(): String? =
        supportFragmentManager.fragments.lastOrNull { it.isVisible }?.tag

    /**
     * The position the screen was opened from (the EXTRA_LAUNCH_SOURCE extra), 0 when not given.
     */
    open fun getLaunchSource(): Int = intent?.getIntExtra(EXTRA_LAUNCH_SOURCE, 0) ?: 0

    private var currentPosition = 0

    /**
     * The position in its flow that this screen stands at, as restored by [restorePosition].
     */
    open fun getCurrentPosition(): Int = currentPosition

    open fun restorePosition(position: Int) {
        currentPosition = position
    }

    /**
     * A new intent to carry this screen's result back to its caller.
     */
    open fun getResultIntent(): Intent = Intent()

    /**
     * Records an error that the screen has already shown to the user.
     */
    open fun handleError(error: Throwable) {
        Logger2.warn("%s: %s", javaClass.simpleName, error.message)
    }

    /**
     * Opens [url] in the app that views it (a browser, or Google Pay for a pass's save link).
     */
    open fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        const val EXTRA_LAUNCH_SOURCE = "position"
    }
}
