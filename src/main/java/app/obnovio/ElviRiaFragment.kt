/*
 * Shows a list of ticket delivery options in a RecyclerView and routes the user's choices to the
 * injected ElviRiaView controller. onViewCreated must run first, because it binds the views,
 * builds the ElviRiaAdapter and stores the context that nearly every other method reads.
 * showDeliveryOptions builds the menu with ElviRiaMenuBuilder and switches a view flipper between
 * its loading (0), message (1), list (2) and empty (3) pages. Row clicks arrive through
 * onDeliveryOptionClicked, which records the previous and current positions and passes them to a
 * controller callback chosen by delivery option. The smartcard return data, the collection-date
 * flag and the login flag are shared across these callbacks.
 */
package app.obnovio

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ElviRiaBinding
import app.ticketing.ElviRiaView
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.itsodelivery.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsModel
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import com.firsthulltrains.R
import com.microsoft.appcenter.analytics.Analytics
import common.DeliveryOptions.DeliveryOption
import common.DialogFactory
import app.common.NetworkHelper
import menu.BaseMenuItem
import app.resources.FeatureToggleProvider
import javax.inject.Inject
import ticketdeliveryadapter.ElviRiaAdapter
import ticketdeliveryadapter.ElviRiaMenuBuilder
import ticketdeliverymodel.ElviRiaChildMenuItem
import ticketdeliverymodel.ElviRiaInfoItem
import ticketdeliverymodel.ElviRiaMenuItem

/**
 * Every decision and navigation step is handed to mController. The injected lateinit fields must
 * be set before any handler runs, or reading them throws UninitializedPropertyAccessException.
 */
