package app.di3;

import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity;

import javax.inject.Provider;

import analytics.AnalyticsImpl;
import app.faultreport.FileUploadPresenter;
import app.faultreport.FileUploadPresenterFactory;
import app.faultreport.FileUploader;
import app.modal.di.ActivityFactory;
import app.modal.di.AnalyticsFactory;
import app.modal.di.ConfigFactory;
import app.modal.di.ContentResolverFactory;
import app.modal.di.ControllerFactory;
import app.modal.di.InteractorFactory;
import app.modal.di.ModalWebViewModule;
import app.modal.di.NavigatorFactory;
import app.modal.di.PresenterFactory;
import app.modal.di.RetrofitBuilderFactory;
import imageupload.UploadPresenter;
import permissions.PermissionHelper;
import permissions.PermissionHelperImpl;
import webanalytics.WebAnalytics;

/**
 * The modal web page's subcomponent, through ModalWebViewModule's factories: the upload presenter
 * over the fault-report API (on the app's HTTP client) and the content resolver, the permission
 * helper, the analytics, and the presenter and result handler of the web page it extends; it sets
 * them through the first commit's injectors.
 * Accessor in AppComponent: {@code app.modal.di.ModalWebViewInjector modalWebViewComponent(ModalWebViewModule module);}
 */
final class ModalWebViewComponentImpl implements app.modal.di.ModalWebViewInjector {

    private final Provider<FileUploadPresenter> presenterProvider;
    private final Provider<PermissionHelper> permissionHelperProvider;
    private final Provider<? extends WebAnalytics> analyticsProvider;

    ModalWebViewComponentImpl(AppComponent2 component, ModalWebViewModule module) {
        Provider<FileUploader> uploaderProvider = ControllerFactory.create(module,
                InteractorFactory.create(module, RetrofitBuilderFactory.create(module,
                        () -> component.okHttpClientProvider.get()::newCall)),
                ContentResolverFactory.create(module));
        this.presenterProvider = PresenterFactory.create(module,
                FileUploadPresenterFactory.create(uploaderProvider, NavigatorFactory.create(module)));
        this.permissionHelperProvider = ConfigFactory.create(module,
                () -> new PermissionHelperImpl(ActivityFactory.provideActivity(module)));
        this.analyticsProvider = AnalyticsFactory.create(module, AnalyticsImpl::new);
    }

    @Override
    public void inject(ModalWebViewActivity activity) {
        // The web page it extends: its presenter and result handler, as its own module makes them.
        webmodule.InternalUrlWebViewModule page = new webmodule.InternalUrlWebViewModule(activity);
        com.selridex.internalurlwebview.controller.InternalUrlWebViewInjector.injectPresenter(activity, page.providePresenter());
        com.selridex.internalurlwebview.controller.InternalUrlWebViewInjector.injectResultHandler(activity, page.provideResultHandler());
        com.selridex.main.tabs.info.modal.controller.ModalWebViewInjector.injectPermissions(activity, permissionHelperProvider.get());
        com.selridex.main.tabs.info.modal.controller.ModalWebViewInjector.injectImagePicker(activity, presenterProvider.get());
        com.selridex.main.tabs.info.modal.controller.ModalWebViewInjector.injectAnalytics(activity, analyticsProvider.get());
        com.selridex.main.tabs.info.modal.controller.ModalWebViewInjector.injectUploadPresenter(activity, new UploadPresenter());
    }
}
