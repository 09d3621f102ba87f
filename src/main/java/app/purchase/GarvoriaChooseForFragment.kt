/*
 * Shows two choices whose text is built from the garvoria name stored in GarvoRiaPrefs, and hands
 * the same prefs object to the presenter while the view is set up. Tapping either buy now or
 * option one opens GarvoriaDetailsFragment4 through MyAccountContainerActivity. Option one is
 * checked only while that fragment is requested, and it is cleared again right after and in
 * onResume. Option two cannot be tapped. A back key listener that notifies the presenter is
 * installed only when the fragment is already visible and resumed while its view is being created.
 */
package app.purchase

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bindings.GarvoriaChooseForBinding
import base.BaseFragment
import app.resources.StringRes
import fu.viewBinding
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs

class GarvoriaChooseForFragment : BaseFragment() {

    interface ChooseForListener

    companion object {}

    /**
     * Must be assigned before onViewCreated, where initialize is called on it, or the lateinit
     * access throws.
     */
    lateinit var presenter: PurchaseGarvoriaPresenter

    /**
     * Null unless the attaching context implements ChooseForListener.
     */
    private var listener: ChooseForListener? = null

    /**
     * Built by bind on the fragment's view, so onCreateView must return a GarvoriaChooseForBinding
     * root.
     */
    private val binding by viewBinding(GarvoriaChooseForBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ChooseForListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflated root is the view that the viewBinding delegate later wraps with bind.
        val view = GarvoriaChooseForBinding.inflate(inflater, container, false).root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userPrefs = GarvoRiaPrefs(requireContext())
        val data = userPrefs.getGarvoriaName()


        presenter.initialize(userPrefs)

        binding.header.closeButton.setOnClickListener { onBackClicked(it) }


        // The back key listener is set only if all three conditions hold at this moment, so a view
        // created before the fragment is resumed gets no listener here.
        if (isVisible && !isHidden && isResumed) {
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            this.view?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Handle back press
                    presenter.onViewStarted()
                    // Returning true consumes the back key, so the default back handling does not
                    // run.
                    return@setOnKeyListener true

                }
                false
            }
        }

        binding.firstOptionText.text = ("The " + data + " " + getString(StringRes.choose_for_first_option))
        binding.secondOptionText.text = ("The " + data + " " + getString(StringRes.choose_for_second_option))

        binding.buyNowButton.setOnClickListener { onBuyNowClicked(it) }
        binding.optionOneRadio.setOnClickListener { onOptionSelected(it) }
        // Option two cannot be selected by a tap.
        binding.optionTwoRadio.isClickable = false
    }

    private fun onBackClicked(it: View) {
        activity?.onBackPressed()
    }


    private fun onBuyNowClicked(it: View) {
        binding.optionOneRadio.isChecked = true
        binding.optionTwoRadio.isChecked = false

        (activity as MyAccountContainerActivity).showFragment(GarvoriaDetailsFragment4(), "BuyNowFragment")
        // Unchecking right after the transaction request means that returning to this screen shows
        // neither option checked. The cast above throws if the host is not
        // MyAccountContainerActivity.
        binding.optionOneRadio.isChecked = false

    }


    private fun onOptionSelected(it: View?) {
        binding.optionOneRadio.isChecked = true
        binding.optionTwoRadio.isChecked = false

        (activity as MyAccountContainerActivity).showFragment(GarvoriaDetailsFragment4(), "BuyNowFragment")
        binding.optionOneRadio.isChecked = false

    }

    override fun onResume() {
        super.onResume()
    // Also clears option one whenever the fragment resumes.
    binding.optionOneRadio.isChecked = false
    }
}
