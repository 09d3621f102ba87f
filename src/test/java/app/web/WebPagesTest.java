/*
 * Robolectric tests for two in-app web pages: the page the dashboard travel alert opens, and the
 * modal page whose JavaScript reaches a bridge named "Android" to pick a photo and upload it.
 * Tests start from BottomBarHostActivity, catch each started page with openStarted, and then act
 * through its views, the bridge, dialogs and activity results. The upload test makes a camera app
 * resolvable, grants the media permission up front and plays the camera's part by writing the
 * photo file itself, then checks the success toast and the script call that hands the file id back
 * to the page. The last test takes the other road, where the permission is missing and must be
 * asked for first.
 */
package app.web;

import static app.plan.PlanDashboardTest.startNearHull;
import static app.plan.PlanDashboardTest.waitForFragment;
import static app.ticketsearch.BuyTicketsTest.forgetFileProviderFolders;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.firsthulltrains.R;
import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.plan.dashboard.DashboardFragment;
import webbridge.WebViewBridge;
import standin.backend.BackendServerRule;

/** The in-app web pages: the travel alert's page, and the modal page whose JavaScript uploads a photo. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    @Test
    public void theTravelAlertOpensItsPageWithATitleAndReportsSuccessWhenClosed() throws Exception {
        ActivityController<BottomBarHostActivity> host = startNearHull();
        TextView alert = waitForFragment(host.get(), DashboardFragment.class).requireView().findViewById(R.id.dashboard_travel_alert);
        // The alert only becomes visible once the dashboard has its data, so the test waits before
        // clicking it.
        waitFor(() -> alert.getVisibility() == View.VISIBLE);
        alert.performClick();

        ActivityController<InternalUrlWebViewActivity> page = openStarted(host, InternalUrlWebViewActivity.class);
        WebView web = page.get().findViewById(R.id.internal_web_view);
        assertEquals("https://example.com/train/travel-updates", shadowOf(web).getLastLoadedUrl());
        assertEquals(page.get().getString(R.string.internal_web_view_default_title),
                ((TextView) page.get().findViewById(R.id.internal_web_view_title)).getText().toString());
        // Back finishes the page; the result code is read after the lifecycle ends and must be
        // RESULT_OK.
        page.get().findViewById(R.id.internal_web_view_back).performClick();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());
    }

    /** Opens the modal page over the app and returns the bridge its JavaScript reaches. */
    private static ActivityController<ModalWebViewActivity> openModalPage() {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        // The launch goes out from the host activity, and openStarted turns the intent it started
        // into a controller for the modal page.
        ModalWebViewActivity.launchWithAnalytics(host.get(), 7, "https://example.com/report-a-fault", "Report a fault", "info");
        return openStarted(host, ModalWebViewActivity.class);
    }

    private static WebViewBridge bridge(ActivityController<ModalWebViewActivity> page) {
        // The bridge is the object registered on the WebView under the name "Android", which is
        // how the page's script calls into the app.
        return (WebViewBridge) shadowOf((WebView) page.get().findViewById(R.id.internal_web_view)).getJavascriptInterface("Android");
    }

    @Test
    public void thePagesCameraButtonTakesAPhotoAndUploadsItToTheFaultReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the permission already granted, openCamera goes straight to the camera-or-gallery
        // choice instead of asking, unlike the last test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // A resolve info for ACTION_IMAGE_CAPTURE makes the capture intent resolve to an activity
        // under Robolectric's package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<ModalWebViewActivity> page = openModalPage();
        forgetFileProviderFolders();

        // The page's script reaches the bridge on the WebView's own thread.
        Thread script = new Thread(bridge(page)::openCamera);
        // Joining waits for the bridge call to finish, and idling the main looper then runs what
        // it posted, such as the choice dialog.
        script.start();
        script.join();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent capture = shadowOf(page.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the photo to the file it was given.
        File[] photos = page.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // The test takes the first file in the app's pictures folder as the one handed to the
        // camera and writes a few bytes into it.
        Files.write(photos[0].toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The result carries no data, so the upload must come from the file the page created, not
        // from the intent.
        shadowOf(page.get()).receiveResult(capture, Activity.RESULT_OK, null);

        // The upload finishes off the main thread, so the test polls for the success toast, then
        // checks the page was handed file id "1" through setFileId.
        waitFor(() -> page.get().getString(R.string.info_image_upload_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("setFileId(\"1\")", shadowOf((WebView) page.get().findViewById(R.id.internal_web_view)).getLastEvaluatedJavascript());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void withoutThePermissionThePickAsksForItAndAGrantOffersCameraOrGallery() {
        ActivityController<ModalWebViewActivity> page = openModalPage();

        // Without the permission, openCamera requests READ_MEDIA_IMAGES rather than showing the
        // choice.
        bridge(page).openCamera();
        String[] asked = shadowOf(page.get()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked[0]);
        // The test grants the permission and calls onRequestPermissionsResult itself with the
        // recorded request code, standing in for the user's answer.
        page.get().onRequestPermissionsResult(shadowOf(page.get()).getLastRequestedPermission().requestCode,
                asked, new int[] {PackageManager.PERMISSION_GRANTED});

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // After the grant the choice dialog appears, and its second item is the gallery.
        assertEquals(page.get().getString(R.string.info_image_upload_from_gallery), dialog.getListView().getAdapter().getItem(1).toString());
    }
}
