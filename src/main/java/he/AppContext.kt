package he

import android.content.Context
import com.selridex.app.App

/**
 * The application's Context, for code that has no Context of its own.
 */
object AppContext {

    @JvmStatic
    fun getContext(): Context = App.getInstance()
}
