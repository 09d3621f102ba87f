/*
 * Shows railcard entities as pages in a ViewPager2 with a dot indicator and reports presenter
 * errors in a dialog. In onCreate, requests passed in the intent are reduced to one per name.
 * Their types then pick which rows of a Room table the adapter shows, and each change to the table
 * rebuilds the pages. When an "id" extra is present, a single entity from the intent is added to
 * the page list directly. Presenter error callbacks show a generic dialog whose button closes the
 * activity.
 */
package com.selridex.myaccount.addrailcardmodule

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.api.customer.AccountInfoResponse
import base.BaseActivity
import app.api.cards.CardResponse
import com.selridex.myaccount.roomdb.BraroZaDataBase
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import app.api.railcarderror.GarvoRiaErrorEvent as RailCardErrorEvent
import injection.ActivityInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.railcardload.GarvoRiaLoadEvent as RailCardLoadEvent
import app.garvoria.GarvoriaEntity
import resources.R
import app.resources.GarvoriaAdapter
import app.api.railcardupdate.GarvoRiaUpdateEvent as RailCardUpdateEvent
import app.util.GarvoRiaPresenter
import app.util.GarvoRiaRequest
import app.util.GarvoRiaView

/**
 * Pager of braroza. The "garvoRiaList" extra feeds it from the Room table, and the "id" extra
 * adds the single entity passed as "garvoria".
 */
open class MyGarvoRiaViewsActivty : BaseActivity(), GarvoRiaView {
    @Inject
    lateinit var presenter: GarvoRiaPresenter
    /**
     * Gathers every event delivered to onGarvoRiaAdded, one entry per call, with duplicates kept.
     */
    private val braroZa = ArrayList<RailCardErrorEvent>()
    lateinit var viewPagers: GarvoriaAdapter
    private lateinit var braroZaDatabase: BraroZaDataBase
    /**
     * The list the adapter pages through. Entries come from the "garvoria" extra in onCreate, and
     * each table emission clears and refills it.
     */
    private val garvoriaEntities = ArrayList<GarvoriaEntity>()
    /**
     * Starts as an empty GarvoriaEntity and is replaced only when the "id" extra is present.
     */
    private var selectedGarvoria = GarvoriaEntity()

