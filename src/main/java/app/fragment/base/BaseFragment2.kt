/*
 * Serves as the abstract base for the app's fragments, adding shared toolbar, account-menu,
 * error-dialog, screenshot-blocking and smartcard-result handling on top of the Android fragment
 * lifecycle. onCreate registers the child fragment manager, runs initViews and fetches an
 * activity-scoped view model. onViewCreated and onHiddenChanged install the fragment's toolbar as
 * the action bar. onCreateOptionsMenu adds the My Account item and keeps its badge in step with
 * the orders count. Results from the account screen come back through onActivityResult and may log
 * out or switch tabs. Smartcard load outcomes reach the overridable onErrorReceived and
 * onPaymentResult hooks.
 */
package app.fragment.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selridex.feature.seatpicker.mvp.SeatPickerFragment
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.controller.BottomBarHostBaseActivity as BottomBarHostActivityBase
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.net.models.UserFriendlyException
import com.firsthulltrains.R
import authflow.AuthDao
import config.ConfigManager
import fragment.FragmentManagerHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import orders.MyOrdersManager
import errors.ErrorDialogs
import util.IntentUtils
import app.attrs.ErrorHandler
import app.payment.PaymentResult
import app.welvimex.viewmodel.ItsoSmartcardViewModel
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import wallet2.PendingBookingStore
import wallet2.pendingBookingStore

abstract class BaseFragment2 : Fragment(), ErrorHandler {
    @Inject
    lateinit var authDao: AuthDao
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var intentUtils: IntentUtils

    protected var dialog: AlertDialog? = null

    /**
     * Badge collector from the latest onCreateOptionsMenu, kept so a rebuilt menu cancels the
     * previous collector instead of stacking a second one.
     */
    private var badgeJob: Job? = null

    /**
     * Fetched from the activity's ViewModelProvider, so every fragment in the same activity shares
     * this one instance; it is set only after initViews has run.
     */
    protected lateinit var viewModel: FragmentViewModel

    protected fun startMyAccount(requestCode: Int) {
        MyAccountContainerActivity.openFromFragment(this, requestCode)
    }

    protected fun startMyAccountWithExtras(requestCode: Int, passengerNumber: Int, passengerFareCode: String, selectedIndex: Int) {
        MyAccountContainerActivity.openWithDelivery(this, requestCode, passengerNumber, passengerFareCode, selectedIndex)
    }

    protected fun openMyAccountForResult(requestCode: Int) {
        MyAccountContainerActivity.openGarvoriaFromFragment(this, requestCode)
    }

    protected abstract fun initViews()

    /** The ways loading a ticket onto a smartcard can fail. */
    enum class ErrorType {
        /** NFC is switched off, so no card can be read. */
        NFC_DISABLED,
        /** The ticket could not be written to the card. */
        LOAD_FAILED
    }

    /** The direct-fulfilment ticket last offered for loading onto a smartcard. */
    private var smartcardTicket: DirectFulfillmentTicket? = null

    protected fun getSmartcardInfo(): DirectFulfillmentTicket? = smartcardTicket

    /** Where the booking that the wallet opens next is kept. */
    protected fun getPreferences(): PendingBookingStore = pendingBookingStore()

