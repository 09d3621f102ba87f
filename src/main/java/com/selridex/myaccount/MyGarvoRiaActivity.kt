/*
 * Shows the user's braroza in a RecyclerView. When the device has internet, onResume asks
 * GarvoRiaPresenter for them; without internet, the cards are read from the local garvoria table.
 * Results come back through the GarvoRiaView callbacks. onGarvoriaListLoaded rewrites the table,
 * marks the default card and then hands over to displayDeviceBraroza, which reads the table back
 * and redraws. The load paths share garvoriaListData, the summary list garvoriaItems stored
 * through setGarvoriaList, and the default number and type in GarvoRiaPrefs. Default changes
 * arrive through the GarvoriaActions methods, whose database writes run one at a time.
 */
package com.selridex.myaccount

import app.api.customer.AccountInfoResponse
import garvoria.GarvoriaAdapter
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import com.selridex.myaccount.roomdb.BraroZaDataBase
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import injection.ActivityInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.GarvoRiaPresenter
import app.util.GarvoRiaRequest
import app.util.GarvoRiaView
import app.garvoria.GarvoriaActions
import app.garvoria.GarvoriaEntity
import app.api.railcarderror.GarvoRiaErrorEvent
import app.api.railcardload.GarvoRiaLoadEvent
import app.api.cards.CardResponse
import app.api.cards.GarvoRiaDetail
import app.api.railcardupdate.GarvoRiaUpdateEvent
import resources.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists the user's braroza from the server when online, or from the local garvoria table when
 * offline, and keeps the chosen default garvoria in GarvoRiaPrefs and in that table.
 */
class MyGarvoRiaActivity : BaseActivity(), GarvoRiaView,GarvoriaActions{

    lateinit var  recyclerView: RecyclerView
    lateinit var  savebutton: TextView
    lateinit var  savebuttonbottom: Button
    lateinit var brarozaDatabase: BraroZaDataBase
    lateinit var  presenter: GarvoRiaPresenter
    lateinit var progressLayout: ProgressBar
    lateinit var  garvoRiaAdapter:GarvoriaAdapter
    lateinit var  consnodata: ConstraintLayout
    /**
     * The row getDefaultGarvoria returned at the latest read. Both IO coroutines below overwrite
     * it, and onGarvoriaListLoaded uses it to carry the old default over to the new rows.
     */
    var selectedGarvoria: GarvoriaEntity? = null

    private lateinit var firstButton: Button
    private lateinit var secondButton: Button

