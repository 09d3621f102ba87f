package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.SeatPickerViewModel

/** The activity's seat picker state, which the seat picker screen updates when seats change. */
val Fragment.seatPickerViewModel: SeatPickerViewModel
    get() = ViewModelProvider(requireActivity())[SeatPickerViewModel::class.java]
