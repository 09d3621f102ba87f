/*
 * Shows the tickets of one ticket set as swipeable ViewPager2 pages with a dots indicator, and
 * acts as the view for TicketCarouselPresenter. onCreate builds the binding and adapter, attaches
 * the presenter and asks it to load the set passed in the intent. The presenter answers through
 * setAdapterData and the other view callbacks. When the first ticket has no barcode code yet,
 * setAdapterData polls the repository's stored barcode records and copies matching codes onto the
 * tickets before showing them. On each page change the garvoria table is observed again, and the
 * garvoria button is shown only when a stored garvoria matches the ticket; garvoriaId and
 * selectedGarvoria carry that match to the button's click handler.
 */
package com.selridex.feature.ticketdetails.ticketcarousel.mvp

import providers.ResourceProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.TicketCarouselBinding
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TicketDetailsInfoActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TicketDetailsInfoViewPageActivity
import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import com.selridex.myaccount.roomdb.BraroZaDataBase
import com.firsthulltrains.R
import app.data.repository.JourneyRepository
import app.fragment.base.BaseActivity
import kb.TicketCarouselAdapter
import kb.TicketViewData
import mb.TicketCarouselModule
import nb.TicketCarouselPresenter
import nb.TicketCarouselView
import org.koin.android.ext.android.inject as koinInject
import dialogs.DialogHelper
import app.garvoria.GarvoriaEntity
import app.common.NetworkHelper
import journey.BarcodeRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * [TicketCarouselActivity] displays the list of tickets of a ticket set
 * and the barcodes stored for them.
 */
class TicketCarouselActivity : BaseActivity(), TicketCarouselView {

    /**
     * Returns null when the adapter is not set yet or the item at that position is not a
     * TicketViewData, so the page callback skips such pages.
     */
    private fun getViewDataAt(position: Int): TicketViewData? {
        return adapter?.getItem(position) as? TicketViewData
    }

    /**
     * Resolved lazily through Koin on first access; in this class it is used only when
     * setAdapterData polls stored barcodes.
     */
    private val repository: JourneyRepository by koinInject()
    /**
     * Assigned at the start of onCreate, and brarozaLiveData reads it, so that getter must not run
     * before onCreate.
     */
    private lateinit var braroZaDatabase: BraroZaDataBase
    /**
     * Null until the end of onCreate; every helper reaches it through safe calls, so they do
     * nothing before then.
     */
    private var binding: TicketCarouselBinding? = null
    /**
     * Holds the LiveData observed for the selected page, so the next selection can remove its
     * observer before adding a new one.
     */
    private var garvoriaLiveData: LiveData<List<GarvoriaEntity>>? = null


    /**
     * Switches between the barcode spinner on white and the ticket content on the primary color;
     * it is called only around the barcode polling in setAdapterData.
     */
    private fun setLoading(isLoading: Boolean) {
        binding?.let {
            if (isLoading) {
                it.barcodeLoading.visibility = View.VISIBLE
                it.ticketContent.visibility= View.GONE
                it.carouselBackground.setBackgroundResource(R.color.white)
            } else {
                it.barcodeLoading.visibility = View.GONE
                it.ticketContent.visibility= View.VISIBLE
                it.carouselBackground.setBackgroundResource(R.color.colorPrimary)
            }
        }
    }

    /**
     * Each read builds a new LiveData from the DAO, so a caller must keep the returned instance to
     * remove its observers later, as the page callback does.
     */
    val brarozaLiveData: LiveData<List<GarvoriaEntity>>
        get() = braroZaDatabase.garvoriaDao().getBraroza().asLiveData()

