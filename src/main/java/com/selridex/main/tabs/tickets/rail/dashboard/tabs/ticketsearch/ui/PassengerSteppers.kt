/*
 * Wraps the adult and child steppers in one view and reports both counts to a single listener.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.PassengerSteppersBinding

/**
 * The search form's adult and child steppers. Each change the user makes is reported with both
 * counts together; setValues shows counts without reporting them.
 */
class PassengerSteppers @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnValueChangedListener {
        fun onValueChanged(adults: Int, children: Int)
    }

    private val binding = PassengerSteppersBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * When null, changes are simply not reported.
     */
    private var listener: OnValueChangedListener? = null

    /**
     * Either stepper's change goes through notifyChanged, so the listener always gets both counts
     * together.
     */
    init {
        binding.adultStepper.setOnQuantityChangedListener { notifyChanged() }
        binding.childStepper.setOnQuantityChangedListener { notifyChanged() }
    }

    fun setValues(adults: Int, children: Int) {
        binding.adultStepper.quantity = adults
        binding.childStepper.quantity = children
    }

    fun setOnValueChangedListener(listener: OnValueChangedListener?) {
        this.listener = listener
    }

    private fun notifyChanged() {
        // Reads both steppers at the moment of the report. With 2 adults and 1 child, one child
        // step up reports (2, 2).
        listener?.onValueChanged(binding.adultStepper.quantity, binding.childStepper.quantity)
    }
}
