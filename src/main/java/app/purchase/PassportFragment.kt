/*
 * Collects a document number typed across six text fields of 10, 3, 7, 1, 7 and 2 characters,
 * moving focus forward as each one fills. onViewCreated first adds a focus watcher to each of the
 * first five fields and a save watcher to etDay. It then restores any passport number the hosting
 * MyAccountContainerActivity already holds, split into the same six lengths. Saving joins the
 * fields, puts them into a copy of the activity's garvoriaDetails as a new PassportInfo, and
 * passes that copy through showError to the ErrorDisplay captured in onAttach.
 * highlightInvalidFields styles all six fields at once.
 */
package app.purchase

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.garvoria.PassportInfo
import app.obteza.TextWatcherUtils
import app.resources.R
import fu.viewBinding
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.databinding.FragmentPassportBinding
import javax.inject.Inject

class PassportFragment : BaseFragment(){

    @Inject
    lateinit var presenter : PurchaseGarvoriaPresenter
    private val binding by viewBinding(FragmentPassportBinding::bind)
    /**
     * Holds the host activity, set in onAttach only when it implements ErrorDisplay and null
     * otherwise; onDetach clears it so the fragment keeps no reference to an activity it has left.
     */
    private var listener: ErrorDisplay? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ErrorDisplay
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?
    ): View = FragmentPassportBinding.inflate(inflater, container, false).root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each segment moves the focus on to the next one once it is full.
        binding.etFirstSegment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val firstInput = s.toString()
                // matches must fit the whole text, so focus moves only when the field holds
                // exactly ten characters with no line break; eleven pasted characters leave focus
                // here.
                if (firstInput.length>=10 && firstInput.matches(".{10}".toRegex())) {
                    binding.etSecondSegment.requestFocus()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etSecondSegment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val firstInput = s.toString()
                if (firstInput.length>=3 && firstInput.matches(".{3}".toRegex())) {
                    binding.etThirdSegment.requestFocus()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etThirdSegment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val firstInput = s.toString()
                if (firstInput.length>=7 && firstInput.matches(".{7}".toRegex())) {
                    binding.etFourthSegment.requestFocus()
                }

            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etFourthSegment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val firstInput = s.toString()
                if (firstInput.length>=1 && firstInput.matches(".{1}".toRegex())) {
                    binding.etFifthSegment.requestFocus()
                 }

            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etFifthSegment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val firstInput = s.toString()
                // Filling the fifth segment hands focus to etDay, the sixth and last field.
                if (firstInput.length>=7 && firstInput.matches(".{7}".toRegex())) {
                    binding.etDay.requestFocus()
                }

            }
            override fun afterTextChanged(s: Editable?) {}
        })


     // Only the last field saves: once etDay holds two or more characters after an edit, the six
     // fields are joined and sent, while edits to the earlier fields alone send nothing.
     with(TextWatcherUtils) { binding.etDay.addTextChangedCallbacks(afterTextChanged = {
         if(it!=null && it.length>=2){
             saveDataToModel()
         }
     }) }

        // A missing activity, details, passport or number all give null here.
        val existingDocument  = (this.activity as? MyAccountContainerActivity)?.garvoriaDetails?.passport?.number
        val existingInfoMember = existingDocument.toString()
        // Kotlin's toString on a null gives the text "null", so that string is rejected along with
        // the empty one.
        if (existingInfoMember.isNotEmpty() && existingInfoMember != "null"){
            val array= splitIntoSegments(existingInfoMember)
            "setData: $array"
            // Setting text fires the watchers added above, so full segments can move focus; etDay
            // is set last, so when its watcher saves, the first five fields already hold their
            // restored parts.
            binding.etFirstSegment.setText(array[0])
            binding.etSecondSegment.setText(array[1])
            binding.etThirdSegment.setText(array[2])
            binding.etFourthSegment.setText(array[3])
            binding.etFifthSegment.setText(array[4])
            binding.etDay.setText(array[5])
        }

    }

    /**
     * Cuts s into lengths 10, 3, 7, 1, 7 and 2 and always returns six parts, clamping at the end
     * of s. A 12-character number gives its first ten characters, then the last two, then four
     * empty strings, and characters past the thirtieth are dropped.
     */
    private fun splitIntoSegments(s: String): List<String> {
        val segmentLengths = listOf(10,3,7,1,7,2)
        val segments = mutableListOf<String>()
        var startIndex = 0

        segmentLengths.forEach { length ->
            val endIndex = minOf(startIndex + length, s.length)
            val segment = s.substring(startIndex, endIndex)
            segments.add(segment)
            startIndex = endIndex
        }
        return segments
    }


    private fun saveDataToModel() {
        val garvoriaDetails = (this.activity as? MyAccountContainerActivity)?.garvoriaDetails
        // The fields are joined in screen order with no separator, which is the layout
        // splitIntoSegments reads, so restoring and then saving an unchanged number of at most
        // thirty characters gives the same string back.
        val joinIDVs = "${binding.etFirstSegment.text}${binding.etSecondSegment.text}${binding.etThirdSegment.text}${binding.etFourthSegment.text}${binding.etFifthSegment.text}${binding.etDay.text}"
        "saveDataToModel: passport $joinIDVs"
        if (garvoriaDetails != null) {
            // Nothing is sent when the host is not an ErrorDisplay or has no garvoria details.
            listener?.showError(garvoriaDetails.copy(passport = PassportInfo(joinIDVs)))

        }
    }



    /**
     * Sets all six backgrounds together. When every field is empty they get edit_text_background
     * and the result is false; if any field has text, all six get edit_text_background_error and
     * the result is true.
     */
    fun highlightInvalidFields(): Boolean{

        return if(binding.etFirstSegment.text.isNullOrEmpty().and(binding.etFifthSegment.text.isNullOrEmpty())
                .and(binding.etSecondSegment.text.isNullOrEmpty()).and(binding.etDay.text.isNullOrEmpty())
                .and(binding.etThirdSegment.text.isNullOrEmpty()).and(binding.etFourthSegment.text.isNullOrEmpty())){
            binding.etFirstSegment.setBackgroundResource(R.drawable.edit_text_background)
            binding.etFifthSegment.setBackgroundResource(R.drawable.edit_text_background)
            binding.etSecondSegment.setBackgroundResource(R.drawable.edit_text_background)
            binding.etDay.setBackgroundResource(R.drawable.edit_text_background)
            binding.etThirdSegment.setBackgroundResource(R.drawable.edit_text_background)
            binding.etFourthSegment.setBackgroundResource(R.drawable.edit_text_background)
            false
        }else{
            binding.etFirstSegment.setBackgroundResource(R.drawable.edit_text_background_error)
            binding.etFifthSegment.setBackgroundResource(R.drawable.edit_text_background_error)
            binding.etSecondSegment.setBackgroundResource(R.drawable.edit_text_background_error)
            binding.etDay.setBackgroundResource(R.drawable.edit_text_background_error)
            binding.etThirdSegment.setBackgroundResource(R.drawable.edit_text_background_error)
            binding.etFourthSegment.setBackgroundResource(R.drawable.edit_text_background_error)
            true
        }
    }

    companion object

}
