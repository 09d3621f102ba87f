package app.base;

/**
 * A fragment that holds a screen's dependencies, as ActivityHost serves its BaseFragment3.
 */
public interface FragmentHost {
}
