package fares

/** The fare choice screen's subcomponent, built from an app.fragment.FragmentDependencies. */
interface FareSelectionComponent {
    fun inject(fragment: FareSelectionFragment)
}
