/*
 * Shows the list of train services for one leg of a journey search and passes the user's actions
 * to an injected presenter. newInstance puts the search values into the argument bundle and puts
 * the service list and return fares into the app-wide data holder. onCreate reads both back into a
 * SelectServiceArgs ticket filter for the presenter. Once onViewCreated attaches the view, the
 * presenter drives the screen through showSelection, which sets up the list and header and then
 * feeds services into the adapter. Adapter events go to the presenter, and refresh, search,
 * summary, title and fare-detail requests go to the optional controller.
 */
package app.journey

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSelectServiceUpdateBinding
import app.fragment.base.BaseFragment2
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.journeysummary.controller.JourneySummaryActivity
import controller.TicketSelectionController
import extensions.getIntOrNull
import common.safeLet
import providers.ResourceProvider
import selectservice.DeliveryOption
import selectservice.SelectServiceArgs
import selectservice.SelectServiceFragmentArgs
import serviceitem.ServiceItem
import servicelist.ServiceAdapter
import servicelist.ServiceAdapterCallback
import servicelist.ServiceAdapterListener
import ticket.selection.delegate.DelegateDataListener
import selvodor.di.SelvoDorModule
import tracking.ServiceTrackingListener
import fu.viewBinding as viewBindingFragment
import app.journey.SelvoDorView as SelectServiceView

class SelectServiceFragment : BaseFragment2(), SelectServiceView, ServiceTrackingListener, DelegateDataListener, ServiceAdapterListener {
    var tracker: ResourceProvider? = null

    @javax.inject.Inject
    lateinit var presenter: SelvoDorPresenter
    /**
     * Every use of controller is a safe call, so while it is null those requests are silently
     * dropped.
     */
    var controller: TicketSelectionController? = null

    @javax.inject.Inject
    public lateinit var adapter: ServiceAdapter

