package galreno

import com.firsthulltrains.R
import providers.ResourceProvider

/** The refund-unavailable screen: its button opens the refund help page. */
class GalreNoPresenter(private val resources: ResourceProvider) : GalreNoView() {
    private var view: GalreNoBaseView? = null

    override fun attachView(view: GalreNoBaseView?) {
        this.view = view
    }

    override fun showGalreNo() {
        view?.showMessage(resources.getString(R.string.refund_help_url))
    }
}