    lateinit var viewPager2: ViewPager2
    lateinit var progresbar: ProgressBar
    lateinit var pageIndicator: WormDotsIndicator
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_rail_card_views)

        viewPager2 = findViewById(R.id.viewPager)
        progresbar = findViewById(R.id.loader)
        progresbar.visibility = View.GONE
        progresbar = findViewById(R.id.loader)
        pageIndicator = findViewById(R.id.pageIndicator)
        progresbar.visibility = View.GONE

        ActivityInjector.inject(this)
        // Must come after inject, because presenter is lateinit and is only set by the injector.
        presenter.attachView(this)

        braroZaDatabase = BraroZaDataBase.getInstance(this@MyGarvoRiaViewsActivty)


        val id = intent.getStringExtra("id") // Get the ID from the intent
        println("datahere" + intent.getStringExtra("id"))

        println("datahere" + intent.getStringExtra("id"))

        var garvoRiaListData: ArrayList<GarvoRiaRequest> = arrayListOf()

        // Without this extra the list stays empty, so uniqueBraroZa is empty as well and no table
        // observer is started.
        if (intent.hasExtra("garvoRiaList")) {
            garvoRiaListData = intent.getParcelableArrayListExtra<GarvoRiaRequest>("garvoRiaList") as ArrayList<GarvoRiaRequest>

        }

        var uniqueBraroZa: ArrayList<GarvoRiaRequest> = arrayListOf()

        garvoRiaListData?.forEach {
            println("datasnames: " + it.name + ", ID: " + it.id)
        }

        val token = GarvoRiaPrefs.getInstance(this@MyGarvoRiaViewsActivty).getAccessToken()

        // Filter out duplicate GarvoRiaRequest objects based on the name
        val seenNames = HashSet<String?>()
        // HashSet.add returns false for a name it already holds, so only the first request with
        // each name is kept: names [A, B, A] keep the first A and B, and any number of null names
        // keep one request.
        for (garvoRiaRequest in garvoRiaListData) {
            if (seenNames.add(garvoRiaRequest.name)) {
                uniqueBraroZa.add(garvoRiaRequest)
            }
        }

        // Now, 'uniqueBraroZa' contains only unique GarvoRiaRequest objects based on the name

        if (uniqueBraroZa.isNotEmpty()) {
            // lifecycleScope runs on the main thread. withContext switches to IO only to build the
            // LiveData and returns to main before observe is called, since observe must be called
            // on the main thread.
            lifecycleScope.launch {

                var braroZaLiveData: LiveData<List<GarvoriaEntity>>? = null
                withContext(Dispatchers.IO) {
                    braroZaLiveData = getBraroZaLiveData()
                }
                // Fires on every change to the table. Each emission rebuilds garvoriaEntities from
                // scratch and installs a new adapter.
                braroZaLiveData?.observe(this@MyGarvoRiaViewsActivty) { garvoriaList ->

                    garvoriaEntities.clear()
                    garvoriaList.forEach { garvoria ->

                        if (garvoRiaListData.size == 1) {
                            pageIndicator.visibility = View.INVISIBLE

                        } else {
                            pageIndicator.visibility = View.VISIBLE

                        }
                        // An entity is added once when any request has a matching type, however
                        // many requests share that type.
                        if (uniqueBraroZa.any { it.type == garvoria.garvoriaType }) {
                            // Example: unique request types [X, Y] with rows of type X, Z and Y
                            // keep the X and Y rows in table order.
                            garvoriaEntities.add(garvoria)
                        }

                    }
                    // A new adapter is built on every emission instead of notifying the old one,
                    // so pages always match the latest table contents.
                    viewPagers =
                        GarvoriaAdapter(garvoriaEntities, this@MyGarvoRiaViewsActivty)

                    viewPager2.adapter = viewPagers
                    pageIndicator.setViewPager2(viewPager2)
                    viewPager2.setOffscreenPageLimit(1)


                }
            }
        }

        // When both extras are present, the first table emission clears garvoriaEntities, so the
        // entity added here no longer shows once the observer fires.
        if (intent.getStringExtra("id") != null) {
            val token = GarvoRiaPrefs.getInstance(this@MyGarvoRiaViewsActivty).getAccessToken()
            pageIndicator.visibility = View.INVISIBLE
            // Requires a GarvoriaEntity under "garvoria" whenever "id" is set. The non-null cast
            // throws if that extra is missing or of another type.
            selectedGarvoria = intent.getSerializableExtra("garvoria") as GarvoriaEntity
            garvoriaEntities.add(selectedGarvoria)
        }
        // Runs before the coroutine's observer fires, so on the "garvoRiaList" path alone this
        // first adapter pages over an empty list until the table emits.
        viewPagers =
            GarvoriaAdapter(garvoriaEntities, this)

        viewPager2.adapter = viewPagers
        pageIndicator.setViewPager2(viewPager2)

        viewPager2.setOffscreenPageLimit(1)



    }

    override fun onEvent(accountInfoResponse: AccountInfoResponse) {
        TODO("Not yet implemented")
    }

    override fun onGarvoRiaAdded(event: RailCardErrorEvent) {

        println("details" + event.params)
        braroZa.add(event)
        // viewPagers is lateinit and is first set in onCreate, so a call before that throws
        // UninitializedPropertyAccessException.
        viewPagers.notifyDataSetChanged()

    }

    /**
     * The error codes are not read; every call shows the same title and message, and the button
     * ends the activity. The dialog stays cancelable by default, so dismissing it another way
     * leaves the activity open.
     */
    override fun showErrors(errors: List<FGErrorCode?>) {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(R.string.error_title))
        dialog.setMessage(getString(R.string.error_message))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.error_button), { dialog, which ->


            finishOnOk(dialog, which)
        })
        dialog.show()


    }

    private fun finishOnOk(dialog: DialogInterface, which: Int) {
        finish()
    }

    /**
     * Same dialog as showErrors, with the exception ignored; pressing the button finishes the
     * activity.
     */
    override fun showError(exception: Throwable) {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(getString(R.string.error_title))
        dialog.setMessage(getString(R.string.error_message))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.error_button), { dialog, which ->

            finishOnRetry(dialog, which)
        })
        dialog.show()


    }

    private fun finishOnRetry(dialog: DialogInterface, which: Int) {
        finish()

    }

    override fun onLoadingStarted() {

    }

    override fun onLoadingFinished() {

    }
    override fun onDataLoaded(event: RailCardLoadEvent) {
    }

    /**
     * Only the loader is hidden; no message is shown for the failure.
     */
    override fun onLoadFailed(exception: Exception) {
        progresbar.visibility = View.GONE
    }


    override fun onCardsUpdated(d: CardResponse) {
    }

    override fun onCardDetailsLoaded(event: RailCardUpdateEvent) {

    }

    override fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        onOk: (() -> Unit)?,
        onCancel: (() -> Unit)?,
    ) {
    }

    /**
     * asLiveData collects the DAO's Flow only while the LiveData has an active observer and stops
     * collecting some time after the last observer goes inactive.
     */
    fun getBraroZaLiveData(): LiveData<List<GarvoriaEntity>> {
        return braroZaDatabase.garvoriaDao().getBraroza().asLiveData()
    }
}