    private val binding by viewBindingFragment(FragmentSelectServiceUpdateBinding::bind)
    private var layoutManager: androidx.recyclerview.widget.LinearLayoutManager? = null
    /**
     * Both this field and ticketService are set only by newInstance and are not kept in the
     * bundle, so a fragment re-created from saved state has them null; ticketService is then
     * passed to the presenter as null.
     */
    private var fares: Fares? = null
    private var ticketService: TicketService? = null
    private var disposable: io.reactivex.disposables.Disposable? = null

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
                              savedInstanceState: android.os.Bundle?): android.view.View {
        // This local binding is used only to return the inflated root; the binding property used
        // everywhere else comes from its own delegate.
        val binding = FragmentSelectServiceUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated calls this again with the presenter's pending-changes flag, which replaces
        // this value.
        setHasOptionsMenu(true)
        // The presenter is a lateinit injected in initViews, so that injection must have run
        // before this line, or the access throws.
        presenter.setTicketFilter(readArguments(savedInstanceState))
    }

    override fun showTicketList(list: List<TicketService>?, journeyType: String?,
                                selection: SelvoDor?, isRalriLinFlow: Boolean) {
        // The lambda's parameters are non-null, so nothing happens unless both the list and the
        // selection are present.
        safeLet(list, selection) { tickets: List<TicketService>, selvoDor: SelvoDor ->
            presenter.updateTickets(tickets, selvoDor, ticketService, isRalriLinFlow)
            presenter.showSolvaTix(tickets, selvoDor, ticketService)
            adapter.setServices(tickets, journeyType, isRalriLinFlow,
                    presenter.getTicketFilter().isTocOnlyFilterService)
        }
    }

    override fun showSelection(data: SelvoDor) {
        val criteria = presenter.getSearchCriteria()
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        binding.serviceList.setLayoutManager(layoutManager)
        binding.serviceList.setAdapter(adapter)
        // The sticky header decoration reads from the same adapter, and the observer below
        // invalidates its headers on every full data change, so the headers follow each
        // setServices.
        val stickyHeader = servicelist.StickyHeaderDecoration(adapter)
        binding.serviceList.addItemDecoration(stickyHeader)
        adapter.setListener(this)
        // The adapter's clear and hide-progress requests go straight to the presenter.
        adapter.setCallback(object : ServiceAdapterCallback {
            override fun clearTickets() {
                presenter.clearTickets()
            }

            override fun hideProgress() {
                presenter.hideProgress()
            }
        })
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                stickyHeader.invalidateHeaders()
            }
        })
        // The header text is set from the search criteria before the list is bound;
        // bindServiceInfo ends by filling the list when a selection exists.
        setHeaderText(criteria.origin, criteria.destination)
        bindServiceInfo(criteria, data, presenter.isAnyTicketSelected(),
                presenter.isSelectionValid())
    }

    /**
     * A null origin or destination leaves that view's existing text. The destination goes into
     * both the single-line and the double-line header views, so either layout can be shown.
     */
    private fun setHeaderText(ffrom: String?, to: String?) {
        val view = binding.header1
        if (ffrom != null) {
            view.textTitle1.text = ffrom.trim()
        }
        if (to != null) {
            view.headerDestination.text = to.trim()
            view.textView5.text = to.trim()
        }
        val headerLayout = view.root
        // Widths are only known after layout, so the check waits for a pass in which the header
        // has a non-zero size and then removes the listener, so that it runs only once.
        headerLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (headerLayout.measuredWidth > 0 && headerLayout.measuredHeight > 0) {
                    headerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val linearHeaderLayoutWidth = headerLayout.width
                    val padding = headerLayout.paddingLeft
                    // The header's left padding is counted twice, for both sides. For example, a
                    // 1080 px header with 32 px left padding matches when linearLayout10 is 1016
                    // px wide. That row then fills the whole content width, so the layout switches
                    // to the double-line form.
                    if (view.linearLayout10.width == linearHeaderLayoutWidth - padding * 2) {

                        //hide single line layout
                        view.ticketBuyArrow.visibility = View.GONE
                        view.headerDestination.visibility = View.GONE
                        //display double line layout
                        view.serviceInfoDestinationHidden.visibility = View.VISIBLE

                    }
                }
            }
        })
    }

    private fun bindServiceInfo(
            criteria: SelectServiceArgs,
            selection: com.selridex.app.model.selvodor.SelvoDor?,
            isDataDirty: Boolean, isSelectionValid: Boolean) {
        val selectServiceType: DeliveryOption? = criteria.selectServiceType
        // Missing adult, child and braroza counts are passed as 0.
        adapter.setPassengerInfo(
                criteria.adults ?: 0,
                criteria.children ?: 0,
                criteria.braroza ?: 0,
                selectServiceType,
                isDataDirty)
        // Both destination containers get the same accessibility text built from origin and
        // destination; if the fragment has no view yet, both steps are skipped.
        getView()?.findViewById<LinearLayout>(R.id.serviceInfoDestinationDefault)?.let {
            it.contentDescription = "${getString(R.string.content_description_select_service_info1, criteria.origin, criteria.destination)}"
        }

        getView()?.findViewById<LinearLayout>(R.id.serviceInfoDestinationHidden)?.let {
            it.contentDescription = "${getString(R.string.content_description_select_service_info1, criteria.origin, criteria.destination)}"
        }

        if (selection != null) {
            // Both return service types show the return services; every other type, including
            // null, shows the outward services.
            val services: List<TicketService>? = when (selectServiceType) {
                DeliveryOption.SELECT_SERVICE_TYPE_RETURN, DeliveryOption.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE -> selection.returnServices
                else -> selection.outwardServices
            }
            // With no services for the chosen leg, showTicketList is not called and the adapter
            // keeps whatever it held before.
            if (services != null) {
                showTicketList(services, selection.journeyType, selection, criteria.isRalriLinFlow)
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setHasOptionsMenu(presenter.hasPendingChanges())
        binding.emptyStateContainer.textLayout.run {
            contentDescription = "${getString(R.string.select_service_filter_no_results_title)}. ${getString(R.string.select_service_filter_no_results_body)}"
        }
    }

    override fun onPrepareOptionsMenu(menu: android.view.Menu) {
        val pendingChanges = presenter.hasPendingChanges()
        // With pending changes and no toc-only filter, the filter item replaces my_account, but
        // only when account is visible and filter hidden. With the toc-only filter, my_account is
        // hidden whatever the pending state. Otherwise the menu is left unchanged.
        if (pendingChanges && !presenter.getTicketFilter().isTocOnlyFilterService) {
            val item = menu.findItem(R.id.filter)
            val loginItem = menu.findItem(R.id.my_account)
            if (loginItem.isVisible && !item.isVisible) {
                loginItem.isVisible = false
                item.isVisible = true
            }
        } else if (presenter.getTicketFilter().isTocOnlyFilterService) {
            val loginItem = menu.findItem(R.id.my_account)
            loginItem?.let {
                if(it.isVisible){
                    it.isVisible= false
                }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDataChanged() {
        presenter.onDataChanged()
    }

    override fun showDialog() {
        adapter.refresh()
    }

    /**
     * The presenter is reset first, so the adapter refresh that follows redraws from the reset
     * state.
     */
    override fun onReset() {
        presenter.reset()
        showDialog()
    }

    override fun showTitle(title: String?) {
        Toast.makeText(activity, title, Toast.LENGTH_LONG).show()
    }

    override fun showMessage(url: String?) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(url))
        startActivity(intent)
    }

    /**
     * Each key is read from the saved-state bundle first and from the fragment arguments
     * otherwise. For Boolean and Int keys, the bundle is used only when it holds the key, else the
     * value falls back to the arguments.
     */
    private fun readArguments(bundle: android.os.Bundle?): SelectServiceArgs {
        // The service type is a Parcelable read under the same key that newInstance writes.
        val selectServiceType: DeliveryOption? = bundle?.getParcelable("arg_journey_service_type")
                ?: requireArguments().getParcelable("arg_journey_service_type")
        // For Boolean and Int keys, a missing arguments key gives false or 0 from the Bundle
        // getters.
        val isGroupSearch = if (bundle != null && bundle.containsKey("arg_is_group_search")) bundle.getBoolean("arg_is_group_search") else requireArguments().getBoolean("arg_is_group_search")
        val journeyFrom = bundle?.getString("arg_search_origin")
                ?: requireArguments().getString("arg_search_origin")
        val journeyTo = bundle?.getString("arg_search_destination")
                ?: requireArguments().getString("arg_search_destination")
        val numberOfPassengers = if (bundle != null && bundle.containsKey("arg_passengers")) bundle.getInt("arg_passengers") else requireArguments().getInt("arg_passengers")
        val numberOfAdults = bundle?.getIntOrNull("arg_adults", 0)
                ?: requireArguments().getInt("arg_adults")
        val numberOfChildren = bundle?.getIntOrNull("arg_children", 0)
                ?: requireArguments().getInt("arg_children")
        val numberOfBraroza = bundle?.getIntOrNull("arg_braroza", 0)
                ?: requireArguments().getInt("arg_braroza")
        // These two come from the app-wide data holder filled by newInstance. When it holds
        // nothing, an empty Fares and an empty list are used instead.
        val defaultFares = App.getInstance().dataHolder.returnFares ?: Fares()
        val dataHolderServices = App.getInstance().dataHolder.ticketServices ?: emptyList()
        val originalOutwardFareClass = bundle?.getString("arg_original_outward_fare_class")
                ?: requireArguments().getString("arg_original_outward_fare_class")
        val originalReturnFareClass = bundle?.getString("arg_original_return_fare_class")
                ?: requireArguments().getString("arg_original_return_fare_class")

        //Ticket Selection Update for Change of Journey
        val isRalriLinFlow = if (bundle != null && bundle.containsKey("isRalriLinFlow")) bundle.getBoolean("isRalriLinFlow") else requireArguments().getBoolean("isRalriLinFlow")

        val isOutwardJourneySelectedForUpdate = if (bundle != null && bundle.containsKey("arg_is_outward_journey_selected")) bundle.getBoolean("arg_is_outward_journey_selected") else requireArguments().getBoolean("arg_is_outward_journey_selected")

        val isReturnJourneySelectedForUpdate = if (bundle != null && bundle.containsKey("arg_is_return_journey_selected")) bundle.getBoolean("arg_is_return_journey_selected") else requireArguments().getBoolean("arg_is_return_journey_selected")

        val isTocOnlyFilterService = if (bundle != null && bundle.containsKey("toc_only_filter_service")) bundle.getBoolean("toc_only_filter_service")
                    else requireArguments().getBoolean("toc_only_filter_service")

        return SelectServiceArgs(defaultFares, selectServiceType, isGroupSearch,
                journeyFrom, journeyTo, dataHolderServices, numberOfPassengers, numberOfAdults, numberOfChildren, numberOfBraroza, originalOutwardFareClass, originalReturnFareClass, isRalriLinFlow, isOutwardJourneySelectedForUpdate, isReturnJourneySelectedForUpdate, isTocOnlyFilterService)
    }

    /**
     * An empty result is handled the same way as any data change, through the presenter.
     */
    override fun showNoTickets() {
        onDataChanged()
    }

    override fun setRefreshing(pull: Boolean) {
        // The filter's service type tells the controller which leg, outward or return, the refresh
        // belongs to.
        controller?.setRefreshing(presenter.getTicketFilter().selectServiceType, pull)
    }

    /**
     * true shows the empty-state panel in place of the list, and its button asks the presenter to
     * refresh the tickets; false shows the list again.
     */
    override fun setButtonEnabled(set: Boolean) {
        if (set) {
            binding.serviceList.visibility = View.GONE
            binding.emptyStateContainer.root.visibility = View.VISIBLE
            binding.emptyStateContainer.buttonSeeAllTrains.setOnClickListener { view -> onEmptyStateButtonClick(view) }
        } else {
            binding.serviceList.visibility = View.VISIBLE
            binding.emptyStateContainer.root.visibility = View.GONE
        }

    }

    private fun onEmptyStateButtonClick(view: View) {
        presenter.refreshTickets()
    }

    override fun setSearchEnabled(enabled: Boolean) {
        controller?.setSearchEnabled(presenter.getTicketFilter().selectServiceType, enabled)
    }

    override fun showSummary() {
        controller?.showSummary()
    }

    override fun navigateBack() {
        // Only the controller's title is updated, using the leg-specific text from getTitle.
        controller?.setTitle(getTitle())
    }

    override fun showFareDetails(service: com.selridex.app.model.selvodor.TicketService,
                                 selectService: DeliveryOption?) {
        controller?.showFareDetails(service, selectService)
    }

    override fun showTicketDetails(service: com.selridex.app.model.selvodor.TicketService) {
        JourneySummaryActivity.start(context, service)
    }

    override fun onServiceTapped(data: ServiceItem) {
        presenter.selectTicket(data.service)
    }

    override fun getTitle(): String {
        // Only the fragment arguments are read here, not saved state. A missing type gives the
        // outward title, and the strings come from the application context, so no attached
        // activity is needed.
        val data: DeliveryOption = arguments?.getParcelable("arg_journey_service_type") ?: return App.getInstance().applicationContext.getString(R.string.tickets_buy_rail_screen_title_service_selection_outward_train)
        val stringId = when (data) {
            DeliveryOption.SELECT_SERVICE_TYPE_RETURN, DeliveryOption.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE -> R.string.tickets_buy_rail_screen_title_service_selection_return
            else -> R.string.tickets_buy_rail_screen_title_service_selection_outward_train
        }
        return App.getInstance().applicationContext.getString(stringId)
    }

    override fun hideKeyboard() {
        presenter.showDatePicker()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. For OK results, request code 300 clears the
        // presenter's selection and any other code is only logged as a warning.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                300 -> presenter.clearSelection()
                else -> timber.log.Timber.w("Unexpected requestCode: %s", requestCode)
            }
        }
    }

    override fun onServiceDeparted(data: ServiceItem) {
        // Any pending subscription is disposed before the presenter gets the service together with
        // the localized already-departed message to use.
        disposable?.dispose()
        val serviceDepartedError = getString(R.string.service_already_departed)
        presenter.selectTicketFare(data.service,serviceDepartedError)
    }

    override fun onDestroy() {
        // The presenter is told first, then the subscription is disposed and cleared before the
        // base class finishes destruction.
        presenter.onDestroy()
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    override fun onLinkClicked(data: ServiceItem) {
        // Only services whose message carries a link URL are passed on; the URL goes to the
        // presenter's showErrorMessage.
        data.service.message?.linkUrl?.let {
            presenter.showErrorMessage(it)
        }
    }

    override fun onPause() {
        // The presenter is paused before the base class pause, mirroring onResume, where the base
        // runs first.
        presenter.onPause()
        super.onPause()
    }

    override fun initViews() {
        // Injects the presenter and adapter through a subcomponent built with this fragment as the
        // view, which is how the presenter gets its view reference.
        App.getInstance().appComponent.plus(SelvoDorModule(this)).inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(selectServiceFragmentArgs: SelectServiceFragmentArgs): SelectServiceFragment {
            // Simple values go into the bundle so that readArguments can restore them after
            // re-creation. The service list and return fares go into the shared data holder, and
            // fares and ticketService only into fields.
            val bundle = android.os.Bundle()
            val fragment = SelectServiceFragment()
            bundle.putParcelable("arg_journey_service_type", selectServiceFragmentArgs.selectServiceType)
            bundle.putBoolean("arg_is_group_search", selectServiceFragmentArgs.isGroupSearch)
            bundle.putString("arg_search_origin", selectServiceFragmentArgs.searchOrigin)
            bundle.putString("arg_search_destination", selectServiceFragmentArgs.searchDestination)
            bundle.putInt("arg_passengers", selectServiceFragmentArgs.passengers)
            bundle.putInt("arg_adults", selectServiceFragmentArgs.adults)
            bundle.putInt("arg_children", selectServiceFragmentArgs.children)
            bundle.putInt("arg_braroza", selectServiceFragmentArgs.braroza)
            // The fare classes are written with putSerializable, and readArguments reads them back
            // with getString under the same keys.
            bundle.putSerializable("arg_original_outward_fare_class", selectServiceFragmentArgs.originalOutwardFareClass)
            bundle.putSerializable("arg_original_return_fare_class", selectServiceFragmentArgs.originalReturnFareClass)
            bundle.putBoolean("isRalriLinFlow", selectServiceFragmentArgs.isRalriLinFlow)
            bundle.putBoolean("arg_is_outward_journey_selected", selectServiceFragmentArgs.isOutwardJourneySelected)
            bundle.putBoolean("arg_is_return_journey_selected", selectServiceFragmentArgs.isReturnJourneySelected)
            bundle.putBoolean("toc_only_filter_service", selectServiceFragmentArgs.isTocOnlyFilterService)
            fragment.fares = selectServiceFragmentArgs.returnFares
            fragment.ticketService = selectServiceFragmentArgs.ticketService
            // The data holder is app-wide, so each call replaces the values left by any earlier
            // instance. A null service list stays null, and readArguments then falls back to an
            // empty list.
            App.getInstance().dataHolder.ticketServices = selectServiceFragmentArgs.ticketServices?.toMutableList()
            App.getInstance().dataHolder.returnFares = selectServiceFragmentArgs.returnFares

            fragment.arguments = bundle
            return fragment
        }
    }
}