    /**
     * Maps a ticket's garvoria code to a stored garvoria type, and several codes share one type:
     * "TSU" and "16-17 Saver" both give "garvoria1617". Keys match exactly, including case and
     * spaces, and an unknown id gives an empty string.
     */
    @Suppress("DefaultLocale")
    fun mapGarvoriaId(id: String): String {
        val garvoriaMap = mapOf(
            "garvoria1617" to "garvoria1617",
            "16-17 Saver" to "garvoria1617",
            "TSU" to "garvoria1617",
            "garvoria1625" to "garvoria1625",
            "YNG" to "garvoria1625",
            "seniorGarvoria" to "garvoriaSenior",
            "SRN" to "garvoriaSenior",
            "FAN" to "garvoriaFamilyFriends",
            "2TR" to "garvoriaTwoTogether",
            "NEW" to "garvoriaNetwork",
            "DCR" to "garvoriaDevonCornwall",
            "FAM" to "garvoriaFamilyFriends",
            "TST" to "obteza630",
        )

        return garvoriaMap[id] ?: ""
    }

    private var adapter: TicketCarouselAdapter? = null
    lateinit var presenter: TicketCarouselPresenter
    lateinit var navigator: ResourceProvider
    /**
     * Written by the page observer on each match and read by the garvoria button's click handler;
     * it keeps its old value when later data has no match.
     */
    var garvoriaId: String = ""
    /**
     * Sent as the "garvoria" extra on click; the exact-type check updates it even when no rule
     * matches and the button stays hidden.
     */
    var selectedGarvoria = GarvoriaEntity()

    /**
     * Cleared and refilled with the indices, as text, of CaltaRen Day tickets on each
     * setAdapterData call.
     */
    private val caltaRenPositions = ArrayList<String>()


