package demopagecontract

/**
 * What the demo page tells its activity: the user finished the demo or skipped it.
 */
interface DemoPageCallbacks {
    fun onDemoDone()

    fun onDemoSkipped()
}
