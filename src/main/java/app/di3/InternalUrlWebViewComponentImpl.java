package app.di3;

import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;
import com.selridex.internalurlwebview.controller.InternalUrlWebViewInjector;

import webmodule.InternalUrlWebViewComponent;
import webmodule.InternalUrlWebViewModule;

/**
 * The in-app web page's subcomponent: sets the activity's presenter and result handler through the
 * first commit's InternalUrlWebViewInjector.
 * Accessor in AppComponent: {@code webmodule.InternalUrlWebViewComponent internalUrlWebViewComponent(webmodule.InternalUrlWebViewModule module);}
 */
final class InternalUrlWebViewComponentImpl implements InternalUrlWebViewComponent {

    private final InternalUrlWebViewModule module;

    InternalUrlWebViewComponentImpl(InternalUrlWebViewModule module) {
        this.module = module;
    }

    @Override
    public void inject(InternalUrlWebViewActivity activity) {
        InternalUrlWebViewInjector.injectPresenter(activity, module.providePresenter());
        InternalUrlWebViewInjector.injectResultHandler(activity, module.provideResultHandler());
    }
}