    /**
     * Keeps [ticket] as the one to load onto a smartcard and follows the activity's load of it
     * (the load dialog is ItsoTicketFragment, over [getSmartcardInfo]): a failure reaches
     * [onErrorReceived], any other outcome [onPaymentResult].
     */
    protected fun openDirectFulfillmentTicket(ticket: DirectFulfillmentTicket) {
        smartcardTicket = ticket
        // Activity-scoped, so the load dialog and this fragment see the same LiveData.
        val smartcard = ViewModelProvider(requireActivity()).get(ItsoSmartcardViewModel::class.java)
        // LiveData replays its latest value to a new observer, so the old outcome is cleared
        // first; otherwise a result from an earlier load would fire the hooks at once.
        smartcard.result.value = null
        // Dropping this fragment's earlier observers means repeated calls leave one observer per
        // LiveData, and each outcome is delivered once.
        smartcard.result.removeObservers(viewLifecycleOwner)
        smartcard.isNfcDisabled.removeObservers(viewLifecycleOwner)
        smartcard.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                null -> Unit
                is ItsoSmartcardViewModel.Result.Failed -> onErrorReceived(ErrorType.LOAD_FAILED)
                ItsoSmartcardViewModel.Result.Success -> onPaymentResult(PaymentResult.Outcome.SUCCESS)
                ItsoSmartcardViewModel.Result.MovedEarly -> onPaymentResult(PaymentResult.Outcome.MOVED_EARLY)
                ItsoSmartcardViewModel.Result.Unknown -> onPaymentResult(PaymentResult.Outcome.UNKNOWN)
            }
        }
        // Only an explicit true reports an error; false and null are ignored.
        smartcard.isNfcDisabled.observe(viewLifecycleOwner) { disabled ->
            if (disabled == true) onErrorReceived(ErrorType.NFC_DISABLED)
        }
    }

    /**
     * Empty by default; subclasses override it to react to smartcard failures.
     */
    open fun onErrorReceived(error: ErrorType) {
    }

    open fun onPaymentResult(isSuccess: PaymentResult.Outcome) {
    }

    /**
     * Subclasses return true to set FLAG_SECURE on the activity window while they are resumed.
     */
    protected open fun isScreenshotBlocked(): Boolean = false

    fun isActiveFragment(): Boolean {
        // work out if the activity has a fragment at the top of the stack
        val activeFragmentTag = (activity as? BaseActivity)?.getActiveFragmentTag()
        // If the host is not a BaseActivity and the parent is not a BaseFragment2, both sides are
        // null, the test passes and the tab check decides the result.
        return if ((activeFragmentTag == (parentFragment as? BaseFragment2)?.className)) {
            // work out if the tab has a fragment at the top of the stack
            val activeTabTag = (parentFragment as? TabHostFragment)?.getActiveTabTag()
            // className is never null, so a missing TabHostFragment parent or null tab tag gives
            // false.
            activeTabTag == this.className
        } else {
            false
        }
    }

    protected fun showError(userFriendlyException: UserFriendlyException) {
        // Skips the dialog once the fragment is detached, because no context is left to build it.
        if (isAdded && context != null) {
            showErrorDialog(userFriendlyException, null, null, null, null)
        }
    }

    protected fun openLink(link: String) {
        intentUtils.openLink(context, link)
    }

    override fun showErrorDialog(errorMessage: UserFriendlyException, positiveButton: String?, negativeButton: String?, positiveListener: (() -> Unit)?, negativeListener: (() -> Unit)?) {
        ErrorDialogs.show(this, errorMessage, positiveButton, negativeButton, positiveListener, negativeListener)
    }

    /**
     * Scope is tied to the view, so launched work is cancelled when the view is destroyed; calling
     * this before the view exists throws IllegalStateException.
     */
    override fun provideCoroutineScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    protected open fun updateScreenshotFlags() {
        // With no activity attached there is no window, so nothing is changed.
        val activity: Activity? = activity ?: return
        if (isScreenshotBlocked()) {
            Logger.log("%s screenshots are disabled", javaClass.simpleName)
            // The flag covers the whole activity window, not only this fragment's view.
            activity!!.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            Logger.log("%s screenshots are enabled", javaClass.simpleName)
            activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    val className: String
        get() = this.javaClass.name

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // 52: request code of the My Account screen
        if (requestCode == 52 && resultCode == Activity.RESULT_OK) {
            // Assumes RESULT_OK always comes with an intent; a missing "action" extra reads as 0
            // and matches no branch.
            val action = intent!!.getIntExtra("action", 0)
            val activity = activity

            when (action) {
                1 -> {
                    // Logs out, marks a call-to-action pending and, on a bottom-bar host, returns
                    // to the home tab.
                    authDao.logout()

                    BottomBarHostActivityBase.ctaPending = true
                    if (activity is BottomBarHostActivityBase) {
                        activity.showHomeTab()
                    }
                }
                20 -> {
                    // ctaPending is set for any host, but the tab change runs only when the
                    // activity is a BottomBarHostActivity.
                    BottomBarHostActivityBase.ctaPending = true
                    if (activity is BottomBarHostActivity) {
                        BottomBarHostActivity.pendingTab = -1
                        (activity as BottomBarHostActivityBase).selectPendingTab()
                    }
                }
            }
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentManagerHelper.register(childFragmentManager)
        // Runs before viewModel is assigned, so an initViews that reads viewModel throws
        // UninitializedPropertyAccessException.
        initViews()
        viewModel = ViewModelProvider(requireActivity()).get(FragmentViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates only when the menu lacks the account item, so an item added by the activity or
        // another fragment is not duplicated.
        if (menu.findItem(R.id.my_account) == null) {
            inflater.inflate(R.menu.menu_toolbar_actions, menu)
        }
        val myAccountMenuItem = menu.findItem(R.id.my_account)

        // Clicks land on the custom action view, which bypasses onOptionsItemSelected, so the
        // action view needs its own listener.
        myAccountMenuItem.actionView?.setOnClickListener { onMyAccountClick(this, it) }

        val badgeView = myAccountMenuItem.actionView?.findViewById<TextView>(R.id.badgeTextView)

        badgeJob?.cancel()
        badgeJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED and restarts collection on each
            // return to STARTED, so the badge stays current.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MyOrdersManager.ordersCountFlow().collect { count ->
                    if (count > 0) {
                        // A count of 150 shows "99+", a count of 7 shows "7", and a count of 0 or
                        // less hides the badge.
                        badgeView?.text = if (count > 99) "99+" else count.toString()
                        badgeView?.visibility = View.VISIBLE
                    } else {
                        badgeView?.visibility = View.GONE
                    }
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun onMyAccountClick(fragment: BaseFragment2, view: View?) {
        fragment.openMyAccountForResult(52)
    }

    @CallSuper
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // A fragment shown again after being hidden keeps its view, so it reclaims the action
            // bar from whichever fragment set it meanwhile.
            view?.findViewById<Toolbar>(R.id.toolbar)?.let {
                (activity as? AppCompatActivity)?.setSupportActionBar(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.my_account) {
            // Request code 52 is the one onActivityResult checks, so the account screen's result
            // reaches that handler.
            openMyAccountForResult(52)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so each fragment re-applies its own screenshot choice to the shared
        // window.
        updateScreenshotFlags()
    }

    override fun onStop() {
        // The reference is kept after dismissal; only the visible dialog is closed.
        dialog?.let {
            if (it.isShowing()) {
                it.dismiss()
            }
        }
        super.onStop()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            (activity as? AppCompatActivity)?.apply {
                setSupportActionBar(toolbar)
                // Clears the default title that setSupportActionBar would otherwise display.
                supportActionBar?.setTitle("")
            }
            // Only fragments with a toolbar take part in the options menu, so onCreateOptionsMenu
            // runs just for them.
            setHasOptionsMenu(true)
        }

        val activity = activity
        if (activity is BottomBarHostActivityBase) {
            activity.apply {
                // Tabs are disabled only while a SeatPickerFragment is shown
                setTabsEnabled(this@BaseFragment2 !is SeatPickerFragment)
                // Back arrow drawable for the action bar
                supportActionBar?.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material)
            }
        }
    }

    companion object {
        @JvmStatic
        fun hideKeyboard(context: Context?) {
            if (context != null) {
                val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Casts the context to Activity to reach its window; the decor view's token
                // identifies the window whose keyboard is hidden.
                val window = (context as Activity).window
                val view = window.decorView
                val windowToken = view.windowToken
                // Zero passes no hide flags to hideSoftInputFromWindow.
                val hideSoftInputMethod = 0
                inputManager.hideSoftInputFromWindow(windowToken, hideSoftInputMethod)
            }
        }
    }
}
