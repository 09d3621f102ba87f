package app.base;

import base.BaseView;

/**
 * Indicates that a view has a progress indicator
 */

public interface ProgressView extends BaseView {

    /**
     * Makes the progress indicator visible; hideProgress reverses this.
     */
    void showProgress();

    void hideProgress();
}
