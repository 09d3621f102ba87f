/*
 * Shows the saved payment cards for one purchase and passes the user's choices to an injected
 * presenter, which calls back through the PaymentCardsView methods. The purchase request comes in
 * the arguments bundle built by newInstance and is handed to the presenter in onViewCreated. On
 * every resume the presenter is attached, then resumes any stored payment, then reloads the cards;
 * on pause it is detached. Confirmation dialogs are kept in the inherited dialog field, and their
 * buttons lead either to presenter actions or to a plain dismiss.
 */
package paymentcards

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentPaymentCardsBinding
import util.IntentUtils
import com.selridex.app.App
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse.EnrollAgreement
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.firsthulltrains.R
import fu.viewBinding
import app.fragment.base.BaseFragment
import javax.inject.Inject
import paymentwebpage.PaymentWebPageFragment
import selvodor.SelvoDorController
import on.NewCardItem
import on.PayWithoutSavingItem
import on.PaymentCardItemMapper
import on.PaymentCardListItem
import on.PaymentCardsAdapter
import on.SavedCardItem
import app.paymentcards.PaymentCardsModule
import app.resources.AppConfig
import dialogs.DialogHelper

class PaymentCardsFragment : BaseFragment(), PaymentCardsView {

    @Inject
    lateinit var presenter: BasePaymentCardsPresenter

    @Inject
    lateinit var paymentCardsAdapter: PaymentCardsAdapter

    @Inject
    lateinit var selvoDorController: SelvoDorController

    @Inject
    lateinit var myAccountConfigProvider: AppConfig

    private val binding: FragmentPaymentCardsBinding by viewBinding(FragmentPaymentCardsBinding::bind)

    /**
     * The lateinit fields above are set only by this call; reading any of them before it runs
     * throws UninitializedPropertyAccessException.
     */
    override fun initViews() {
        // field injection through the app component
        App.getInstance().appComponent.plus(PaymentCardsModule(this)).inject(this)
    }

    override fun showPayWithoutSavingDialog() {
        // With no context, when the fragment is detached, dialog becomes null and nothing is
        // shown. The dialog cannot be cancelled, so the user must pick a button: positive pays
        // without saving, and negative only closes the dialog.
        dialog = context?.let {
            DialogHelper.builder(it)
                .setTitle(R.string.payment_cards_pay_without_saving_dialog_title)
                .setMessage(R.string.payment_cards_pay_without_saving_dialog_message)
                .setPositiveButton(R.string.payment_cards_pay_without_saving_dialog_positive_button, ::onPayWithoutSavingConfirmed)
                .setNegativeButton(R.string.payment_cards_pay_without_saving_dialog_negative_button, ::dismissPayWithoutSaving)
                .setCancelable(false)
                .show()
        }
    }

