/*
 * Static setters that inject dependencies into an ElviRiaFragment one field at a time, for callers
 * that create the fragment first and fill it in afterwards. The setters are independent, so they
 * can run in any order. If a setter is not called, its field keeps whatever value it already had.
 */
package app.ticketing;

import app.elviria.ApptentiveTrackingContract;

import app.obnovio.ElviRiaContract;

import app.navigation.AppRouter;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import app.analytics.ElviRiaAnalyticsContract;

import app.checkout.NetworkGateway;

import app.common.NetworkHelper;

/**
 * Writes ElviRiaFragment fields directly, so those fields must stay visible within
 * app.ticketing. Each setter assigns one field with no null check, so a null argument leaves that
 * field null.
 */
public final class PresenterInjector {
    /**
     * The field named session receives an AppRouter, so its declared type must accept an
     * AppRouter.
     */
    public static void setSession(ElviRiaFragment elviRiaFragment, AppRouter session) {
        elviRiaFragment.session = session;
    }

    public static void setNetworkHelper(ElviRiaFragment elviRiaFragment, NetworkHelper networkHelper) {
        elviRiaFragment.networkHelper = networkHelper;
    }

    public static void setCheckoutStore(ElviRiaFragment elviRiaFragment, NetworkGateway checkoutStore) {
        elviRiaFragment.checkoutStore = checkoutStore;
    }

    /**
     * The flowController field takes a StatefulView, which gives the fragment access to
     * restoreState and showStep through that field.
     */
    public static void setFlowController(ElviRiaFragment elviRiaFragment, StatefulView statefulView) {
        elviRiaFragment.flowController = statefulView;
    }

    public static void setPreferencesManager(ElviRiaFragment elviRiaFragment, PreferencesManager preferencesManager) {
        elviRiaFragment.preferencesManager = preferencesManager;
    }

    /**
     * Each contract is stored exactly as given, so the fragment sees the same instance that was
     * passed here.
     */
    public static void setElviRiaContract(ElviRiaFragment elviRiaFragment, ElviRiaContract elviRiaContract) {
        elviRiaFragment.elviRiaContract = elviRiaContract;
    }

    public static void setElviRiaAnalyticsContract(ElviRiaFragment elviRiaFragment, ElviRiaAnalyticsContract elviRiaAnalyticsContract) {
        elviRiaFragment.elviRiaAnalyticsContract = elviRiaAnalyticsContract;
    }

    public static void setApptentiveTrackingContract(ElviRiaFragment elviRiaFragment, ApptentiveTrackingContract apptentiveTrackingContract) {
        elviRiaFragment.apptentiveTrackingContract = apptentiveTrackingContract;
    }

    /**
     * Calling a setter again replaces the earlier value; nothing is merged or checked for
     * duplicates.
     */
    public static void setSecureStorageManager(ElviRiaFragment elviRiaFragment, SecureStorageManager secureStorageManager) {
        elviRiaFragment.secureStorageManager = secureStorageManager;
    }
}
