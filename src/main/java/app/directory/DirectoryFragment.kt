/*
 * Shows a screen of directory menu entries in a RecyclerView under a toolbar, and turns the
 * presenter's callbacks into screens, in-app links and dialogs. onViewCreated sets up the
 * presenter, database and toolbar. It then loads every stored garvoria row on an IO coroutine,
 * flags whether any end date is within a month of today, and builds the adapter on the main thread
 * from the current menuItems. Nested directories open as new instances of this fragment through
 * the host activity. The presenter must be assigned before the view is created.
 */
package app.directory

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AccountRepository
import app.base.BaseFragment
import app.bindings.FragmentDirectoryBinding
import dialogs.DialogHelper
import util.IntentUtils
import app.journey.EditJourneyActions
import login.LoginFragment as LoginScreen
import app.common.navigation.Navigator
import app.garvoria.GarvoriaEntity
import app.renewal.RenewGarvoriaScreen
import app.resources.ResourceIdsPrimary
import app.resources.StringRes
import fu.viewBinding
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.MyGarvoRiaActivity
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import com.selridex.myaccount.roomdb.BraroZaDataBase
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DirectoryFragment() : BaseFragment(), DirectoryView {

    /**
     * Implemented by the host context and picked up in onAttach; if the host does not implement
     * it, progress and dismiss requests do nothing.
     */
    interface FragmentListener {
        fun setProgressVisible(visible: Boolean)
        fun onDismissRequested()
    }

    /**
     * These lateinit fields are not set in this class; reading presenter before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: DirectoryPresenter
    lateinit var navigator: Navigator
    lateinit var repository : AccountRepository
    private var listener: FragmentListener? = null
    var braroza = ArrayList<GarvoriaEntity>()
    lateinit var brarozaDatabase: BraroZaDataBase
    var recentDateFound:Boolean=false


    /**
     * The adapter is refreshed only when the value changes to a non-null list. Before the adapter
     * exists the list is just stored and is read when the adapter is built.
     */
    var menuItems: List<DirectoryMenuItem>? by Delegates.observable(null) { _, old, new ->
        if (old != new && new != null) {
            adapter?.updateDataset(new)
        }
    }
    private var adapter: DirectoryAdapter? = null
    var pageTitle: Int? = null
    private val binding by viewBinding(FragmentDirectoryBinding::bind)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the root is returned; the viewBinding delegate binds to this view again when
        // binding is first read.
        val view = FragmentDirectoryBinding.inflate(inflater, container, false)
        return view.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The token manager is given to the presenter before attachView, so any presenter work
        // started on attach can already use it.
        presenter.initTokenManager(GarvoRiaPrefs(requireContext()))
        brarozaDatabase = BraroZaDataBase.getInstance(requireActivity())

        presenter.attachView(this)

        val toolbar = view.requireViewById<Toolbar>(ResourceIdsPrimary.toolbar)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? AppCompatActivity)?.setTitle(pageTitle ?: StringRes.directory_title)
        // The up arrow only hides the loading indicator through the presenter.
        toolbar.setNavigationOnClickListener(::onNavigateUp)

        // Handle the hardware back key
        if (isVisible && !isHidden && isResumed) {
            // The key listener is installed only if the fragment is already visible and resumed at
            // this point. Focus is requested so the view can receive key events. Back is consumed
            // after hiding loading, and other keys return false so they pass on.
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            this.view?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.hideLoading()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
        // Reads braroza off the main thread. recentDateFound only ever flips to true here, so a
        // single card in the window is enough.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The list is replaced as a whole, so nothing from an earlier load remains.
            braroza = brarozaDatabase.garvoriaDao().getAll() as ArrayList<GarvoriaEntity>
            for ( b in  braroza){
                if (isDateWithinMonth(b.endDate))  recentDateFound = true;
            }



            // Views may be touched only on the main thread. The adapter receives recentDateFound
            // as it stands after the loop and the menu list as it stands now, or an empty list.
            withContext(Dispatchers.Main) {
                val recyclerView = binding.recyclerView
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
                // openDirectory is passed as the adapter's callback for entries that open a nested
                // directory.
                adapter = DirectoryAdapter(menuItems ?: emptyList(), recyclerView.context,recentDateFound ,::openDirectory)
                recyclerView.adapter = adapter
            }
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentListener
    }

    override fun onResume() {
        super.onResume()
        val isAddCardTrue = GarvoRiaPrefs(requireContext()).getAddCardBool()
        if (isAddCardTrue==true)
        {
        }
    }

    /**
     * The tag defaults to the fragment's class name; if the host is not
     * MyAccountContainerActivity, nothing is shown.
     */
    private fun showFragment(fragment: Fragment, tag: String? = null) {
        (activity as? MyAccountContainerActivity)?.showFragment(fragment, tag ?: fragment.javaClass.name)
    }

    private fun openDirectory(directoryData: List<DirectoryMenuItem>, directoryTitle: Int) {
        // The title resource id is put into the tag, so each nested directory gets its own tag.
        showFragment(DirectoryFragment.newInstance(directoryData, directoryTitle), "Directory_$directoryTitle")
    }

    /**
     * Every link callback below routes to the same in-app opener.
     */
    override fun onAboutLinkClicked(url: String) {
        openUrl(url)
    }

    override fun onCookiesLinkClicked(url: String) {
        openUrl(url)
    }

    override fun onLegalLinkClicked(url: String) {
        openUrl(url)
    }

    override fun onPrivacyLinkClicked(url: String) {
        openUrl(url)
    }

    override fun onTermsLinkClicked(url: String) {
        openUrl(url)
    }

    override fun onContactLinkClicked(url: String) {
        openUrl(url)
    }

    override fun onFaqLinkClicked(url: String) {
        openUrl(url)
    }

    override fun onHelpLinkClicked(url: String) {
        openUrl(url)
    }

    override fun onSupportLinkClicked(url: String) {
        openUrl(url)
    }

    override fun openAddGarvoRiaScreen()
    {
        startActivity( Intent(activity, AddGarvoRiaViewssActivity::class.java))
    }
   override fun openMyGarvoRiaScreen()
   {
       startActivity(Intent(activity, MyGarvoRiaActivity::class.java))
   }

    override fun showDirectoryPage() {
        showFragment(EditJourneyActions.newInstance(), EditJourneyActions.javaClass.name)
    }

    override fun setProgressVisible(visible: Boolean) {
        listener?.setProgressVisible(visible)
    }

    override fun onCloseRequested() {
        listener?.onDismissRequested()
    }

    override fun onAddGarvoRiaClicked() {
        showFragment(LoginScreen.newInstance())
    }

    override fun onRenewGarvoRiaClicked() {
        showFragment(RenewGarvoriaScreen.create())
    }

    private fun onNavigateUp(view: View?) {
        presenter.hideLoading()
    }

    /**
     * Parses an ISO yyyy-MM-dd string and throws DateTimeParseException on any other format. Both
     * ends are inclusive: if today is the 15th, the 15th of last month and the 15th of next month
     * both return true, while the 14th of last month does not. minusMonths clamps to the month's
     * last day, so from the 31st it can land on the 30th.
     */
    fun isDateWithinMonth(date: String): Boolean {
        val inputDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val today = LocalDate.now()
        val oneMonthAgo = today.minusMonths(1)
        val oneMonthAhead = today.plusMonths(1)
        return  inputDate.isAfter(oneMonthAgo.minusDays(1)) &&  inputDate.isBefore(oneMonthAhead.plusDays(1))
    }

    override fun onDirectoryUpdated(directoryItems: List<DirectoryMenuItem>) {
        // Only the first non-null list is kept; later calls leave menuItems unchanged once it is
        // set.
        menuItems = menuItems ?: directoryItems
    }

    override fun showAddGarvoRiaDialog()
    {
        // Returns without showing anything when the fragment has no context.
        DialogHelper.DialogBuilder(context ?: return)
            .title(StringRes.add_garvoria_dialog_title)
            .message(StringRes.add_garvoria_dialog_message)
            .positiveButton(StringRes.add_garvoria_dialog_positive, ::onAddGarvoRiaConfirmed)
            .negativeButton(StringRes.add_garvoria_dialog_negative, ::onAddGarvoRiaCancelled)
            .show()
    }

    private fun onAddGarvoRiaConfirmed(dialog: DialogInterface, which: Int)
    {
        // Several stored values are blanked through the shared prefs instance before the presenter
        // is told to clear searches.
        val prefs = GarvoRiaPrefs.getInstance(requireContext())
        prefs.setAccessToken("")
        prefs.setAccessToken("")
        prefs.setAccess("")
        prefs.setValue("")
        prefs.setSaveDefaultGarvoriaType("")
        // Stored garvoria values are blanked before recent searches are cleared.
        presenter.clearRecentSearches()
    }

    private fun onAddGarvoRiaCancelled(dialog: DialogInterface, which: Int)
    {
        // Cancelling asks the presenter to run its resume logic again.
        presenter.onResume()
    }

    private fun openUrl(url: String)
    {
        IntentUtils.openInApp(this, url)
    }

    companion object {
        /**
         * Both arguments are optional. On a fresh instance both fields start null, so the given
         * values are assigned; they are held as plain fields, not in an arguments Bundle. Setting
         * menuItems here triggers the observer, but no adapter exists yet.
         */
        fun newInstance(directoryItems: List<DirectoryMenuItem>? = null, directoryTitle: Int? = null): DirectoryFragment {
            return DirectoryFragment().apply {
                menuItems = menuItems ?: directoryItems
                pageTitle = pageTitle ?: directoryTitle
            }
        }
    }

}
