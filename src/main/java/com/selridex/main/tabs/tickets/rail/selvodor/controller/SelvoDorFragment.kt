package com.selridex.main.tabs.tickets.rail.selvodor.controller

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import app.journey.ChoiceHandler
import app.journey.FlagListener
import base.BaseFragment
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The tickets found for a journey (the search request and result kept in App's DataHolder): its
 * stations, time and passengers, the our-trains-only filter and a way back to the journey
 * settings. The screens of the purchase that follow open inside it, as its child fragments.
 *
 * The filter reports through the FlagListener: a change of the filter calls onFlagReset (search
 * again with it), "Change journey" calls onFlagChanged (back to the settings). A ticket chosen
 * here goes to the ChoiceHandler. Neither listener survives the fragment being recreated; the
 * parent sets them again.
 */
class SelvoDorFragment : BaseFragment() {

    private var choiceHandler: ChoiceHandler? = null
    private var flagListener: FlagListener? = null

    fun setChoiceHandler(choiceHandler: ChoiceHandler) {
        this.choiceHandler = choiceHandler
    }

    fun setFlagListener(flagListener: FlagListener) {
        this.flagListener = flagListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_selvo_dor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val holder = App.getInstance().dataHolder
        view.requireViewById<TextView>(R.id.selvo_dor_title).setText(
            when {
                args.getBoolean(ARG_CHANGE_OUTWARD) -> R.string.selvo_dor_title_change_outward
                args.getBoolean(ARG_CHANGE_RETURN) -> R.string.selvo_dor_title_change_return
                else -> R.string.selvo_dor_title
            }
        )
        holder.journeyParams?.let { showJourney(view, it) }
        val tocOnly = view.requireViewById<CheckBox>(R.id.selvo_dor_toc_only)
        tocOnly.isChecked = args.getBoolean(ARG_TOC_ONLY)
        tocOnly.setOnCheckedChangeListener { _, checked -> flagListener?.onFlagReset(checked) }
        view.requireViewById<View>(R.id.selvo_dor_edit_journey).setOnClickListener {
            flagListener?.onFlagChanged(tocOnly.isChecked)
        }
        view.requireViewById<View>(R.id.selvo_dor_no_tickets).visibility =
            if (holder.selvoDor == null) View.VISIBLE else View.GONE
    }

    private fun showJourney(view: View, params: JourneyParams) {
        view.requireViewById<TextView>(R.id.selvo_dor_route).text =
            getString(R.string.journey_plan_route, params.originName ?: "", params.destinationName ?: "")
        val time = params.outwardTime?.let {
            runCatching { SimpleDateFormat(TIME_FORMAT, Locale.UK).parse(it) }.getOrNull()
        }
        view.requireViewById<TextView>(R.id.selvo_dor_time).text = time?.let {
            getString(
                R.string.journey_plan_leaving,
                DateFormat.getMediumDateFormat(requireContext()).format(it) + " " +
                    DateFormat.getTimeFormat(requireContext()).format(it)
            )
        }
        view.requireViewById<TextView>(R.id.selvo_dor_passengers).text =
            getString(R.string.selvo_dor_passengers, params.adults, params.children)
    }

    companion object {
        private const val ARG_CHANGE_OUTWARD = "change_outward"
        private const val ARG_CHANGE_RETURN = "change_return"
        private const val ARG_TOC_ONLY = "toc_only_filter"
        private const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        /**
         * changeOutward and changeReturn open it to change one leg of a bought journey rather
         * than for a new purchase; tocOnlyFilter is the filter's starting state.
         */
        fun newInstance(
            changeOutward: Boolean,
            changeReturn: Boolean,
            choiceHandler: ChoiceHandler,
            flagListener: FlagListener,
            tocOnlyFilter: Boolean
        ) = SelvoDorFragment().apply {
            arguments = bundleOf(
                ARG_CHANGE_OUTWARD to changeOutward,
                ARG_CHANGE_RETURN to changeReturn,
                ARG_TOC_ONLY to tocOnlyFilter
            )
            setChoiceHandler(choiceHandler)
            setFlagListener(flagListener)
        }
    }
}
