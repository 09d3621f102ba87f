/*
 * Shows a photo guidelines screen with a fixed header title and a close button that triggers back
 * navigation. While the fragment is resumed it forces the window to full brightness, and on pause
 * it hands brightness back to the system. Pairing the change with onResume and onPause keeps the
 * override from outlasting the screen.
 */
package app.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bindings.PhotoGuidelinesBinding
import base.BaseFragment

class PhotoGuidelinesFragment : BaseFragment() {

    lateinit var binding: PhotoGuidelinesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater property, not the inflater argument.
        binding = PhotoGuidelinesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.titleText.text = "Photo Guidelines"

        binding.header.closeButton.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onBackClicked(it: View?) {
        activity?.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        resetScreenBrightness()
    }

    override fun onResume() {
        super.onResume()
        // 1.0 is the top of the 0 to 1 window brightness range.
        setScreenBrightness(1.0F)
    }

    private fun resetScreenBrightness() {
        val window = activity?.window
        val params = window?.attributes
        // A value of -1 is BRIGHTNESS_OVERRIDE_NONE, which returns control to the user's
        // brightness setting.
        params?.screenBrightness = -1.0f
        // The attributes must be assigned back to the window for the change to apply. If there is
        // no activity, every step here is a null-safe no-op.
        window?.attributes = params
    }

    private fun setScreenBrightness(brightness: Float) {
        val window = activity?.window
        val params = window?.attributes
        params?.screenBrightness = brightness
        window?.attributes = params
    }
}
