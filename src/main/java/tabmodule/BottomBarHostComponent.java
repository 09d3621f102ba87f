package tabmodule;

import com.selridex.main.controller.BottomBarHostBaseActivity;

/**
 * The subcomponent that injects the bottom-bar host.
 */
public interface BottomBarHostComponent {

    void inject(BottomBarHostBaseActivity activity);
}
