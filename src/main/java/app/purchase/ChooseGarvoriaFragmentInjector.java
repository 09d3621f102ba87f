/*
 * Stores a ScreenMessageListener in the presenter field of a ChooseGarvoriaFragment.
 */
package app.purchase;

public final class ChooseGarvoriaFragmentInjector {

    public static void injectPresenter(ChooseGarvoriaFragment target, ScreenMessageListener presenter) {
        target.presenter = presenter;
    }
}
