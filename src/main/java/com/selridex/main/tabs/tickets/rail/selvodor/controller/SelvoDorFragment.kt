package com.selridex.main.tabs.tickets.rail.selvodor.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.journey.ActionListener
import app.journey.ChoiceHandler
import app.journey.FlagListener
import app.journey.SelectServiceFragment
import com.selridex.app.model.selvodor.Fare
import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity
import fares.FareSelectionFragment
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.selvodor.TicketRequest
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import selvodor.SelvoDorController
import controller.TicketSelectionController
import selectservice.DeliveryOption
import selectservice.SelectServiceFragmentArgs
import ticket.selection.delegate.DelegateDataProvider
import ticket.selection.delegate.DelegateDataProviderImpl
import base.BaseFragment
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The tickets found for a journey (the search request and result kept in App's DataHolder): its
 * stations, time and passengers, the our-trains-only filter and a way back to the journey
 * settings. The screens of the purchase that follow open inside it, as its child fragments.
 *
 * The filter reports through the FlagListener: a change of the filter calls onFlagReset (search
 * again with it), "Change journey" calls onFlagChanged (back to the settings). A ticket chosen
 * here goes to the ChoiceHandler. Neither listener survives the fragment being recreated; the
 * parent sets them again.
 *
 * The outward services (and the return services of a return search) are listed by a
 * SelectServiceFragment each; this fragment hands them the result as their DelegateDataProvider
 * and hears back from them as their TicketSelectionController.
 *
 * Continue puts the chosen services and fares into the basket (TicketBackendApi.reserveTicket)
 * and opens the review of the order over the lists; as the SelvoDorController of the screens it
 * opens, it shows their next screens and dialogs as its own children.
 */
class SelvoDorFragment : BaseFragment(), TicketSelectionController, SelvoDorController,
    DelegateDataProvider<SelvoDor> by DelegateDataProviderImpl() {

    private var choiceHandler: ChoiceHandler? = null
    private var flagListener: FlagListener? = null
    var outwardFare: Fare? = null
        private set
    var returnFare: Fare? = null
        private set
    private var reservation: Disposable? = null

    fun setChoiceHandler(choiceHandler: ChoiceHandler) {
        this.choiceHandler = choiceHandler
    }

    fun setFlagListener(flagListener: FlagListener) {
        this.flagListener = flagListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_selvo_dor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val holder = App.getInstance().dataHolder
        view.requireViewById<TextView>(R.id.selvo_dor_title).setText(
            when {
                args.getBoolean(ARG_CHANGE_OUTWARD) -> R.string.selvo_dor_title_change_outward
                args.getBoolean(ARG_CHANGE_RETURN) -> R.string.selvo_dor_title_change_return
                else -> R.string.selvo_dor_title
            }
        )
        holder.journeyParams?.let { showJourney(view, it) }
        val tocOnly = view.requireViewById<CheckBox>(R.id.selvo_dor_toc_only)
        tocOnly.isChecked = args.getBoolean(ARG_TOC_ONLY)
        tocOnly.setOnCheckedChangeListener { _, checked -> flagListener?.onFlagReset(checked) }
        view.requireViewById<View>(R.id.selvo_dor_edit_journey).setOnClickListener {
            flagListener?.onFlagChanged(tocOnly.isChecked)
        }
        view.requireViewById<View>(R.id.selvo_dor_continue).setOnClickListener {
            choiceHandler?.handleChoice(object : ActionListener {
                override fun onConfirm() = reserveBasket()
                override fun onDismiss() {}
            }, false)
        }
        view.requireViewById<View>(R.id.selvo_dor_filter).setOnClickListener {
            startActivityForResult(Intent(requireContext(), SelectServiceFilterActivity::class.java), REQUEST_FILTER)
        }
        view.requireViewById<View>(R.id.selvo_dor_no_tickets).visibility =
            if (holder.selvoDor == null) View.VISIBLE else View.GONE
        childFragmentManager.setFragmentResultListener(FareSelectionFragment.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            onFareChosen(result)
        }
        val selection = holder.selvoDor ?: return
        data = selection
        if (savedInstanceState == null) {
            val params = holder.journeyParams
            addServiceList(R.id.selvo_dor_outward_services, DeliveryOption.SELECT_SERVICE_TYPE_OUTWARD, params, selection.outwardServices)
            if (!selection.returnServices.isNullOrEmpty()) {
                addServiceList(R.id.selvo_dor_return_services, DeliveryOption.SELECT_SERVICE_TYPE_RETURN, params, selection.returnServices)
            }
        }
        view.requireViewById<View>(R.id.selvo_dor_return_services).visibility =
            if (selection.returnServices.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun addServiceList(containerId: Int, type: DeliveryOption, params: JourneyParams?, services: List<TicketService>?) {
        val args = SelectServiceFragmentArgs(
            type, data?.isGroupSearch ?: false, params?.originName, params?.destinationName,
            (params?.adults ?: 0) + (params?.children ?: 0), params?.adults ?: 0, params?.children ?: 0,
            params?.garvoriaPassengerGroups?.size ?: 0, null, null, false, false, false,
            requireArguments().getBoolean(ARG_TOC_ONLY), null, null, services
        )
        childFragmentManager.beginTransaction()
            .add(containerId, SelectServiceFragment.newInstance(args), type.name)
            .commitNow()
    }

    override fun setRefreshing(selectServiceType: DeliveryOption?, refreshing: Boolean) {
        view?.findViewById<View>(R.id.selvo_dor_progress)?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun setSearchEnabled(selectServiceType: DeliveryOption?, enabled: Boolean) {
        view?.findViewById<View>(R.id.selvo_dor_continue)?.isEnabled = enabled
    }

    override fun showSummary() {
        view?.findViewById<View>(R.id.selvo_dor_continue)?.isEnabled = true
    }

    override fun setTitle(title: String) {
        view?.findViewById<TextView>(R.id.selvo_dor_title)?.text = title
    }

    /** Filters applied on the filter screen: the lists show the result again through them. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) notifyDataChanged()
    }

    /** Opens the fare and class choice of the chosen service over the lists. */
    override fun showFareDetails(service: TicketService, selectServiceType: DeliveryOption?) {
        val type = selectServiceType ?: DeliveryOption.SELECT_SERVICE_TYPE_OUTWARD
        val returnJourney = data?.journeyType?.contains("return", true) == true
        childFragmentManager.beginTransaction()
            .add(R.id.base_fragment_container, FareSelectionFragment.newInstance(service, type, returnJourney))
            .addToBackStack(null)
            .commit()
    }

    /** Keeps the fare chosen for each direction; the lists' own selection says when all is chosen. */
    private fun onFareChosen(result: Bundle) {
        val fare = result.getParcelable<Fare>(FareSelectionFragment.RESULT_FARE)
        val inbound = result.getParcelable<Fare>(FareSelectionFragment.RESULT_INBOUND_FARE)
        if (inbound != null) {
            // Two singles: the outward leg's single and this leg's.
            outwardFare = fare
            returnFare = inbound
        } else if (result.getString(FareSelectionFragment.RESULT_SERVICE_TYPE) == DeliveryOption.SELECT_SERVICE_TYPE_OUTWARD.name) {
            outwardFare = fare
        } else {
            returnFare = fare
        }
    }

    /**
     * Puts the chosen services with their fares into the basket; once the backend holds it, the
     * review of the order opens. Nothing is sent while a fare is not chosen: its fares open instead.
     */
    private fun reserveBasket() {
        val holder = App.getInstance().dataHolder
        val params = holder.journeyParams
        val outward = holder.outboundTicketService ?: return
        // A service chosen without its fare: its fares open again to choose one.
        val outFare = outwardFare ?: return showFareDetails(outward, DeliveryOption.SELECT_SERVICE_TYPE_OUTWARD)
        val inbound = holder.inboundTicketService
        if (inbound != null && returnFare == null && outFare.isSingle) {
            return showFareDetails(inbound, DeliveryOption.SELECT_SERVICE_TYPE_RETURN)
        }
        val request = TicketRequest(
            data?.journeyType ?: params?.journeyType, outward.id, outFare.fareCode, outFare.travelClass,
            inbound?.id, returnFare?.fareCode, returnFare?.travelClass, params?.garvoriaPassengerGroups
        )
        reservation?.dispose()
        setRefreshing(null, true)
        reservation = App.getInstance().getAppComponent().ticketBackendApi().reserveTicket(request)
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                setRefreshing(null, false)
                navigateTo(ReviewYourOrderFragment.newInstance(false, false, request.journeyType ?: "single",
                    outward, inbound, result.data, outFare, returnFare, false, false, false))
            }, { error ->
                setRefreshing(null, false)
                val message = (error as? UserFriendlyException)?.errors?.firstOrNull()?.errorDesc
                AlertDialog.Builder(requireContext())
                    .setMessage(message ?: getString(R.string.server_error_generic))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            })
    }

    /** The next screen of the purchase, over this one; back returns here. */
    override fun navigateTo(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .add(R.id.base_fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun showDialogFragment(dialogFragment: DialogFragment) {
        dialogFragment.show(childFragmentManager, dialogFragment.javaClass.simpleName)
    }

    override fun onDestroyView() {
        reservation?.dispose()
        super.onDestroyView()
    }

    private fun showJourney(view: View, params: JourneyParams) {
        view.requireViewById<TextView>(R.id.selvo_dor_route).text =
            getString(R.string.journey_plan_route, params.originName ?: "", params.destinationName ?: "")
        val time = params.outwardTime?.let {
            runCatching { SimpleDateFormat(TIME_FORMAT, Locale.UK).parse(it) }.getOrNull()
        }
        view.requireViewById<TextView>(R.id.selvo_dor_time).text = time?.let {
            getString(
                R.string.journey_plan_leaving,
                DateFormat.getMediumDateFormat(requireContext()).format(it) + " " +
                    DateFormat.getTimeFormat(requireContext()).format(it)
            )
        }
        view.requireViewById<TextView>(R.id.selvo_dor_passengers).text =
            getString(R.string.selvo_dor_passengers, params.adults, params.children)
    }

    companion object {
        private const val REQUEST_FILTER = 300
        private const val ARG_CHANGE_OUTWARD = "change_outward"
        private const val ARG_CHANGE_RETURN = "change_return"
        private const val ARG_TOC_ONLY = "toc_only_filter"
        private const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        /**
         * changeOutward and changeReturn open it to change one leg of a bought journey rather
         * than for a new purchase; tocOnlyFilter is the filter's starting state.
         */
        fun newInstance(
            changeOutward: Boolean,
            changeReturn: Boolean,
            choiceHandler: ChoiceHandler,
            flagListener: FlagListener,
            tocOnlyFilter: Boolean
        ) = SelvoDorFragment().apply {
            arguments = bundleOf(
                ARG_CHANGE_OUTWARD to changeOutward,
                ARG_CHANGE_RETURN to changeReturn,
                ARG_TOC_ONLY to tocOnlyFilter
            )
            setChoiceHandler(choiceHandler)
            setFlagListener(flagListener)
        }

        /**
         * The services a new search found: the search and its result go to App's DataHolder, with
         * no service chosen yet, and the choice made is accepted as made.
         */
        @JvmStatic
        fun forSearch(journeyParams: JourneyParams, result: SelvoDorResult, flagListener: FlagListener): SelvoDorFragment {
            val holder = App.getInstance().dataHolder
            holder.journeyParams = journeyParams
            holder.selvoDor = result.data
            holder.outboundTicketService = null
            holder.inboundTicketService = null
            return newInstance(false, false, ChoiceHandler { listener, _ -> listener.onConfirm() },
                flagListener, journeyParams.tocOnlyFilter)
        }
    }
}
