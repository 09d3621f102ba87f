package com.selridex.feature.refunds.garverix.mvp

import app.garverix.GarveRixPresenter
import app.garverix.GarveRixView
import javax.inject.Provider

/** Builds the screen's presenter once and attaches the view to it. */
class GarveRixPresenterHelper(private val factory: Provider<GarveRixPresenter>) {
    private val presenter by lazy { factory.get() }

    fun attach(view: GarveRixView): GarveRixPresenter = presenter.also { it.attach(view) }
}
