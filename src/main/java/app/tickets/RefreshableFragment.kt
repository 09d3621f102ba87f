package app.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.flavour.pager.TitleProvider
import app.fragment.base.BaseFragment2
import com.firsthulltrains.R
import com.selridex.app.App

/**
 * The tickets page of the tickets tab when the wallet is off. The tab tells it when it is first
 * shown and whenever its tab is selected again, and it then reloads its content.
 */
open class RefreshableFragment : BaseFragment2(), TitleProvider {

    /** Read by the pager before the page is attached, so from the application. */
    override fun getTitle(): CharSequence = App.getInstance().getString(R.string.title_my_tickets)

    override fun initViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_refreshable, container, false)

    open fun onInitialTabSelected() {
        refreshContent()
    }

    open fun onTabSelected() {
        refreshContent()
    }

    /**
     * Shows the page's message again; a page with loaded tickets reloads them here.
     */
    protected open fun refreshContent() {
        view?.findViewById<View>(R.id.text_tickets_empty)?.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance(): RefreshableFragment = RefreshableFragment()
    }
}