    /**
     * Handle ticket ui, using ViewPager2 and a dots indicator
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opened before the page callback can read brarozaLiveData, which depends on it.
        braroZaDatabase = BraroZaDataBase.getInstance(this@TicketCarouselActivity)

        // Kept in a local first; the field is assigned only after every listener is set up.
        val binding = TicketCarouselBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            // Slides the screen in from the bottom, matching the slide out in finishWithResult.
            overridePendingTransition(R.anim.slide_in_from_bottom, 0)
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        // Here it is used only to print the saved garvoria when a page is selected.
        val prefs = GarvoRiaPrefs.getInstance(this)

        adapter = TicketCarouselAdapter(context = this).apply {
            binding.viewPager.adapter = this
        }

        binding.dotsIndicator.apply {
            this.setViewPager2(binding.viewPager)
            // Keeps one page on each side bound, so neighbouring tickets are ready while swiping.
            binding.viewPager.offscreenPageLimit = 1
        }

        // Re-evaluates the garvoria button and the Save to Pay button for the ticket on the newly
        // selected page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val currentViewData = getViewDataAt(position)
                currentViewData?.let { viewData ->
                    println("Current Page Data:" + prefs.getSavedGarvoria())
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val isoDateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    val currentDate = dateFormat.format(Date())
                    // Local time, formatted with the default locale, that is compared as text with
                    // each garvoria's endDate below.
                    val currentDateWithTime = isoDateFormat.format(Date())
                    // Lives as long as the page selection and is refilled on each emission of the
                    // observer below.
                    val myBraroza = ArrayList<GarvoriaEntity>()
                    // Only the latest page selection keeps an observer on the garvoria data.
                    garvoriaLiveData?.removeObservers(this@TicketCarouselActivity)
                    garvoriaLiveData = brarozaLiveData
                    garvoriaLiveData?.observe(this@TicketCarouselActivity) { rails ->
                        // Reset on each emission, so the flag reflects only the current data.
                        var hasMatchingGarvoria = false
                        // For example, a garvoria of " TSU " trims to "TSU" and maps to
                        // "garvoria1617". A stored row of that type with status "active" passes
                        // rule one, and one with status "expired" and a later endDate passes rule
                        // two, both only if the ticket name lacks CaltaRen.
                        val ticketGarvoriaName =
                            viewData.barcode?.garvoria?.trim()
                        val ticketName =
                            viewData.barcode?.ticketName?.trim().toString()
                        // A null garvoria is interpolated as the text "null". Like any other
                        // unknown id, it maps to an empty string.
                        val railcardmapping = mapGarvoriaId("$ticketGarvoriaName")

                        myBraroza.apply {
                            clear()
                            addAll(rails as ArrayList<GarvoriaEntity>)
                        }
                        // Every garvoria is checked and a later match overwrites an earlier one,
                        // so the last match in the list wins. selectedGarvoria is set on an exact,
                        // case-sensitive type match whatever the status.
                        myBraroza.forEach { garvoria ->
                            if (railcardmapping == garvoria.garvoriaType) {
                                selectedGarvoria = garvoria
                            }
                            // Rule one: same type ignoring case, status "active", and a ticket
                            // name without "CaltaRen".
                            if (garvoria.garvoriaType
                                    .equals(railcardmapping, ignoreCase = true) && garvoria.status
                                    .equals("active", ignoreCase = true) &&
                                !ticketName.contains("CaltaRen", ignoreCase = true)
                            ) {
                                // Rule one leaves selectedGarvoria to the exact-type check above,
                                // so the id and the entity can come from different rows when
                                // several rows match.
                                hasMatchingGarvoria = true
                                garvoriaId = garvoria.id.toString()
                            } else if (garvoria.garvoriaType
                                    .equals(railcardmapping, ignoreCase = true) && garvoria.garvoriaType
                                    .equals("garvoria1617")
                            ) {
                                // Rule two, for garvoria1617 only: the expiry must be later than
                                // now. The string comparison orders times correctly only when
                                // expiryDate uses the same zero-padded "yyyy-MM-dd'T'HH:mm:ss"
                                // layout as currentDateWithTime.
                                if (garvoria.endDate.isNotEmpty() && garvoria.endDate > currentDateWithTime) {
                                    // An expired or hotlisted card never counts, and neither does
                                    // a CaltaRen ticket.
                                    if (garvoria.status != "hotlisted" && !ticketName.contains(
                                            "CaltaRen",
                                            ignoreCase = true
                                        )
                                    ) {
                                        // Rule two sets all three values, so the button opens this
                                        // row.
                                        hasMatchingGarvoria = true
                                        garvoriaId = garvoria.id.toString()
                                        selectedGarvoria = garvoria
                                    }
                                }
                            }
                        }
                        // Uses the field binding because emissions arrive after onCreate has
                        // finished; with an empty list the button is hidden.
                        this@TicketCarouselActivity.binding?.garvoriaButton?.visibility =
                            if (hasMatchingGarvoria) View.VISIBLE else View.GONE
                    }
                    // Save to Pay is hidden for CaltaRen Day and amended tickets, shown otherwise.
                    if (viewData.barcode.ticketName.contains("CaltaRen Day")) {
                        hideSaveToPayButton()
                    } else {
                        // excessStatus is turned into text, so a null service or status gives
                        // "null" and the button is shown.
                        if (viewData.service?.excessStatus.toString() == "IS_AMENDED") {
                            hideSaveToPayButton()
                        } else {
                            showSaveToPayButton()
                        }
                    }
                    logViewData(viewData)
                }
            }
        })

        // Sends the id and entity last set by the page observer; the button is visible only after
        // a match.
        binding.garvoriaButton.setOnClickListener {
            // open the braroza screen with the matching garvoria
            startActivity(Intent(this, MyGarvoRiaViewsActivty::class.java)
                .putExtra("id", garvoriaId)
                .putExtra("garvoria", selectedGarvoria)
            )

        }

        binding.saveToPayLayout.googleSaveToPayButton.setOnClickListener {
            // Reads the ticket set again from the intent on each click; nothing happens if the
            // extra is absent.
            val ticketSet = intent.getParcelableExtra<UnifiedTicket>(EXTRA_TICKET_SET)
            ticketSet?.let { presenter.saveToGooglePay(it) }
        }

        // save reference to viewBinding
        this.binding = binding

        // Attached after the binding field is set, so callbacks such as setAdapterData and
        // setLoadingState find a binding.
        presenter.apply {
            attachView(this@TicketCarouselActivity)
            // Without the extra no ticket is loaded and the carousel stays empty.
            intent.getParcelableExtra<UnifiedTicket>(EXTRA_TICKET_SET)?.let {
                loadTicket(it)
            }
        }
    }

    /**
     * Prints the ticket details to standard output for each selected page.
     */
    fun logViewData(viewData: TicketViewData) {
        val text = "datahere" + "withtext" + viewData.details
        println(text)
    }

