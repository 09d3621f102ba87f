/*
 * Hands the injected GalreNoPresenter back typed as GalreNoView, so it serves wherever that view
 * type is requested.
 */
package refunddi

import com.selridex.feature.refunds.galreno.mvp.GalreNoFragment
import galreno.GalreNoPresenter
import galreno.GalreNoView

/** Supplies the refund-unavailable screen's presenter. */
class GalreNoModule(private val fragment: GalreNoFragment) {
    fun providePresenter(presenter: GalreNoPresenter): GalreNoView = presenter
}
