package app.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.firsthulltrains.R

/**
 * A tab's root fragment: it shows its screens as child fragments in R.id.fragmentContainer, each
 * under its tag, and loads its first screen when its view is first created.
 */
abstract class TabHostFragment : BaseFragment2() {

    /**
     * The tag of the child fragment on top of this tab.
     */
    @JvmField
    protected var currentTag: String? = null

    /**
     * The tags of the child fragments added so far, in order.
     */
    @JvmField
    protected val fragmentTags: MutableList<String> = ArrayList()

    /**
     * Shows the tab's first screen.
     */
    protected abstract fun loadContent()

    fun getActiveTabTag(): String? = currentTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tab_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragments are restored with the state, so the first screen is loaded only once.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            loadContent()
        }
    }
}
