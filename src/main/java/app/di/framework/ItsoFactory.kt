/*
 * Returns the framework instance from ITSOFramework.getInstance() and builds a new ItsoSessionImpl
 * from whatever framework and crash reporter the caller supplies, such as that returned instance.
 */
package app.di.framework

import com.ecebs.rtd.enabler.IITSOFramework
import com.ecebs.rtd.enabler.ITSOFramework
import reporting.CrashReporter
import itso.ItsoFragment
import itso.ItsoSession
import itso.ItsoSessionImpl

class ItsoFactory(private val mFragment: ItsoFragment) {

    fun getItsoFramework(): IITSOFramework {
        val mITSOFramework: IITSOFramework = ITSOFramework.getInstance()
        return mITSOFramework
    }

    fun createSession(mITSOFramework: IITSOFramework, crashReporter: CrashReporter): ItsoSession {
        return ItsoSessionImpl(mITSOFramework, crashReporter)
    }
}
