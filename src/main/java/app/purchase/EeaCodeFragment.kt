/*
 * Lets the user enter a code split across five input fields of lengths 3, 7, 1, 7 and 1. A field
 * that reaches its length moves focus to the next field. Text changes in the fifth field join all
 * five parts and store them, as the eea udprn, on a copy of the activity's garvoriaDetails. That
 * copy is then passed to the host's ErrorDisplay. On view creation, a code already held in those
 * details is split back into the five fields.
 */
package app.purchase

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.bindings.FragmentEEABinding
import fu.viewBinding
import app.countries.GarvoriaOption
import base.BaseFragment
import app.obteza.TextWatcherUtils
import app.railcarddetails.GarvoriaEeaCode
import app.api.data.DataResponse
import app.resources.DrawableRes
import app.resources.ResourceIdsPrimary
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.net.models.FGErrorCode

/**
 * Any callbacks passed to the constructor are replaced in onAttach by the host cast, and set to
 * null in onDetach.
 */
class EeaCodeFragment(
    private var callbacks: EeaCodeCallbacks? = null
): BaseFragment(), ScreenView {

    /**
     * Declares no members, so the cast in onAttach only records whether the host implements it.
     */
    interface EeaCodeCallbacks {
    }


    private val binding: FragmentEEABinding by viewBinding(FragmentEEABinding::bind)

    lateinit var presenter: PurchaseGarvoriaPresenter
    private var navigationListener: ErrorDisplay? = null

    private var items = ArrayList<GarvoriaOption>()


    override fun hideLoading() {
        TODO("Not yet implemented")
    }

    override fun showErrors(errors: List<FGErrorCode>) {
        TODO("Not yet implemented")
    }

    override fun showError(exception: Throwable) {
        TODO("Not yet implemented")
    }

    override fun showException(exception: Exception) {
        TODO("Not yet implemented")
    }

    override fun showDetails(braroZaList: DataResponse) {
        TODO("Not yet implemented")
    }

    override fun showEmpty() {
        TODO("Not yet implemented")
    }

    override fun hideEmpty() {
        TODO("Not yet implemented")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.navigationListener = context as? ErrorDisplay
        callbacks = (context as? EeaCodeCallbacks)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View = FragmentEEABinding.inflate(inflater, container, false).root

    override fun onDetach() {
        super.onDetach()
        this.callbacks = null
        this.navigationListener = null

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(ResourceIdsPrimary.toolbar)

        binding.editText1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The length check plus a full match of ".{3}" means exactly three characters that
                // are not line breaks. Typing "ABC" moves focus to the second field, while a
                // fourth character does not.
                if (s.toString().length>= 3 && (s.toString() matches ".{3}".toRegex())) {
                    binding.editText2.requestFocus()
                }
            }
        })
        binding.editText2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length>= 7 && (s.toString() matches ".{7}".toRegex())) {
                    binding.editText3.requestFocus()
                }
            }
        })

        binding.editText3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The third part is a single character, so any one character moves focus on.
                if (s.toString().length>= 1 && (s.toString() matches ".{1}".toRegex())) {
                    binding.editText4.requestFocus()
                }
            }
        })

        binding.editText4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The fifth field has no watcher of its own for moving focus, as it is the last
                // part.
                if (s.toString().length>= 7 && (s.toString() matches ".{7}".toRegex())) {
                    binding.editText5.requestFocus()
                }
            }
        })

        with(TextWatcherUtils) {
            // Only this field triggers saving, so edits in fields one to four reach the model only
            // when the fifth field changes again and is not empty.
            binding.editText5.addTextChangedCallbacks { text ->
                // Save data to model when text changes
                if (text?.isNotEmpty() == true) {
                    saveDataToModel()
                }
            }
        }

        val containerActivity = activity as? MyAccountContainerActivity
        val details = containerActivity?.garvoriaDetails

        val oldEea = details?.eea?.udprn
        // A null udprn turns into the text "null" through toString, which is why that value is
        // excluded along with the empty string.
        if (oldEea.toString().isNotEmpty() && oldEea.toString()!="null") {

            val result = splitIntoParts(oldEea.toString())

            // setText fires the watchers above, so a full-length part moves focus along. Setting a
            // non-empty fifth part also triggers saveDataToModel.
            binding.editText1.setText(result[0])
            binding.editText2.setText(result[1])
            binding.editText3.setText(result[2])
            binding.editText4.setText(result[3])
            binding.editText5.setText(result[4])

        }

        // Installs this screen's toolbar as the action bar and shows the up arrow; this has no
        // effect when the host is not an AppCompatActivity.
        val appCompatActivity = containerActivity as? AppCompatActivity
        appCompatActivity?.setSupportActionBar(toolbar)
        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    private fun saveDataToModel() {

        // Get the text from each input field
        val text1 = binding.editText1.text.toString()
        val text2 = binding.editText2.text.toString()
        val text3 = binding.editText3.text.toString()
        val text4 = binding.editText4.text.toString()
        val text5 = binding.editText5.text.toString()

        // The parts are joined without separators, which matches the way splitIntoParts cuts the
        // stored code back into pieces.
        val combinedTextUpdated = "$text1$text2$text3$text4$text5"

        val containerActivity = activity as? MyAccountContainerActivity
        val details = containerActivity?.garvoriaDetails

        if (details != null) {
            // Only the eea value is replaced; every other field of the details keeps its current
            // value in the copy.
            val newData = details.copy(eea = GarvoriaEeaCode(udprn = combinedTextUpdated))
            navigationListener?.showError(newData)
        }

    }

    // Splits a stored code into the parts shown in the five input fields
    private fun splitIntoParts(original: String): List<String> {
        val splitLengths = arrayOf(3,7,1,7,1)
        val result = ArrayList<String>(10)
        var start = 0
        for (length in splitLengths) {
            // Clamping to the string length keeps substring in range, so a short code fills the
            // later parts with empty strings.
            val end = Math.min(start+length, original.length)
            val part = original.substring(start, end)
            result.add(part)
            start = end
        }
        return result
    }


    override fun setEnabled(isEnabled: Boolean) {
        TODO("Not yet implemented")
    }


    /**
     * All five fields get the error background, and false is returned, only when every one is
     * empty. If any field holds text, all five get the normal background and true is returned.
     */
    fun updateFieldBackgrounds(): Boolean {
        return if (binding.editText1.text.isNullOrEmpty() && binding.editText2.text.isNullOrEmpty() && binding.editText3.text.isNullOrEmpty()
            && binding.editText4.text.isNullOrEmpty() && binding.editText5.text.isNullOrEmpty()) {
            binding.editText1.setBackgroundResource(DrawableRes.editTextErrorBackground)
            binding.editText2.setBackgroundResource(DrawableRes.editTextErrorBackground)
            binding.editText3.setBackgroundResource(DrawableRes.editTextErrorBackground)
            binding.editText4.setBackgroundResource(DrawableRes.editTextErrorBackground)
            binding.editText5.setBackgroundResource(DrawableRes.editTextErrorBackground)
            false
        } else {
            binding.editText1.setBackgroundResource(DrawableRes.editTextBackground)
            binding.editText2.setBackgroundResource(DrawableRes.editTextBackground)
            binding.editText3.setBackgroundResource(DrawableRes.editTextBackground)
            binding.editText4.setBackgroundResource(DrawableRes.editTextBackground)
            binding.editText5.setBackgroundResource(DrawableRes.editTextBackground)
            true
        }
    }


    companion object {

    }
}