    /**
     * Server cards from the latest onGarvoRiaListResponse. It is cleared and refilled on each
     * call, and emptied again by onFailure.
     */
    private val responseBraroza = ArrayList<GarvoRiaDetail>()
    /**
     * Entity list behind the table view. onGarvoriaListLoaded replaces the reference, while
     * displayDeviceBraroza and showBraroza change its contents in place.
     */
    var garvoriaListData = ArrayList<GarvoriaEntity>()
        private set
    /**
     * Name or description, number, type and status of each shown card, saved to GarvoRiaPrefs
     * through setGarvoriaList. Each writer clears it before rebuilding, because showBraroza only
     * appends.
     */
    private val garvoriaItems = ArrayList<GarvoRiaRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_rail_card)
        recyclerView = findViewById(R.id.recy_data)
        savebutton = findViewById(R.id.save_button1)
        savebuttonbottom = findViewById(R.id.save_button_bottom)
        consnodata = findViewById(R.id.cons_no_rail_card)
        progressLayout = findViewById(R.id.progressLayout)
        firstButton = findViewById(R.id.first_button)
        secondButton = findViewById(R.id.second_button)
        val noGarvoRiaLayout = findViewById<ConstraintLayout>(R.id.cons_no_rail_card)
        val frameLayout = findViewById<FrameLayout>(R.id.frame_layout)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        brarozaDatabase = BraroZaDataBase.getInstance(this@MyGarvoRiaActivity)

        ActivityInjector.inject(this)

        // Nothing in this class assigns presenter, so it must already be set when this line runs;
        // reading an unset lateinit property throws UninitializedPropertyAccessException.
        presenter.attachView(this)

        savebutton.setOnClickListener{
            val intent = Intent(this@MyGarvoRiaActivity, AddGarvoRiaViewssActivity::class.java)
            startActivity(intent)
        }

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "My Braroza"
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setTitle("My Braroza")
        toolbar.setContentInsetsRelative(20, 20)
        println("apicalledgdeee")
        savebuttonbottom.setOnClickListener {
            val intent = Intent(this@MyGarvoRiaActivity, AddGarvoRiaViewssActivity::class.java)
            startActivity(intent)
        }
        // The bottom button stays hidden until a non-empty list is shown.
        savebuttonbottom.visibility = GONE
        // The railcard purchase, which MyAccountContainerActivity opens at its first screen.
        firstButton.setOnClickListener {
            startActivity(Intent(this, MyAccountContainerActivity::class.java).putExtra("key_string", "fromGarvoriaActivity"))
        }
        // Renewing buys the railcard again: the purchase asks whether one is still in date.
        secondButton.setOnClickListener { firstButton.performClick() }

        GarvoRiaPrefs.getInstance(this@MyGarvoRiaActivity).getAccessToken()
        isNetworkAvailable(this)
    }

    override fun onResume() {
        super.onResume()
        val prefs = GarvoRiaPrefs.getInstance(this)
        val savedToken = prefs.getAccessToken()

        val connectivityManager =
            getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // isConnected is false when there is no active network, because getNetworkCapabilities
        // then gives null and the comparison with true fails.
        val isConnected =
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        // All three views are hidden until a load result picks between the list and the no-data
        // layout.
        recyclerView.visibility = GONE
        savebuttonbottom.visibility = GONE
        consnodata.visibility = GONE

        if (isConnected) {
            // A missing token is passed on as an empty string, so the presenter is asked to load
            // whenever the device is online.
            if (savedToken != null) {
                presenter.loadBraroza(savedToken)
            } else {
                presenter.loadBraroza("")
            }
        }else{
            displayDeviceBraroza()
        }
    }

    override fun onGarvoRiaListResponse(obj: CardResponse) {

        // Both lists are rebuilt from scratch; a null data block or a null braroza list is treated
        // like an empty list.
        responseBraroza.clear()
        garvoriaItems.clear()
        val dataContainer = obj.data

        if (dataContainer != null) {

            val listFromApi = dataContainer.braroza

            if (listFromApi != null) {

                responseBraroza.addAll(listFromApi)

            }
        }

        if (responseBraroza.size > 0) {
            recyclerView.visibility = VISIBLE
            savebuttonbottom.visibility = VISIBLE
            consnodata.visibility = GONE
        } else {
            // An empty server list also clears the stored token, the saved garvoria number and the
            // default type.
            val prefs = GarvoRiaPrefs.getInstance(this)
            prefs.setAccessToken("")
            prefs.setValue("")
            prefs.setSaveDefaultGarvoriaType("")
            recyclerView.visibility = GONE
            savebuttonbottom.visibility = GONE
            consnodata.visibility = VISIBLE
        }

        val prefs = GarvoRiaPrefs.getInstance(this)
        prefs.getValue()

        prefs.setGarvoriaList(garvoriaItems)

        // counter is the next front slot for a card whose number matches the saved default.
        var counter=0

        // Move the saved default garvoria to the front of the list
        for (i in 0 until responseBraroza.size) {

            val x = responseBraroza.get(i)

            garvoriaItems.add(
                GarvoRiaRequest(
                    x.garvoriaName.toString(),
                    x.garvoriaNumber.toString(),
                    x.garvoriaType.toString(),
                    x.status.toString()
                )
            )
            if (x.garvoriaNumber.toString().equals(prefs.getValue().toString())) {
                // Example: cards A, B, C with the saved number equal to C's. At i = 2, C is
                // removed and reinserted at 0, giving C, A, B, and counter becomes 1. Removing and
                // inserting keeps the size, so the loop bound stays valid. The summary row was
                // added before the move, so garvoriaItems keeps the server order.
                if (i != counter) {
                    responseBraroza.removeAt(i)
                    responseBraroza.add(counter, x)
                }
                counter++
            }
        }

        prefs.setGarvoriaList(garvoriaItems)

        // The adapter is built from garvoriaListData, the entity list, not from responseBraroza.
        garvoRiaAdapter = GarvoriaAdapter(this, garvoriaListData, this)

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        recyclerView.adapter = garvoRiaAdapter
    }

    /**
     * Returns true only when an active network exists and reports internet capability; this is the
     * same test onResume makes inline.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return when {
            capabilities == null -> false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> true
            else -> false
        }
    }

    override fun onGarvoriaListLoaded(obj: AccountInfoResponse) {
        // The field now points at the response's own list, so the in-place clear and addAll in
        // displayDeviceBraroza also change that list.
        garvoriaListData = obj.garvoriaDetailModel.garvoriaEntities

        // copy() gives separate entity objects, so the isChecked flags set below go into the table
        // without touching garvoriaListData's objects.
        val clonedList = ArrayList<GarvoriaEntity>(garvoriaListData.size)
        garvoriaListData.forEach {
            clonedList.add(it.copy())
        }

        // With no cards at all, the saved default number and type are cleared at once, before any
        // table work.
        if (garvoriaListData.isEmpty()){
            val prefs = GarvoRiaPrefs.getInstance(this)
            prefs.setValue("")
            prefs.setSaveDefaultGarvoriaType("")
        }

        lifecycleScope.launch(Dispatchers.IO) {

            // The old default is read before deleteAll, because once the table is emptied there is
            // no row left to find.
            selectedGarvoria = brarozaDatabase.garvoriaDao().getDefaultGarvoria()

            brarozaDatabase.garvoriaDao().deleteAll()

            val currentPrefs = GarvoRiaPrefs.getInstance(this@MyGarvoRiaActivity)

            currentPrefs.getSaveDefaultGarvoriaType()

            // The saved number is taken before it may be cleared, so the first pair of checks
            // below still compares against the old default.
            val currentSavedId = currentPrefs.getValue().orEmpty()

            // When the table had a default, the prefs are cleared here. They are written again
            // only if the loop finds a matching card that qualifies; otherwise they stay empty.
            if (selectedGarvoria!=null) {
                currentPrefs.setValue("")
                currentPrefs.setSaveDefaultGarvoriaType("")
            }

            // These are fixed-width yyyy-MM-dd and yyyy-MM-dd'T'HH:mm:ss strings. They are
            // compared as text with startDate and garriVexEndTimeDetail: a card must start today
            // or earlier and end after the current time.
            val journeyDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val todayWithTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date())

            // Mark active braroza, and 16-17 braroza that are still valid, as checked
            clonedList.forEach { item ->
                if (currentSavedId.startsWith(item.garvoriaNumber) && item.status == "active") {
                    // A card is checked from prefs when the saved number starts with its number
                    // and the card is active. It is also checked if it is a garvoria1617 card that
                    // has started, has not ended and is not hotlisted.
                    item.isChecked = true
                } else if (currentSavedId.startsWith(item.garvoriaNumber)
                    && item.startDate <= journeyDate
                    && item.garvoriaType == "garvoria1617"
                    && item.garriVexEndTimeDetail.isNotEmpty()
                    && item.garriVexEndTimeDetail > todayWithTime
                    && item.status != "hotlisted"
                ) {
                    item.isChecked = true
                }

                // The second rule follows the table's old default. A card with the same number and
                // type that passes the same active or still-valid garvoria1617 test is checked,
                // and its number and type are written back to prefs.
                selectedGarvoria?.let { selected ->
                    if (item.garvoriaType == selected.garvoriaType &&
                        item.status == "active"
                    ) {
                        if (selected.garvoriaNumber == item.garvoriaNumber) {
                            item.isChecked = true
                            currentPrefs.setValue(item.garvoriaNumber)
                            currentPrefs.setSaveDefaultGarvoriaType(item.garvoriaType)
                        }
                    } else if (item.garvoriaType == selected.garvoriaType &&
                        item.startDate <= journeyDate &&
                        item.garvoriaType == "garvoria1617" &&
                        item.garriVexEndTimeDetail.isNotEmpty() &&
                        item.garriVexEndTimeDetail > todayWithTime &&
                        item.status != "hotlisted"
                    ) {
                        if (selected.garvoriaNumber == item.garvoriaNumber) {
                            item.isChecked = true
                            currentPrefs.setValue(item.garvoriaNumber)
                            currentPrefs.setSaveDefaultGarvoriaType(item.garvoriaType)
                        }
                    }
                }
            }

            // Rows go back with the flags just set; every old row was deleted above, so the table
            // now holds only this list.
            brarozaDatabase.garvoriaDao().insertAll(clonedList)

            // The redraw touches views, so it moves to the main thread, where displayDeviceBraroza
            // reads these rows back.
            withContext(Dispatchers.Main) {
                displayDeviceBraroza()
            }
        }
    }

    private fun displayDeviceBraroza() {

        // Cleared first because showBraroza only appends to this list.
        garvoriaItems.clear()
        // lifecycleScope runs on the main thread up to the first suspension, so the code after
        // launch runs before the database read ends and shows the current garvoriaListData at
        // first.
        lifecycleScope.launch {

            // The progress bar shows while getAll runs on IO, and is hidden once the read returns
            // or throws.
            showProgress()
             var garvoriaListDatas: List<GarvoriaEntity>? = null

            try {

                 // The result of getAll replaces garvoriaListData only when it is non-empty.
                 garvoriaListDatas =
                    withContext(Dispatchers.IO) {
                        brarozaDatabase.garvoriaDao().getAll()
                    }

                hideProgress()

                withContext(Dispatchers.Main) {

                    // An empty or null read keeps the current garvoriaListData and shows the
                    // no-data layout instead of the list.
                    if (garvoriaListDatas != null && !garvoriaListDatas!!.isEmpty()) {
                        garvoriaListData.clear()
                        Log.i("if","data not empty")
                        garvoriaListData.addAll(garvoriaListDatas as ArrayList)

                        // Rebuild the saved list from the rows just read.
                        garvoriaItems.clear()
                        showBraroza(garvoriaListData)

                        val clonedList = ArrayList<GarvoriaEntity>(garvoriaListData.size)
                        garvoriaListData.forEach {
                            clonedList.add(it.copy())
                        }

                        // By the time this posted block runs, the code at the end of this method
                        // has already replaced garvoRiaAdapter, so the clones go to that newer
                        // adapter.
                        recyclerView.post {
                            garvoRiaAdapter.setBraroza(clonedList)
                        }

                        recyclerView.visibility = VISIBLE
                        savebuttonbottom.visibility = VISIBLE
                        consnodata.visibility = GONE

                    } else {
                        Log.i("else","data empty")
                        recyclerView.visibility = GONE
                        savebuttonbottom.visibility = GONE
                        consnodata.visibility = VISIBLE
                    }

                }
            } catch (exception: Exception) {
                // A failed read only hides the progress bar; the views keep whatever the
                // synchronous part below set.
                withContext(Dispatchers.Main) {
                    hideProgress()
                }
            }

        }

        showBraroza(garvoriaListData)

        val prefs = GarvoRiaPrefs.getInstance(this)
        prefs.getValue()
        prefs.setGarvoriaList(garvoriaItems)

        // The adapter gets copies rather than garvoriaListData's own objects. It is rebuilt on
        // every call, and the read above later refreshes it through setBraroza.
        val clonedList = ArrayList<GarvoriaEntity>(garvoriaListData.size)
        garvoriaListData.forEach {
            clonedList.add(it.copy())
        }

        garvoRiaAdapter =
            GarvoriaAdapter(this, clonedList, this)

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = garvoRiaAdapter

    }

    override fun showProgress() {
        progressLayout.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressLayout.visibility = View.GONE
    }

    override fun onAddGarvoRiaResult(obj: GarvoRiaLoadEvent) {
    }

    override fun onGarvoriaErrorEvent(obj: GarvoRiaErrorEvent) {
    }

    /**
     * An error empties the saved summary list and shows the no-data layout; the list and the
     * bottom button are not touched here.
     */
    override fun onErrors(errors: List<FGErrorCode?>) {
        garvoriaItems.clear()
        val prefs = GarvoRiaPrefs.getInstance(this)
        consnodata.visibility = VISIBLE
        prefs.setGarvoriaList(garvoriaItems)
    }

    /**
     * Besides emptying the saved list, this clears the stored token, so the next online onResume
     * sends an empty token. The adapter is rebuilt over garvoriaListData, which can still hold
     * rows from an earlier load.
     */
    override fun onFailure(exception: Throwable) {
        val prefs = GarvoRiaPrefs.getInstance(this)

        prefs.setAccessToken("")

        garvoriaItems.clear()
        prefs.setGarvoriaList(garvoriaItems)
        consnodata.visibility = VISIBLE

        responseBraroza.clear()

        garvoRiaAdapter = GarvoriaAdapter(this, garvoriaListData, this)

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        recyclerView.adapter = garvoRiaAdapter

    }

    /**
     * Only the saved summary list is emptied; no view changes.
     */
    override fun onDownloadCodeError(exception: Exception) {
        garvoriaItems.clear()
        val prefs = GarvoRiaPrefs.getInstance(this)
        prefs.setGarvoriaList(garvoriaItems)

    }

    override fun onRegisterGarvoRiaResult(obj: GarvoRiaUpdateEvent) {
    }

    override fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        message: String?,
        action: String?,
        onYesClick: (() -> Unit)?,
        onNoClick: (() -> Unit)?
    ) {
    }

    /**
     * The loop reads garvoriaListData by the size of the argument, so the argument must not be
     * longer than garvoriaListData. At the call in displayDeviceBraroza they are the same list.
     */
    override fun showBraroza(brarozaListFromAdapter: ArrayList<GarvoriaEntity>) {

        // Visibility follows the argument's size alone.
        if (brarozaListFromAdapter.size > 0) {

            recyclerView.visibility = VISIBLE

            savebuttonbottom.visibility = VISIBLE

            consnodata.visibility = GONE

            hideProgress()

        } else {

            GarvoRiaPrefs.getInstance(this@MyGarvoRiaActivity)

            recyclerView.visibility = GONE
            savebuttonbottom.visibility = GONE
            consnodata.visibility = VISIBLE
        }

        val prefs = GarvoRiaPrefs.getInstance(this@MyGarvoRiaActivity)

        // counter is the next front slot for a card matching the saved default.
        var counter=0

        // Move the saved default garvoria to the front of the list
        for (i in 0 until brarozaListFromAdapter.size ) {

            // Rows come from garvoriaListData by index, and the argument only sets the count. Each
            // summary row uses description in place of a name and is added before any move, so
            // garvoriaItems keeps the table order.
            val x = garvoriaListData.get(i)

            garvoriaItems.add(
                GarvoRiaRequest(
                    x.description.toString(),
                    x.garvoriaNumber.toString(),
                    x.garvoriaType.toString(),
                    x.status.toString()
                )
            )

            // The same move-to-front as in onGarvoRiaListResponse, applied to garvoriaListData.
            if (x.garvoriaNumber.toString().equals(prefs.getValue().toString())) {
                if (i != counter) {
                    garvoriaListData.removeAt(i)
                    garvoriaListData.add(counter, x)
                }
                counter++
            }

        }
        // Saved after the loop, so prefs receive whatever the caller left in garvoriaItems plus
        // the rows added here.
        prefs.setGarvoriaList(garvoriaItems)
    }

    /** The default card's writes run one after another, in the order the list asks for them. */
    private val garvoriaWrites = Dispatchers.IO.limitedParallelism(1)

    override fun updateDefaultGarvoria(
        garvoriaEntity: GarvoriaEntity,
        checked: Boolean,
    ) {

        lifecycleScope.launch(garvoriaWrites) {
            // The flag is set on the caller's own object before the write, so that object and its
            // row agree. The serial dispatcher runs this only after any write queued earlier has
            // finished.
            garvoriaEntity.isChecked = checked

            brarozaDatabase.garvoriaDao().update(garvoriaEntity)

        }

    }

    /**
     * Only the row returned by getDefaultGarvoria is unchecked. If there is none, nothing is
     * written.
     */
    override fun checkDefaultGarvoriaAndUpdateIt() {
        // Sharing garvoriaWrites with updateDefaultGarvoria means an uncheck launched before a
        // check finishes its read and write first. It therefore cannot clear the row that the
        // later call checks.
        lifecycleScope.launch(garvoriaWrites) {
            selectedGarvoria = brarozaDatabase.garvoriaDao().getDefaultGarvoria()

            if (selectedGarvoria != null) {
                selectedGarvoria!!.isChecked = false
                brarozaDatabase.garvoriaDao().update(selectedGarvoria!!)
            }

        }
    }

}
