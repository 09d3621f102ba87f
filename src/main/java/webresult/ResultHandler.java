package webresult;

import android.app.Activity;

/**
 * Reports how an in-app web page opened for a result ended: it sets the activity's result, which
 * reaches the screen that opened it when the page is closed.
 */
public class ResultHandler {

    private final Activity activity;

    public ResultHandler(Activity activity) {
        this.activity = activity;
    }

    public void onSuccess() {
        activity.setResult(Activity.RESULT_OK);
    }

    public void onCancel() {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
