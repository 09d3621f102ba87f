package selvodor.di

import app.journey.SelectServiceFragment

/** The service list's subcomponent, built from a [SelvoDorModule]. */
interface SelvoDorComponent {
    fun inject(fragment: SelectServiceFragment)
}