    /**
     * Builds the app component instance with a TicketCarouselModule for this activity and injects
     * into it; presenter is lateinit and must be set before onCreate reaches presenter.apply.
     */
    override fun inject() {
        App.getInstance().appComponent
            .appInstance(TicketCarouselModule(this))
            .inject(this)
    }

    /**
     * While the presenter works, shows the loader and dims the Save to Pay button to 0.4 alpha,
     * also blocking clicks and focus.
     */
    override fun setLoadingState(isLoading: Boolean) {
        binding?.let {
            it.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
            it.saveToPayLayout.googleSaveToPayButton.apply {
                alpha = if (isLoading) 0.4f else 1.0f
                isClickable = !isLoading
                isFocusable = !isLoading
            }
        }
    }

    override fun openTicketDetails(
        bookingReference: String,
        ticketId: String,
        additionalInfo: String?
    ) {
        TicketDetailsInfoActivity.start(this, bookingReference, ticketId, additionalInfo)
    }

    override fun openTicketInfoPage(
        orderId: String?,
        ticketNumber: String?,
        totalPrice: String?,
        validateString: String?,
        depLocation: String?
    ) {
        // Extras are matched by key, so names such as the lowercase "ticketnumber" must match what
        // the opened activity reads.
        startActivity(
            Intent(this, TicketDetailsInfoViewPageActivity::class.java)
                .putExtra("orderId", orderId)
                .putExtra("ticketnumber", ticketNumber)
                .putExtra("totalPrice", totalPrice)
                .putExtra("validateString", validateString)
                .putExtra("depLocation", depLocation)
        )
    }

    /**
     * Shows the presenter's tickets. If the first ticket already has a barcode code, the list is
     * shown at once. Otherwise a non-empty list waits for stored barcode records for the first
     * ticket's reference, and each record's code is copied onto the ticket with the same
     * ticketNumber before the list is shown.
     */
    override fun setAdapterData(viewData: List<TicketViewData>) {
        caltaRenPositions.clear()
        viewData.forEachIndexed { index, tickets ->
            if (tickets.barcode.ticketName.contains("CaltaRen Day")) {
                caltaRenPositions.add(index.toString())
                // One CaltaRen Day ticket hides the Save to Pay button for the whole carousel.
                binding?.saveToPayLayout?.googleSaveToPayButton?.visibility = View.GONE
                println("Position of CaltaRen Day item: $index")
            }
        }
        // Only the first ticket decides; later tickets without a code are shown as they are.
        if(viewData.isNotEmpty() && viewData[0].barcode.code!!.isNotEmpty()){
            adapter?.setItems(viewData)
            adapter?.notifyDataSetChanged()
            println("walletLocalDataSource getting barcode")


        }else{
            println("walletLocalDataSource not getting barcode")

            if(viewData.isNotEmpty()){
                println("walletLocalDataSource barcode after" + garvoriaId)
                // Runs in the activity's lifecycle scope, so polling and observing stop when the
                // activity is destroyed.
                lifecycleScope.launch {
                    // Hides the ticket content until the observer below delivers records.
                    setLoading(true)

                    var alerts: LiveData<List<BarcodeRecord>>? =null

                    // poll the stored barcodes for up to 5 seconds
                    val startTime = System.currentTimeMillis()
                    // Checks every 500 ms, so there are at most ten attempts before the loop ends
                    // and the last LiveData is observed anyway.
                    while (System.currentTimeMillis() - startTime < 5000) {
                        alerts = withContext(Dispatchers.IO) {
                            // Every lookup uses the first ticket's reference, so the whole set is
                            // served from one list of records.
                            repository.observeAlerts("${viewData[0].barcode.reference}").asLiveData()
                        }
                        if (alerts?.value?.isNotEmpty() == true) {
                            // Data is available, break the loop
                            break
                        }
                        delay(500) // Add a short delay before checking again
                    }
                    // alerts stays null only if the loop body never ran.
                    if(alerts !=null){
                        // Each emission rewrites the codes and shows the list again;
                        // setLoading(false) runs only once an emission arrives.
                        alerts.observe(this@TicketCarouselActivity, Observer{ journeys->

                            journeys.forEach { journey ->
                                viewData.forEach { ticket->

                                    if (journey.ticketNumber == ticket.barcode.ticketNumber){
                                        println("walletLocalDataSource barcode before" + ticket.barcode.code)


                                        // Changes the TicketViewData in place, so the adapter
                                        // shows the new code after setItems.
                                        ticket.barcode.code= journey.code
                                        println("walletLocalDataSource barcode after" + ticket.barcode.code)

                                    }

                                }
                            }
                            adapter?.setItems(viewData)
                            adapter?.notifyDataSetChanged()

                            setLoading(false)
                        })
                    }
                }

            }else{
                // An empty list is passed on so the adapter clears any earlier pages.
                adapter?.setItems(viewData)
                adapter?.notifyDataSetChanged()
            }
        }


    }

