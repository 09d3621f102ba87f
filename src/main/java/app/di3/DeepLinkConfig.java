/*
 * Supplies fixed deep-link settings: DeepLinkHandlerActivity as the target class and a constant
 * path string.
 */
package app.di3;

import app.config.DeepLinkSettings;
import com.selridex.deeplink.DeepLinkHandlerActivity;

public final class DeepLinkConfig implements DeepLinkSettings {
    @Override
    public Class<?> getActivityClass() {
        return DeepLinkHandlerActivity.class;
    }

    @Override
    public String getPath() {
        return "";
    }
}