class ElviRiaFragment(
    private val mController: ElviRiaView
) : ElviRiaAdapter.Listener,
    ElviRiaContract{

    companion object

    /**
     * Assigned in onViewCreated. Any view access before that throws.
     */
    private lateinit var binding: ElviRiaBinding

    @Inject
    lateinit var elviRiaStore: NetworkHelper

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var secureStorage: SecureStorageManager

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    /**
     * Stays null until setupRecyclerView runs, so each !! call on it throws NullPointerException
     * if made earlier.
     */
    private var mElviRiaAdapter: ElviRiaAdapter? = null
    private var mContext: Context? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Only ever set to true, here in selectDeliveryOption. Once a token has been seen, this object
     * keeps treating the user as logged in.
     */
    private var isLoggedIn = false
    private var itsoSmartcardReturnData: ITSOSmartcardReturnData? = null
    private var itsoSmartCardDetails: ITSOSmartCardDetails? = null
    /**
     * Null means no value has been reported yet. onDeliveryOptionSelected blocks only on an
     * explicit false, and the value is also passed to the menu builder.
     */
    private var collectionDateValid: Boolean? = null
    /**
     * Both positions start at 1. Most click branches copy current into previous before storing the
     * new index. For example, current 1 and a DOWNLOAD click at 3 give previous 1 and current 3,
     * then onPriceLoaded(3, 1).
     */
    private var currentPosition = 1
    private var previousPosition = 1

    private fun showDeliveryDescription(child: ElviRiaChildMenuItem, stringRes: Int) {
        // positionOf returns -1 when the child is not in the adapter. In that case no description
        // is written.
        mElviRiaAdapter!!.positionOf(child).takeUnless { it == -1 }?.let {
            setDeliveryDescription(mContext?.getString(stringRes), it)
        }
    }

    private fun hasDeliveryOptions(deliveryOptions: List<ElviRiaOptionsModel>?): Boolean {
        // Returns false only for a non-null empty list. A null list counts as having options and
        // is passed on to the menu builder.
        return deliveryOptions == null || deliveryOptions.isNotEmpty()
    }

    /**
     * Returns the index of the first selected ElviRiaChildMenuItem. Other item types fail the safe
     * cast and are skipped. For example, [unselected, selected, selected] gives 1, and a null or
     * unselected list gives -1.
     */
    private fun indexOfSelectedChild(childItems: List<BaseMenuItem>?): Int {
        childItems?.forEachIndexed { index, baseMenuItem ->
            if ((baseMenuItem as? ElviRiaChildMenuItem)?.isSelected == true) {
                return index
            }
        }
        return -1
    }

    /**
     * Only SMART_CARD and ITSO_FULFILLMENT children receive description text. Other options, or no
     * selected child, leave the list unchanged.
     */
    private fun showSelectedDeliveryDescription() {
        mElviRiaAdapter!!.getSelectedChild()?.let { child ->
            when (child.deliveryOption) {
                DeliveryOption.SMART_CARD -> {
                    showDeliveryDescription(
                        child,
                        R.string.delivery_option_load_on_to_smartcard_description
                    )
                }

                DeliveryOption.ITSO_FULFILLMENT -> {
                    showDeliveryDescription(
                        child,
                        R.string.delivery_option_load_at_station_description
                    )
                }

                else -> Unit
            }
        }
    }

    private fun setupRefreshListener() {
        // Pulling to refresh only hides the controller's progress. It does not reload the options.
        binding.swipeRefresh.setOnRefreshListener {
            mController.hideProgress()
        }
    }

    private fun setupRecyclerView(context: Context?) {
        mElviRiaAdapter = ElviRiaAdapter(mContext)
        binding.content.recyclerView.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(
            binding.content.recyclerView.context,
            DividerItemDecoration.VERTICAL
        )
        binding.content.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.content.recyclerView.adapter = mElviRiaAdapter
        // Registering this object means adapter events reach onDeliveryOptionClicked and the other
        // listener methods here.
        mElviRiaAdapter!!.setListener(this)
        setupRefreshListener()
    }

    override fun showDeliveryOptions(
        elviRiaOptionsData: ElviRiaOptionsData,
        returnData: ITSOSmartcardReturnData?,
        indexOfOption: Int,
        searchedStation: JourneyParams?,
        tocCode: String?,
        tocName: String?,
        itsoSmartCardDetails: ITSOSmartCardDetails?
    ) {
        val data = elviRiaOptionsData.data
        val deliveryOptions = data.deliveryOptions
        // The info banner depends only on the goldcard flag, so it is set even when the no-options
        // message is shown.
        binding.content.viewElviRiaInfoContainer.visibility =
            if (data.isGoldcardFare) View.VISIBLE else View.GONE
        if (hasDeliveryOptions(deliveryOptions)) {
            // The builder returns a map, and only its "menu_items" entry is used. If that entry is
            // missing, setItems receives null.
            val menuItems = ElviRiaMenuBuilder.buildMenuItems(
                binding.viewFlipper.context,
                deliveryOptions,
                this.itsoSmartCardDetails,
                returnData,
                searchedStation,
                tocCode,
                tocName,
                itsoSmartCardDetails,
                featureToggleProvider.toggles,
                collectionDateValid
            )["menu_items"]
            mElviRiaAdapter!!.setItems(menuItems)
            // When the searched station has smartcards, the index is the child count of the first
            // parent, one past its last child; for example, 3 children give 3. Otherwise it is the
            // selected child's index or -1. menuItems!! throws if the entry was missing.
            if (searchedStation != null && searchedStation.smartcards.isNotEmpty()) {
                showTelriLioOptions(menuItems!![0].children.size)
            } else {
                showTelriLioOptions(indexOfSelectedChild(menuItems?.firstOrNull()?.children))
            }
            // Pull-to-refresh is turned off while the option list (page 2) is displayed.
            binding.swipeRefresh.isEnabled = false
            binding.swipeRefresh.isRefreshing = false
            binding.viewFlipper.displayedChild = 2
        } else {
            // Reached only for a non-null empty list. It shows the message page with fixed text.
            binding.viewFlipper.displayedChild = 1
            binding.messageText.text =
                mContext!!.resources.getString(R.string.ticket_delivery_no_options)
        }
    }

    override fun showErrorMessage(message: String?) {
        // Uses the same message page as the no-options case, with the caller's text.
        binding.viewFlipper.displayedChild = 1
        binding.messageText.text = message
    }

    override fun onLoadAtLocationSelected(
        selectedItemPosition: Int,
        mLocationFrom: FirstGroupLocation
    ) {
        // -1 means no row. Nothing happens either while the return data is null, which includes
        // after a DOWNLOAD click clears it.
        if (selectedItemPosition != -1) {
            itsoSmartcardReturnData?.let { itsoSmartcardReturnData ->
                val unformattedSmartcardNumber =
                    DialogFactory.maskNumber(itsoSmartcardReturnData.itsoSmartcardNumberUnmasked)
                // The row is selected first, because setChildSelected clears every selection. The
                // description and station text are then written to the same position.
                setChildSelected(selectedItemPosition, true)
                setDeliveryDescription(
                    mContext!!.getString(
                        R.string.delivery_option_smartcard_ending,
                        unformattedSmartcardNumber
                    ),
                    selectedItemPosition
                )
                val locationDescription = mContext!!.getString(
                    R.string.itso_load_at_location,
                    itsoSmartcardReturnData.itsoSmartcardLoadAtLocationDescription
                )
                setStationDescription(locationDescription, selectedItemPosition)
            }
        }
    }

    override fun setChildSelected(childPosition: Int, smartcard: Boolean) {
        // Clearing first ensures no earlier selection in any parent is still set when the adapter
        // marks the new child.
        clearChildSelections()
        mElviRiaAdapter!!.setChildSelection(childPosition, smartcard)
    }

    override fun setSmartCardDetails(itsoSmartCardDetails: ITSOSmartCardDetails?) {
        this.itsoSmartCardDetails = itsoSmartCardDetails
    }

    override fun getSelectedChild(): ElviRiaChildMenuItem? {
        return mElviRiaAdapter?.getSelectedChild()
    }

    override fun insertItem(item: ElviRiaMenuItem, index: Int) {
        mElviRiaAdapter!!.addItem(item, index)
    }

    /**
     * A dialog that is currently showing is cancelled and dismissed before being replaced. One
     * that is not showing is replaced without dismissal. selectDeliveryOption passes -1 as the
     * message index.
     */
    fun showProgress(loadMessageIndex: Int) {
        progressDialog?.let {
            if (it.isShowing) {
                it.cancel()
                it.dismiss()
                progressDialog = null
            }
        }
        progressDialog = DialogFactory.createProgressDialog(mContext, loadMessageIndex)
    }

    override fun refreshSelection() {
        // The selected child's description is written before the selection flags are reset, so the
        // text stays while no child remains selected.
        showSelectedDeliveryDescription()
        clearChildSelections()
    }

    /**
     * Every child must be a ElviRiaChildMenuItem, or the cast throws ClassCastException.
     */
    override fun clearChildSelections() {
        // Resets the flag on every child of every parent. A single notifyDataSetChanged then
        // redraws the whole list.
        mElviRiaAdapter!!.parentItems.forEach { parentItem ->
            parentItem.children.forEach { childItem ->
                (childItem as ElviRiaChildMenuItem).isSelected = false
            }
        }
        mElviRiaAdapter!!.notifyDataSetChanged()
    }

    override fun showLoadAtStationOrderInfo() {
        var telriLioPosition: Int? = null
        // Each parent containing a type-6 child overwrites the stored position, so if several
        // parents match, the last one wins.
        mElviRiaAdapter!!.parentItems.forEach { expandableMenuItem ->
            // child type 6 marks the collect-at-station fulfilment item
            expandableMenuItem.children.find { it.childType == 6 }
                ?.also { telriLioPosition = mElviRiaAdapter!!.childPositionOf(it) }
        }
        // Does nothing when no type-6 child exists. Otherwise the title and description are set at
        // that position, and an info row is inserted at the same index.
        telriLioPosition?.let {
            val title =
                mContext!!.getString(R.string.delivery_option_load_at_station_smartcard_order_title)
            val description =
                mContext!!.getString(R.string.delivery_option_load_at_station_smartcard_order_description)
            val informationMessage =
                mContext!!.getString(R.string.delivery_option_load_at_station_smartcard_order_info)
            setOrderTitle(title, it)
            setDeliveryDescription(description, it)
            insertItem(
                ElviRiaInfoItem(
                    informationMessage,
                    R.color.contentActionPrimary
                ), it
            )
        }
    }

    override fun setItsoSmartcardReturnData(itsoSmartcardReturnData: ITSOSmartcardReturnData?) {
        this.itsoSmartcardReturnData = itsoSmartcardReturnData
    }

    override fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    override fun showTelriLioOptions(index: Int) {
        // The saved collect-station search takes priority, with the origin of the last ticket
        // search as fallback. At least one must be present, or the !! below throws.
        val searchedLocation = mPreferencesManager.collectStationSearchedLocation
        val searchedStation = searchedLocation?.searchedStation
            ?: mPreferencesManager.lastTicketSearch?.origin
        // Both values are written into the analytics event name itself.
        Analytics.trackEvent("ElviRia - telriLioLastSearch: $searchedLocation from location: $searchedStation")
        mController.onLocationSelected(index, searchedStation!!)
    }

    /**
     * onCancel, onDialogDismissed and onElviRiaResponse all end in dismissProgress.
     */
    override fun onDialogDismissed() {
        dismissProgress()
    }

    override fun onElviRiaResponse(elviRiaResponse: ElviRiaResponse) {
        dismissProgress()
    }

    override fun onCancel() {
        onDialogDismissed()
    }

    /**
     * A null item is ignored, and options without a branch do nothing.
     */
    override fun onDeliveryOptionClicked(childMenuItem: ElviRiaChildMenuItem?, index: Int) {
        childMenuItem?.also { item ->
            when (item.deliveryOption) {
                DeliveryOption.DOWNLOAD -> {
                    previousPosition = currentPosition
                    currentPosition = index
                    mController.onDeliveryStarted()
                    // Clearing the smartcard return data makes onLoadAtLocationSelected a no-op
                    // until setItsoSmartcardReturnData is called again.
                    itsoSmartcardReturnData = null
                    mController.onPriceLoaded(index, previousPosition)
                }

                DeliveryOption.COLLECT -> {
                    previousPosition = currentPosition
                    currentPosition = index
                    // A flag in preferences chooses which controller callback handles a COLLECT
                    // selection.
                    if (mPreferencesManager.isElviRiaViewed) {
                        mController.onReturnSelected(index, previousPosition)
                    } else {
                        mController.onSeatsReserved(index, previousPosition)
                    }
                }

                DeliveryOption.POST -> {
                    // Unlike the other branches, this one leaves previousPosition as it was after
                    // the last click.
                    currentPosition = index

                    mController.onDeliveryStarted()
                    mController.showWarning("https://www.operator.example/")
                }

                DeliveryOption.LOAD_TO_WALLET -> {
                    previousPosition = currentPosition
                    currentPosition = index
                    mController.onSeatsSelected(index, previousPosition)
                }

                DeliveryOption.ITSO_FULFILLMENT -> {
                    previousPosition = currentPosition
                    currentPosition = index
                    // If the flag is set, the option is applied directly through
                    // selectDeliveryOption with the updated previousPosition. Otherwise the
                    // controller is called first.
                    if (mPreferencesManager.isITSOElviRiaViewed) {
                        selectDeliveryOption(
                            index,
                            DeliveryOption.ITSO_FULFILLMENT,
                            previousPosition
                        )
                    } else {
                        mController.onFareLoaded(index, previousPosition)
                    }
                }

                DeliveryOption.SMART_CARD -> {
                    previousPosition = currentPosition
                    currentPosition = index
                    mController.onTimeSlotSelected(index, previousPosition)
                }

                else -> Unit
            }
        }
    }

    override fun selectDeliveryOption(
        selectedItemPosition: Int,
        deliveryOption: DeliveryOption,
        previousPosition: Int
    ) {
        // An auth token in secure storage marks the user as logged in. Its absence does not reset
        // the flag.
        if (secureStorage.getUserAuthToken() != null) {
            isLoggedIn = true
        }
        if (isLoggedIn) {
            // The progress dialog is created before the controller is told about the logged-in
            // fare update.
            showProgress(-1)
            mController.onFareUpdated(selectedItemPosition, deliveryOption, previousPosition)
        } else {
            mController.onFareSelected(selectedItemPosition, deliveryOption, previousPosition)
        }
    }

    override fun dismissProgress() {
        // Only a showing dialog is dismissed and released. A dialog that is not showing stays
        // referenced.
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                progressDialog = null
            }
        }
    }

    override fun showDeliveryError(errorMessage: String?) {
        dismissProgress()
        // The error is compared case-insensitively with fixed server texts. Each branch shows an
        // alert whose OK button dismisses it and calls onTicketsCancelled.
        if ("The collection date for the ITSO Smartcard tickets is not valid.".equals(
                errorMessage,
                true
            )
        ) {
            AlertDialog.Builder(mContext!!).create().apply {
                setMessage("The collection date for the ITSO Smartcard tickets is not valid.")
                setButton(DialogInterface.BUTTON_POSITIVE, mContext!!.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    mController.onTicketsCancelled()
                }
            }.also {
                it.show()
            }
        } else if ("Selected deliveryoptionid is not available for this user".equals(errorMessage, true)) {
            AlertDialog.Builder(mContext!!).create().apply {
                // The message is displayed in different wording from the text it was matched
                // against.
                setMessage("Selected Delivery Option is not available for this user.")
                setButton(DialogInterface.BUTTON_POSITIVE, mContext!!.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    mController.onTicketsCancelled()
                }
            }.also {
                it.show()
            }
        } else {
            // Any message that matches neither text is replaced with the generic unknown_error
            // string.
            AlertDialog.Builder(mContext!!).create().apply {
                setMessage(this@ElviRiaFragment.mContext!!.resources.getString(R.string.unknown_error))
                setButton(DialogInterface.BUTTON_POSITIVE, mContext!!.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    mController.onTicketsCancelled()
                }
            }.also {
                it.show()
            }
        }
    }

    override fun showLoading() {
        binding.swipeRefresh.isEnabled = false
        binding.viewFlipper.displayedChild = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, context: Context?) {
        // The binding must exist before setupRecyclerView reads it. mContext is assigned last.
        binding = ElviRiaBinding.bind(view)
        setupRecyclerView(context)
        mContext = context
    }

    override fun dismissProgressOnStop() {
        dismissProgress()
    }

    override fun setDeliveryDescription(description: String?, position: Int) {
        mElviRiaAdapter!!.setDeliveryDescription(description, position)
    }

    override fun showEmptyState() {
        // showEmptyState is the only place that turns pull-to-refresh back on; the loading and
        // list pages turn it off.
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false
        binding.viewFlipper.displayedChild = 3
    }

    override fun setStationDescription(stationName: String, position: Int) {
        mElviRiaAdapter!!.setStationDescription(stationName, position)
    }

    override fun setOrderTitle(title: String?, position: Int) {
        mElviRiaAdapter!!.setOrderTitle(title, position)
    }

    override fun showToastError(context: Context?, errorMessage: String?) {
        dismissProgress()
        // Switches to the message page. The toast shows the generic unknown_error text and is
        // skipped when the context is null.
        binding.viewFlipper.displayedChild = 1
        context?.let {
            Toast.makeText(context, it.resources.getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
        }
    }

    override fun onDeliveryOptionSelected(selectedItemPosition: Int, deliveryOption: DeliveryOption) {
        // Only ITSO_FULFILLMENT is handled. A null collection-date flag proceeds, and only false
        // triggers showRetry.
        if (deliveryOption == DeliveryOption.ITSO_FULFILLMENT) {
            if (collectionDateValid == false) {
                mController.showRetry()
            } else {
                mController.onPassengersUpdated(
                    selectedItemPosition,
                    deliveryOption,
                    previousPosition
                )
            }
        }
    }

    override fun clearTelriLioLocation() {
        // Saving null clears the stored collection location.
        mPreferencesManager.saveTelriLioLocation(null)
    }

    override fun hasValidDeliveryOptions(elviRiaOptionsData: ElviRiaOptionsData?): Boolean {
        val deliveryOptions = elviRiaOptionsData?.data?.deliveryOptions

        // Delivery is valid only when the builder reports options available under the current
        // toggles and an auth token exists. Missing data passes a null list to the builder.
        return ElviRiaMenuBuilder.isDeliveryAvailable(
            deliveryOptions,
            featureToggleProvider.toggles
        ) && secureStorage.getUserAuthToken() != null
    }

    override fun setCollectionDateValid(isCollectionDateValid: Boolean) {
        // This value feeds both the menu builder and the retry check in onDeliveryOptionSelected.
        this.collectionDateValid = isCollectionDateValid
    }

}