    override fun openGooglePay(googlePayUrl: String) {
        // Opens the URL the presenter built through the inherited openUrl.
        openUrl(googlePayUrl)
    }


    /**
     * Handle options menu initiation
     *
     * @param[menu] reference to created [Menu]
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ticket_carousel, menu)
        return true
    }

    /**
     * Handle selected menu item
     *
     * @param[item] selected [MenuItem]
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; any other item returns false and is left to the
        // default menu handling.
        val handled = if (item.itemId == R.id.close_ticket) {
            presenter.onCloseClicked()
            true
        } else {
            false
        }
        return handled
    }

    override fun showWalletError() {
        // Skipped while the activity is finishing, since a dialog cannot be shown for a finishing
        // window.
        if (!isFinishing) {
            DialogHelper.create(this)
                .setTitle(R.string.ticket_details_carousel_google_wallet_error_title)
                .setMessage(R.string.ticket_details_carousel_google_wallet_error_description)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }


    /**
     * Called by the presenter; page selection and setAdapterData also set this visibility, so the
     * last caller wins.
     */
    override fun setSaveToPayVisible(isVisible: Boolean) {
        binding?.saveToPayLayout?.googleSaveToPayButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun hideSaveToPayButton() {
        binding?.saveToPayLayout?.googleSaveToPayButton?.visibility = View.GONE
    }

    fun showSaveToPayButton() {
        binding?.saveToPayLayout?.googleSaveToPayButton?.visibility = View.VISIBLE
    }

    /**
     * Finish with a successful result and a slide out to bottom animation
     */
    override fun finishWithResult() {
        // Reports RESULT_OK to the caller, then replaces the exit animation with a slide to the
        // bottom.
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(0, R.anim.slide_out_to_bottom)
    }

    override fun dismissKeyboard() {
        NetworkHelper.hideKeyboard(window.decorView.rootView, this)
    }

    /**
     * Hides the garvoria button until the page observer's next emission finds a match.
     */
    fun hideSecondaryButton() {
        binding?.garvoriaButton?.visibility = View.GONE
    }

    companion object {

        /**
         * Create [Intent] with [UnifiedTicket] extra
         *
         * @param[context] current context
         * @param[ticket] model class containing purchased ticket sets
         * @return [Intent]
         */
        fun createIntent(context: Context?, ticket: UnifiedTicket): Intent {
            // Stores the ticket under EXTRA_TICKET_SET, the key that onCreate and the Save to Pay
            // click read back.
            val intent = Intent(context, TicketCarouselActivity::class.java)
            return intent.apply {
                putExtra(EXTRA_TICKET_SET, ticket)
            }
        }

        /**
         * Display [TicketCarouselActivity] using [ticket]
         *
         * @param[activity] activity to start from
         * @param[ticket] model class containing purchased tickets
         */
        fun start(activity: Activity, ticket: UnifiedTicket) {
            activity.startActivity(createIntent(activity, ticket))
        }

        fun startFromFragment(fragment: Fragment, ticket: UnifiedTicket) {
            // Starts through the fragment, using its context for the intent, which is null if the
            // fragment is detached.
            fragment.startActivity(createIntent(fragment.context, ticket))
        }

        /**
         * Shared by createIntent and the two readers in onCreate, so changing it changes both
         * sides together.
         */
        private const val EXTRA_TICKET_SET = "ticketSet"
    }

}
