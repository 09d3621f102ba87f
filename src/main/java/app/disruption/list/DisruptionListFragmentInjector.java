/*
 * Static setters that assign DisruptionListFragment's package-visible presenter and controller
 * fields, so this class must stay in the fragment's package.
 */
package app.disruption.list;

import disruptioncontrol.DisruptionListController;

import disruptionui.DisruptionListPresenter;

public final class DisruptionListFragmentInjector {
    public static void injectController(DisruptionListFragment instance,
            DisruptionListController controller) {
        instance.controller = controller;
    }

    public static void injectPresenter(DisruptionListFragment instance,
            DisruptionListPresenter presenter) {
        instance.presenter = presenter;
    }
}