    override fun showPaymentCards(paymentCards: List<PaymentCardModel>) {
        paymentCardsAdapter.setItems(PaymentCardItemMapper.map(paymentCards).toTypedArray())
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Child 0 is shown while loading and child 1 once loading ends. PaymentCardsPresenter
            // keeps child 0 up for the whole time a resumed payment is being confirmed.
            binding.viewFlipper.displayedChild = 0
        } else {
            binding.viewFlipper.displayedChild = 1
        }
    }

    override fun closeScreen() {
        activity?.onBackPressed()
    }

    override fun showPaymentFailedDialog() {
        dialog = context?.let {
            DialogHelper.builder(it)
                .setTitle(R.string.payment_cards_payment_failed_dialog_title)
                .setMessage(R.string.payment_cards_payment_failed_dialog_message)
                .setPositiveButton(R.string.payment_cards_payment_failed_positive_button, ::dismissPaymentFailed)
                .setCancelable(false)
                .show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item, so this screen has an empty options menu. This callback runs only
        // because onViewCreated calls setHasOptionsMenu(true).
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val _binding = FragmentPaymentCardsBinding.inflate(inflater, container, false)

        return _binding.root
    }

    override fun onPause() {
        presenter.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The view is attached first so the later calls can reach it. resumePayment runs before
        // loadPaymentCards so that PaymentCardsPresenter has already set isPaymentInProgress, and
        // a card load that finishes early does not hide the loading view.
        presenter.attachView(this)
        presenter.resumePayment()
        presenter.loadPaymentCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one used in newInstance. If the arguments or the model are
        // missing, PaymentCardsPresenter has no purchase request, and picking a card or paying
        // without saving then does nothing.
        arguments?.let {
            (it.getParcelable<PurchaseRequestModel>("purchase_request_model"))?.let(presenter::setPurchaseRequest)
        }
        selvoDorController.setTitle(getString(R.string.payment_cards_title))
        setHasOptionsMenu(true)
        // A saved card pays with that card at once, the new-card item first asks whether to save
        // the card, and pay-without-saving goes straight to the web page.
        paymentCardsAdapter.setOnItemClick { item: PaymentCardListItem ->
            when (item) {
                is SavedCardItem -> presenter.onPaymentCardSelected(item.paymentCard)
                is NewCardItem -> presenter.onSaveCardRequested()
                is PayWithoutSavingItem -> presenter.onPayWithoutSavingSelected()
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = paymentCardsAdapter
        }
    }

    override fun showSaveCardDialog() {
        dialog = context?.let {
            DialogHelper.builder(it)
                .setTitle(R.string.payment_cards_save_card_dialog_title)
                .setMessage(R.string.payment_cards_save_card_dialog_message)
                .setPositiveButton(R.string.payment_cards_save_card_dialog_positive_button, ::onSaveCardConfirmed)
                .setNegativeButton(R.string.payment_cards_save_card_dialog_negative_button, ::onSaveCardDeclined)
                .setCancelable(false)
                .show()
        }
    }

    override fun showNoPaymentCards() {
        // PaymentCardsPresenter calls this when loading fails, so the list still offers the
        // mapper's default items.
        paymentCardsAdapter.setItems(PaymentCardItemMapper.defaultItems().toTypedArray())
    }

    override fun showPaymentWebPage(purchaseRequestModel: PurchaseRequestModel, enrollment: EnrollAgreement?, isNewCard: Boolean) {
        // enrollment is non-null only after a new card has been enrolled, and isNewCard tells the
        // web page which flow it is in.
        selvoDorController.navigateTo(PaymentWebPageFragment.newInstance(enrollment, purchaseRequestModel, isNewCard, getString(R.string.payment_webpage_title)))
    }

    override fun sharePaymentLink() {
        // When no URL is configured, nothing is shared.
        myAccountConfigProvider.paymentDetailsUrl?.let {
            IntentUtils.shareText(this, it)
        }
    }

    private fun onPayWithoutSavingConfirmed(di: DialogInterface, i: Int) {
        presenter.onPayWithoutSavingSelected()
    }

    private fun dismissPayWithoutSaving(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    private fun dismissPaymentFailed(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    private fun onSaveCardConfirmed(di: DialogInterface, i: Int) {
        // Starts card enrollment. If enrollment fails, the presenter shows the pay-without-saving
        // dialog instead.
        presenter.onNewCardSelected()
    }

    private fun onSaveCardDeclined(dialog: DialogInterface, i: Int) {
        // Declining to save does not cancel the purchase; payment goes on without a saved card.
        presenter.onPayWithoutSavingSelected()
        dialog.dismiss()
    }

    companion object {
        /**
         * Putting the request in the arguments lets it survive fragment recreation. onViewCreated
         * reads it back with the same key.
         */
        fun newInstance(purchaseRequestModel: PurchaseRequestModel): PaymentCardsFragment {
            val paymentCardsFragment = PaymentCardsFragment()
            val bundle = Bundle().apply {
                putParcelable("purchase_request_model", purchaseRequestModel)
            }
            paymentCardsFragment.arguments = bundle
            return paymentCardsFragment
        }
    }
}
