/*
 * Supplies the modal web-view activity's dependencies, either from the inherited activity field
 * (the activity itself, its ContentResolver, or the activity cast to FileUploadView or DialogHost)
 * or by building network objects. The network path is a chain: provideRetrofitBuilder sets base
 * URL, client and adapters, provideInteractor builds the FaultReportApi from that builder, and
 * provideController pairs the API with the ContentResolver in a MediaStoreFileUploader. The
 * remaining methods return their argument unchanged to bind an implementation to its interface.
 */
package app.modal.di;

import android.app.Activity;
import android.content.ContentResolver;

import adapters.CallAdapterFactoryProvider;

import analytics.Analytics;
import analytics.AnalyticsImpl;

import app.faultreport.FaultReportApi;
import app.faultreport.FileUploadPresenter;
import app.faultreport.FileUploadPresenterImpl;
import app.faultreport.FileUploadView;
import app.faultreport.FileUploader;
import app.faultreport.MediaStoreFileUploader;

import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity;

import conversion.ConverterFactoryProvider;

import di.ContextModule;

import dialog.DialogHost;

import network.HttpClient;

import permissions.PermissionHelper;
import permissions.PermissionHelperImpl;

import retrofit2.Retrofit;

import routing.Router;
import routing.RouterImpl;

import screen.ScreenAnalytics;

import tracking.Tracker;
import tracking.TrackerImpl;

public class ModalWebViewModule extends ContextModule {
    /**
     * Passes the activity up to ContextModule; the methods here read the inherited activity field.
     */
    public ModalWebViewModule(ModalWebViewActivity activity) {
        super(activity);
    }

    Activity provideActivity() {
        return activity;
    }

    ContentResolver provideContentResolver() {
        return activity.getContentResolver();
    }

    FileUploadView provideNavigator() {
        // Requires the activity to implement FileUploadView; otherwise this throws
        // ClassCastException.
        return (FileUploadView) activity;
    }

    FileUploadPresenter providePresenter(FileUploadPresenterImpl presenter) {
        return presenter;
    }

    FaultReportApi provideInteractor(Retrofit.Builder builder) {
        // Builds a new Retrofit on every call, so each FaultReportApi carries the settings of the
        // builder it was given.
        return builder.build().create(FaultReportApi.class);
    }

    Router provideRouter(RouterImpl router) {
        return router;
    }

    Tracker provideTracker(TrackerImpl tracker) {
        return tracker;
    }

    Analytics provideAnalytics(AnalyticsImpl analytics) {
        return analytics;
    }

    protected PermissionHelper provideConfig(PermissionHelperImpl config) {
        return config;
    }

    FileUploader provideController(FaultReportApi interactor, ContentResolver resolver) {
        return new MediaStoreFileUploader(interactor, resolver);
    }

    /**
     * Returns a new builder per call, at the backend's base URL (the system property
     * UrlConfig.BACKEND_BASE_URL_PROPERTY, else the fixed host); only the client comes from the
     * argument.
     */
    Retrofit.Builder provideRetrofitBuilder(HttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(app.di3.UrlConfig.BACKEND_BASE_URL_PROPERTY, "https://api.service.example"))
                .callFactory(client)
                .addConverterFactory(ConverterFactoryProvider.create())
                .addCallAdapterFactory(CallAdapterFactoryProvider.create());
    }

    DialogHost provideDialogHost() {
        // Same cast rule as provideNavigator: the activity must implement DialogHost or this
        // throws ClassCastException.
        return (DialogHost) activity;
    }

    protected ScreenAnalytics provideScreen(Analytics screen) {
        return screen;
    }
}
