package demopagedi

import com.selridex.demopage.controller.DemoPageActivity
import demopagecontract.DemoPageCallbacks
import demopagepresentation.DemoPresentation

/**
 * The demo page's bindings: the activity as the page's callbacks and the presentation over it.
 */
class DemoPageModule(private val activityDemoPageInstance: DemoPageActivity) {

    fun provideCallbacks(): DemoPageCallbacks = activityDemoPageInstance

    fun providePresentation(callbacks: DemoPageCallbacks): DemoPresentation = DemoPresentation(callbacks)
}
