/*
 * Drives a customer-details form. It sets up the fields from config and resources, checks after
 * every edit whether the form is complete, and on submit hands a built request to the controller.
 * A click on the toolbar's close icon sends a cancel to the controller instead. A ViewAnimator in
 * the binding switches between loading, content, submitting and error children, and the controller
 * picks which one through the presentation methods. onViewCreated must run first, because it
 * stores the binding that every other view method dereferences.
 */
package app.evrator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.binding.EvraTorDetailsBinding
import config.ConfigManager
import providers.ResourceProvider
import app.evrator.controller.EvraTorDetailsController
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.PostEvraTorDetailsRequest
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model.EvraTorDetailModel
import com.firsthulltrains.R

class EvraTorDetailsPresenter(
    private val controller: EvraTorDetailsController,
    private val resources: ResourceProvider,
    private val config: ConfigManager
) : EvraTorDetailsPresentation, View.OnClickListener {

    /**
     * Null before onViewCreated and after clearBinding. The non-null assertion in getBinding makes
     * any view access in those windows throw NullPointerException.
     */
    private var binding: EvraTorDetailsBinding? = null
    private var photocardRequired: Boolean = false
    /**
     * Holds the exact list given to the title picker, so indexOf in showCustomerDetails matches
     * picker positions, including the blank first entry when a title is optional.
     */
    private var titles: List<String> = emptyList()

    private fun getBinding() = binding!!
    private fun getContent() = getBinding().viewEvraTorDetailsContent

    override fun onViewCreated(
        binding: EvraTorDetailsBinding,
        savedInstanceState: Bundle?,
        photocardRequired: Boolean
    ) {
        this.binding = binding
        setupToolbar()
        // Kept for isFormValid, which runs on every later edit and on submit.
        this.photocardRequired = photocardRequired
        getContent().toolbarLayout.title.text =
            resources.getString(R.string.seasoncustomerdetails_header_title)

        val titles = resources.getStringArray(R.array.register_titles).toMutableList()
        // A blank first entry lets an optional title stay unset
        if (!config.isCustomerTitleRequired()) {
            titles.add(0, "")
        }

        if (!photocardRequired) {
            getContent().photocardInputLayout.hint = resources.getString(R.string.season_customer_details_photocard_optional)
        }

        // When Pico is enabled the postcode field is hidden, and both isFormValid and the submit
        // request skip it, so the hidden field cannot block submission.
        getContent().postcodeInputLayout.visibility = if (config.isPicoEnabled()) View.GONE else View.VISIBLE

        this.titles = titles.toList()
        // Picking a title clears any error shown on the title layout.
        getContent().evraTorDetailsTitle.setItems(this.titles) {
            getContent().titleLayout.error = null
        }

        getContent().buttonContainerStatefulState.buttonLabel.text =
            resources.getString(R.string.season_customer_details_continue)
        // Sets the first enabled state before the watchers are attached, so an empty form starts
        // with a disabled button.
        updateSubmitButton()
        bindSubmitClick()
        addFieldWatchers()
    }

    override fun clearBinding() {
        binding = null
    }

    override fun showCustomerDetails(details: EvraTorDetailModel?) {
        // indexOf gives -1 when details or its title is null, or when the title is not in the
        // list. For example, with titles ["", "Mr", "Ms"], "Ms" selects position 2.
        getContent().evraTorDetailsTitle.setSelection(titles.indexOf(details?.title))
        getContent().evraTorDetailsInitials.setText(details?.initials)
        getContent().evraTorDetailsSurname.setText(details?.surname)
        getContent().evraTorDetailsPhotocard.setText(details?.photoCardId)
        getContent().evraTorDetailsPostcode.setText(details?.postCode)
        // Loaded details switch the animator to the content child.
        setLoading(false)
    }

    override fun showLoggedInUser(username: String?) {
        // A null username hides the label. A non-null one sets the text but leaves visibility as
        // it is, so a label hidden earlier stays hidden.
        username?.let {
            getContent().buttonContainerStatefulState.loggedInState.text =
                resources.getFormattedString(R.string.signin_by_user, username)
        } ?: run {
            getContent().buttonContainerStatefulState.loggedInState.visibility = View.GONE
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Child 0 shows while loading and child 1 once content is ready. showSubmitting and
        // showErrorState use children 2 and 3 of the same animator.
        getBinding().buttonContainerStatefulViewAnimator.displayedChild = when (isLoading) {
            true -> 0
            false -> 1
        }
    }

    override fun showSubmitting() {
        getBinding().buttonContainerStatefulViewAnimator.displayedChild = 2
    }

    override fun showErrorState() {
        getBinding().buttonContainerStatefulViewAnimator.displayedChild = 3
    }

    private fun setupToolbar() {
        val toolbar = getBinding().toolbar
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationContentDescription(R.string.content_description_cancel_season_customer_details)
            setNavigationOnClickListener(this@EvraTorDetailsPresenter)
        }
    }

    /**
     * Registered only as the toolbar navigation listener, so any click here comes from the close
     * icon and cancels the flow.
     */
    override fun onClick(view: View) {
        controller.onCancel()
    }

    /**
     * One watcher per field checks the form again after each text change, which keeps the button
     * state in step with isFormValid.
     */
    private fun addFieldWatchers() {
        getContent().evraTorDetailsTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { updateSubmitButton() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        getContent().evraTorDetailsInitials.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { updateSubmitButton() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        getContent().evraTorDetailsSurname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { updateSubmitButton() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        getContent().evraTorDetailsPhotocard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { updateSubmitButton() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        getContent().evraTorDetailsPostcode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { updateSubmitButton() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun updateSubmitButton() {
        val enableButton = isFormValid()
        getContent().buttonContainerStatefulState.buttonContainer.apply {
            // Both flags change together, so a disabled button neither looks active nor takes
            // clicks.
            isEnabled = enableButton
            isClickable = enableButton
        }
    }

    private fun isFormValid(): Boolean {
        // Title, photocard and postcode are each needed only when config or the photocard flag
        // asks for them, while initials and surname are always needed. For example, with title
        // optional, photocard optional and Pico enabled, only initials and surname must be
        // non-empty.
        return (!config.isCustomerTitleRequired() || getContent().evraTorDetailsTitle.text.toString().isNotEmpty())
                && getContent().evraTorDetailsInitials.text.toString().isNotEmpty()
                && getContent().evraTorDetailsSurname.text.toString().isNotEmpty()
                && (!photocardRequired || getContent().evraTorDetailsPhotocard.text.toString().isNotEmpty())
                && (config.isPicoEnabled() || getContent().evraTorDetailsPostcode.text.toString().isNotEmpty())
    }

    private fun bindSubmitClick() {
        getContent().buttonContainerStatefulState.buttonContainer.setOnClickListener {
            // Validity is checked again at click time rather than relying on the button state.
            val isFormValid = isFormValid()

            if (isFormValid) {
                // Every field except the title is trimmed. The postcode is sent empty when Pico is
                // enabled, to match the hidden field.
                controller.submitDetails(
                    PostEvraTorDetailsRequest(
                        1,
                        getContent().evraTorDetailsTitle.text.toString(),
                        getContent().evraTorDetailsInitials.text.toString().trim(),
                        getContent().evraTorDetailsSurname.text.toString().trim(),
                        getContent().evraTorDetailsPhotocard.text.toString().trim(),
                        if (config.isPicoEnabled()) "" else getContent().evraTorDetailsPostcode.text.toString().trim(),
                        false
                    )
                )
            } else {
                // Shown when a click arrives while required fields are still empty.
                Toast.makeText(
                    getBinding().root.context,
                    resources.getString(R.string.season_customer_details_enter_all_details),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object
}
