package app.welvimex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import ixratec.ItsoInjectionModule
import app.binding.LoadItsoTicketBinding
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.net.models.UserFriendlyException
import fu.viewBinding
import javax.inject.Inject
import o6.BaseDialogFragment
import app.welvimex.viewmodel.ItsoSmartcardViewModel
import rt.showErrorDialog

/**
 * A fragment that displays a ticket smartcard and allows the user to load said
 * ticket to their physical smartcard.
 *
 * @param ticket the [DirectFulfillmentTicket] that should be transferred
 *  onto the smartcard.
 * @param textRes the text to use on the confirmation button that the user
 *  presses once the ticket has been loaded. If 0, the button text is left
 *  unchanged.
 * @param unifiedTicket the [UnifiedTicket] to load instead of [ticket], if any.
 */
class ItsoTicketFragment(
        private val ticket: DirectFulfillmentTicket? = null,
        @StringRes private val textRes: Int = 0,
        private val unifiedTicket: UnifiedTicket? = null
) : BaseDialogFragment(), ItsoTicketView {

    @Inject
    lateinit var presenter: ItsoTicketPresenter

    private val binding by viewBinding(LoadItsoTicketBinding::bind)


    /**
     * This dialog can always be dismissed.
     */
    override fun isDismissible(): Boolean {
        return true
    }

    /**
     * Plays the animation to reveal the newly ticketed smartcard.
     */
    private fun playTicketRevealAnimation() {
        // Fades the smartcard out over 300 ms, then fades the loaded view in over another 300 ms,
        // so the reveal takes 600 ms in total.
        binding.smartcardView
                .animate()
                .setDuration(300)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {
                        // INVISIBLE rather than GONE keeps the card's layout space.
                        binding.smartcardView.visibility = View.INVISIBLE

                        binding.ticketLoadedView.apply {
                            reset()
                            // Starts fully transparent before it is made visible, so the 300 ms
                            // fade-in starts from nothing.
                            alpha = 0f
                            visibility = View.VISIBLE

                            animate()
                                    .setDuration(300)
                                    .alpha(1f)
                                    .start()
                        }
                    }

                })
                .start()
    }

    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    private fun onConfirmClick(view: View) {
        dismissDialog()
        // The dialog is dismissed first, then loading is set on the view model.
        viewModel.loading.value = true
    }

    override fun injectDependencies() {
        App.getInstance().appComponent.plus(ItsoInjectionModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), the dialog has lost the ticket
        // that its constructor was given, so it closes and loads nothing.
        if (savedInstanceState != null) return dismiss()

        // A unified ticket takes priority; otherwise the direct ticket is loaded, even when it is
        // null.
        if (unifiedTicket != null) {
            presenter.loadUnifiedTicket(unifiedTicket)
        } else {
            presenter.loadDirectTicket(ticket)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment's view is added to the container separately.
        return LoadItsoTicketBinding.inflate(inflater, container, false).root
    }

    override fun onCodeEnteredClicked(code: String) {
        dismissDialog()
        // Each outcome closes the dialog, then posts exactly one action to the view model.
        viewModel.actions.value = ItsoSmartcardViewModel.Action.CodeEntered(code)
    }

    override fun onCancelled() {
        dismissDialog()
        viewModel.actions.value = ItsoSmartcardViewModel.Action.Cancelled
    }

    override fun onFinished() {
        dismissDialog()
        viewModel.actions.value = ItsoSmartcardViewModel.Action.Finished
    }

    override fun showError(
            userFriendlyException: UserFriendlyException,
            title: String?,
            message: String?,
            positiveAction: (() -> Unit)?,
            negativeAction: (() -> Unit)?
    ) {
        showErrorDialog(userFriendlyException, title, message, positiveAction, negativeAction)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with attachView in onViewCreated, so the presenter is detached whenever the views
        // are gone.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)

        // Hides the smartcard's own button. The close button and the loaded view's button are the
        // only actions.
        binding.smartcardView.binding.button.visibility = View.GONE

        binding.closeButton.setOnClickListener(this::onCancelClick)
        binding.ticketLoadedView.binding.button.apply {
            // Zero means no resource was given, so the button keeps its layout text.
            if (textRes != 0) {
                setText(textRes)
            }
            setOnClickListener(this@ItsoTicketFragment::onConfirmClick)
        }
    }

    /**
     * Notifies the presenter that ticket loading has started.
     */
    override fun startLoading() {
        presenter.onLoadingStarted()
    }

    /**
     * Plays the reveal animation and reports that it has been shown.
     */
    override fun showSuccessAnimation() {
        playTicketRevealAnimation()
        // This is posted as the animation starts, not after the 600 ms reveal ends.
        viewModel.actions.value = ItsoSmartcardViewModel.Action.AnimationShown
    }

    /**
     * Companion object that holds all publicly used launch functions aside from
     * the constructor.
     */
    companion object Launcher {

        /**
         * Convenience method to open the fragment with a [DirectFulfillmentTicket].
         *
         * @param fragmentManager the [FragmentManager] to open the fragment in.
         * @param ticket the ticket to display.
         * @param confirmButtonText the ID of the text to show on the
         *  confirmation button.
         */
        fun showForTicket(
                fragmentManager: FragmentManager,
                ticket: DirectFulfillmentTicket?,
                @StringRes confirmButtonText: Int = 0
        ) {
            ItsoTicketFragment(ticket, confirmButtonText).show(fragmentManager, null)
        }

        fun showForUnifiedTicket(
                fragmentManager: FragmentManager,
                unifiedTicket: UnifiedTicket,
                @StringRes confirmButtonText: Int
        ) {
            // The direct ticket is null because the unified ticket replaces it in onCreate.
            ItsoTicketFragment(null, confirmButtonText, unifiedTicket).show(fragmentManager, null)
        }

    }

}
