package com.selridex.feature.ralrilin.reasondetail.mvi

import app.ralrilin.presenter.ReasonDetailPresenter

/** The change of journey reason screen's presenter (ReasonDetailFragmentModule.providePresenter). */
class ReasonDetailPresenterImpl : ReasonDetailPresenter
