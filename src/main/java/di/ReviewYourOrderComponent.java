package di;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;

/**
 * The review-your-order screen's subcomponent, reached through AppComponent.plus(ReviewYourOrderModule).
 */
public interface ReviewYourOrderComponent {

    void inject(ReviewYourOrderFragment fragment);
}
