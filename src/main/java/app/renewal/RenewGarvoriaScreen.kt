/*
 * Inflates the renew-railcard layout and wires its button to start MyGarvoRiaActivity. The
 * fragment keeps no state and passes no extras, so the opened activity is not told which railcard
 * is due.
 */
package app.renewal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import com.selridex.myaccount.MyGarvoRiaActivity

/**
 * Tells the customer that a railcard is due for renewal and opens their railcards, where it is
 * renewed.
 */
class RenewGarvoriaScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_renew_railcard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout has no renewButton, so that id must stay in
        // fragment_renew_railcard.
        view.requireViewById<Button>(R.id.renewButton).setOnClickListener {
            startActivity(Intent(requireContext(), MyGarvoRiaActivity::class.java))
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write RenewGarvoriaScreen.create() without going through
         * Companion.
         */
        @JvmStatic
        fun create(): RenewGarvoriaScreen = RenewGarvoriaScreen()
    }
}
