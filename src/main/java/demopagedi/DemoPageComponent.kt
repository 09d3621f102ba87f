package demopagedi

import com.selridex.demopage.controller.DemoPageActivity

/**
 * The demo page's subcomponent, reached through AppComponent.plus(DemoPageModule).
 */
interface DemoPageComponent {
    fun inject(activity: DemoPageActivity)
}
