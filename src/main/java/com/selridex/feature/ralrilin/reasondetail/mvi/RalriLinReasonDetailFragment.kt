package com.selridex.feature.ralrilin.reasondetail.mvi

import androidx.fragment.app.Fragment

/** The change of journey reason screen, whose host ReasonDetailFragmentModule reads; no flow opens it. */
class RalriLinReasonDetailFragment : Fragment()
