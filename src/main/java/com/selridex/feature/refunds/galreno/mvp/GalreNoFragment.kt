/*
 * Shows a refund-unavailable screen whose retry button asks the injected presenter to run
 * showGalreNo again, while the presenter can call back through showMessage to open a link.
 * Injection happens in initViews through a subcomponent that also takes the hosting activity's
 * callback, and the view binding exists only between onCreateView and onDestroyView.
 */
package com.selridex.feature.refunds.galreno.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.base.BaseFragment2
import com.selridex.app.App
import com.selridex.feature.refunds.parent.RefundsActivity
import com.firsthulltrains.R
import databinding.RefundUnavailableBinding
import javax.inject.Inject
import refunddi.GalreNoModule
import galreno.GalreNoBaseView
import galreno.GalreNoView

class GalreNoFragment : BaseFragment2(), GalreNoBaseView {
    @Inject
    lateinit var presenter: GalreNoView

    private var binding: RefundUnavailableBinding? = null

    /**
     * The cast throws if the fragment is not hosted by a RefundsActivity, or if it is not attached
     * to an activity when this runs.
     */
    override fun initViews() {
        App.getInstance()
            .appComponent
            .plus(
                GalreNoModule(this),
                (activity as RefundsActivity).activityCallback
            )
            .inject(this)
    }

    override fun showMessage(url: String) {
        openLink(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is not called and the refunds menu is not
        // inflated.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_refunds, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RefundUnavailableBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view hierarchy from being held. Any later
        // binding?. access then does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before the retry listener is set, so a tap always reaches a
        // presenter that already has this view.
        presenter.attachView(this)

        binding?.retryButton?.setOnClickListener {
            presenter.showGalreNo()
        }
    }
}
