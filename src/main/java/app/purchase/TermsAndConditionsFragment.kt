/*
 * Shows terms for the card whose name GarvoRiaPrefs holds, using the shared header and content
 * frame from ScreenFrameBinding. onViewCreated sets the header, reads the name, inflates exactly
 * one matching scroll layout and adds it to the content frame. The name is read once per created
 * view, so a change made later in prefs is shown only after the view is created again.
 */
package app.purchase

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import app.bindings.FamilyFriendsScrollBinding
import app.bindings.ListScrollBinding
import app.bindings.NetworkScrollBinding
import app.bindings.ScreenFrameBinding
import app.bindings.ScrollDetailsBinding
import app.bindings.SeniorScrollBinding
import app.bindings.SummaryScrollBinding
import app.bindings.TextScrollBinding
import app.bindings.TwoTogetherScrollBinding
import base.BaseFragment
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import javax.inject.Inject

/**
 * Places the terms layout that matches the stored garvoria name inside the screen frame's content
 * area.
 */
class TermsAndConditionsFragment : BaseFragment() {

    /**
     * Inflated in onCreateView and read by onViewCreated to reach the header and the content
     * frame.
     */
    private lateinit var binding: ScreenFrameBinding

    @Inject lateinit var presenter: PurchaseGarvoriaPresenter

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /** Makes the links in the 16-17 Saver terms that are shown tappable. */
    private fun setupLinks(binding: ScrollDetailsBinding) {
        // LinkMovementMethod makes the link spans in these texts respond to taps; without it they
        // would show as plain text.
        binding.classText.movementMethod = LinkMovementMethod.getInstance()
        binding.feeText.movementMethod = LinkMovementMethod.getInstance()
        binding.totalText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each view creation inflates a fresh frame, so the single addView in onViewCreated never
        // meets a frame that already holds a terms layout.
        binding = ScreenFrameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerBinding.backButton.setOnClickListener { onBackClick(it) }
        binding.headerBinding.titleText.text = "Terms and Conditions"
        // The prefs are read directly here rather than through a stored field, and the value is
        // used only within this call.
        val card: String? = GarvoRiaPrefs(requireContext()).getGarvoriaName()
        // Each branch assigns this exactly once, and the else branch throws, so the value is
        // definitely set before addView.
        val scrollView: ScrollView
        // Each name matches a name in GarvoriaDetailsFragment4, so a card added there needs a case
        // here too.
        when (card) {
            "16-17 Saver" -> {
                // Inflated with the content frame as parent for layout parameters but not attached
                // (false); addView at the end attaches it. Only this layout gets setupLinks.
                val binding = ScrollDetailsBinding.inflate(layoutInflater, binding.contentFrame, false)
                setupLinks(binding)
                scrollView = binding.root
            }

            "Network Garvoria" -> {
                val binding = NetworkScrollBinding.inflate(layoutInflater, binding.contentFrame, false)
                scrollView = binding.root
            }

            "Devon & Cornwall Garvoria" -> {
                val binding = SummaryScrollBinding.inflate(layoutInflater, binding.contentFrame, false)
                scrollView = binding.root
            }

            "Senior Garvoria" -> {
                val binding = SeniorScrollBinding.inflate(layoutInflater, binding.contentFrame, false)
                scrollView = binding.root
            }

            "26-30 Garvoria" -> {
                val binding = ListScrollBinding.inflate(layoutInflater, binding.contentFrame, false)
                scrollView = binding.root
            }

            "16-25 Garvoria" -> {
                val binding = TextScrollBinding.inflate(layoutInflater, binding.contentFrame, false)
                scrollView = binding.root
            }

            "Family & Friends Garvoria" -> {
                val binding =
                    FamilyFriendsScrollBinding.inflate(
                        layoutInflater,
                        binding.contentFrame,
                        false
                    )
                scrollView = binding.root
            }

            "Two Together Garvoria" -> {
                val binding =
                    TwoTogetherScrollBinding.inflate(
                        layoutInflater,
                        binding.contentFrame,
                        false
                    )
                scrollView = binding.root
            }
            else -> {
                // A null or unmatched name throws out of onViewCreated, so the exception surfaces
                // while the screen is being created.
                throw IllegalArgumentException("Invalid card name: $card")
            }
        }
        // Runs for every matched card, adding the chosen layout as the content frame's only child.
        binding.contentFrame.addView(scrollView)
    }

}
