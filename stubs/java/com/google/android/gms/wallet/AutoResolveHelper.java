// Stand-in for Google Pay (play-services-wallet); the real SDK is not served by any registry here.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hands the outcome of a wallet task back to the activity's onActivityResult, on the main thread,
 * under the given request code: RESULT_OK with the result, RESULT_ERROR with a Status, or
 * RESULT_CANCELED.
 */
public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.wallet.AutoResolveHelper.status";
    private static final String LOG_TAG = "AutoResolveHelper";

    private AutoResolveHelper() {
    }

    public static <TResult extends AutoResolvableResult> void resolveTask(
            Task<TResult> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> deliver(done, activity, requestCode));
    }

    /** The Status carried by a RESULT_ERROR activity result, or null when it carries none. */
    @SuppressWarnings("deprecation")
    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    private static <TResult extends AutoResolvableResult> void deliver(
            Task<TResult> task, Activity activity, int requestCode) {
        Intent data = new Intent();
        int resultCode;
        if (task.isCanceled()) {
            resultCode = Activity.RESULT_CANCELED;
        } else if (task.isSuccessful()) {
            TResult result = task.getResult();
            if (result != null) {
                result.putIntoIntent(data);
            }
            resultCode = Activity.RESULT_OK;
        } else {
            data.putExtra(EXTRA_STATUS, statusOf(task.getException()));
            resultCode = RESULT_ERROR;
        }
        if (!activity.isFinishing()) {
            sendResult(activity, requestCode, resultCode, data);
        }
    }

    /** Calls the activity's own onActivityResult, as the result of a finished request would. */
    private static void sendResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            Log.w(LOG_TAG, "Could not deliver the wallet result", e);
        }
    }

    private static Status statusOf(Exception exception) {
        if (exception instanceof ApiException) {
            return ((ApiException) exception).getStatus();
        }
        String message = exception != null ? exception.getMessage() : null;
        return new Status(CommonStatusCodes.INTERNAL_ERROR, message);
    }
}
