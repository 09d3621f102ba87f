/*
 * Shows one ticket's details from the arguments Bundle that create fills. onViewCreated reads each
 * value back by the companion's keys into its TextView, or into the print view's visibility. The
 * fragment holds no fields, so everything shown comes from the arguments and is rebuilt from them
 * whenever the view is re-created.
 */
package ticketdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.firsthulltrains.R

/**
 * The details of one ticket: its title and description, whether it is for rail or bus, its
 * reference and status (rag), whether it travels as a barcode and whether it can be printed.
 */
class TicketDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ticket_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment was made without arguments. A missing boolean
        // reads as false, so the screen then shows a bus ticket with no barcode and no print
        // option.
        val args = requireArguments()
        view.requireViewById<TextView>(R.id.ticket_detail_title).text = args.getString(ARG_TITLE)
        view.requireViewById<TextView>(R.id.ticket_detail_description).text = args.getString(ARG_DESCRIPTION)
        view.requireViewById<TextView>(R.id.ticket_detail_kind).setText(
            if (args.getBoolean(ARG_RAIL)) R.string.ticket_detail_rail else R.string.ticket_detail_bus
        )
        // The reference and the status are put into formatted strings, so a missing value would
        // appear as the text "null".
        view.requireViewById<TextView>(R.id.ticket_detail_reference).text =
            getString(R.string.ticket_detail_reference, args.getString(ARG_ID))
        view.requireViewById<TextView>(R.id.ticket_detail_status).text =
            getString(R.string.ticket_detail_status, args.getString(ARG_RAG))
        view.requireViewById<TextView>(R.id.ticket_detail_barcode).setText(
            if (args.getBoolean(ARG_BARCODE)) R.string.ticket_detail_barcode else R.string.ticket_detail_no_barcode
        )
        // GONE rather than INVISIBLE takes the print view out of the layout when printing is not
        // offered.
        view.requireViewById<View>(R.id.ticket_detail_print).visibility =
            if (args.getBoolean(ARG_PRINT)) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_RAIL = "is_rail_journey"
        private const val ARG_PRINT = "show_print_option"
        private const val ARG_BARCODE = "supports_barcode"
        private const val ARG_RAG = "rag"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"

        /**
         * This is the only place that fills the argument keys, and it requires all seven values.
         */
        fun create(id: String, isRailJourney: Boolean, showPrintOption: Boolean, supportsBarcode: Boolean, rag: String, title: String, description: String) =
            TicketDetailFragment().apply {
                arguments = bundleOf(
                    ARG_ID to id,
                    ARG_RAIL to isRailJourney,
                    ARG_PRINT to showPrintOption,
                    ARG_BARCODE to supportsBarcode,
                    ARG_RAG to rag,
                    ARG_TITLE to title,
                    ARG_DESCRIPTION to description
                )
            }
    }
}
