/*
 * Binds the demo page's views when its view is created and routes the done, skip and toolbar
 * navigation clicks to the callbacks. setupDemo fills the texts and logo from resource ids, and
 * onDestroy drops the binding.
 */
package demopagepresentation

import android.os.Bundle
import android.view.View
import demopagebinding.ActivityDemoPageBinding
import demopagecontract.DemoPageCallbacks

/**
 * Fills the demo page from resource ids and reports the user's done or skip to the callbacks.
 * A resource id of 0 (or -1 for the button text) leaves that part hidden or at its default.
 */
class DemoPresentation(private val callbacks: DemoPageCallbacks) {

    /**
     * Null before onViewCreated and after onDestroy; setupDemo returns without effect in both
     * cases.
     */
    private var binding: ActivityDemoPageBinding? = null

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ActivityDemoPageBinding.bind(view)
        this.binding = binding
        binding.doneButton.setOnClickListener { callbacks.onDemoDone() }
        binding.skipButton.setOnClickListener { callbacks.onDemoSkipped() }
        // Toolbar navigation counts as a skip.
        binding.toolbar.setNavigationOnClickListener { callbacks.onDemoSkipped() }
    }

    fun setupDemo(logo: Int, title: Int, subtitle: Int, mainText: Int, buttonText: Int, showToolbar: Boolean) {
        val binding = binding ?: return
        binding.toolbar.visibility = if (showToolbar) View.VISIBLE else View.GONE
        if (logo != 0) binding.logoImage.setImageResource(logo) else binding.logoImage.visibility = View.GONE
        setTextOrHide(binding.titleText, title)
        setTextOrHide(binding.subtitleText, subtitle)
        setTextOrHide(binding.mainText, mainText)
        // Either -1 or 0 leaves the done button with the layout's own text.
        if (buttonText != -1 && buttonText != 0) binding.doneButton.setText(buttonText)
    }

    fun onDestroy() {
        binding?.let {
            it.doneButton.setOnClickListener(null)
            it.skipButton.setOnClickListener(null)
        }
        binding = null
    }

    /**
     * A 0 hides the view; any other id sets the text and makes the view visible again.
     */
    private fun setTextOrHide(view: android.widget.TextView, res: Int) {
        if (res != 0) {
            view.setText(res)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
