/*
 * Adds a JavaScript bridge and photo upload to the in-app web screen. The page can close the
 * screen or call openCamera. On the main thread, openCamera checks the storage permission below
 * Android 13 and the media image permission from Android 13 on, and offers a camera or gallery
 * choice when the permission is already held. Each choice starts an activity for a result, and
 * onActivityResult passes the picked image or the captured file to the FileUploadPresenter. Upload
 * outcomes arrive through the view callbacks attached to the UploadPresenter in onCreate.
 */
package com.selridex.main.tabs.info.modal.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.FileProvider;

import imageupload.UploadPresenter;
import logging.Logger;
import app.modal.di.ModalWebViewModule;
import permissions.PermissionHelper;
import app.faultreport.FileUploadPresenter;
import app.faultreport.FileUploadView;
import app.faultreport.UploadResponse;
import webanalytics.WebAnalytics;
import webbridge.WebViewBridge;

import com.selridex.app.App;
import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;
import com.firsthulltrains.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class ModalWebViewActivity extends InternalUrlWebViewActivity
        implements WebViewBridge, FileUploadView {

    @Inject PermissionHelper permissions;
    @Inject FileUploadPresenter imagePicker;
    @Inject WebAnalytics analytics;
    @Inject UploadPresenter uploadPresenter;

    /**
     * Set by launchCamera before the camera starts and read when result 110 returns. It stays null
     * if the file could not be created, and in that case the camera is not started.
     */
    private File cameraImageFile;
    /**
     * Shared by both permission paths and never reset. After the first request, a still-denied
     * permission with no rationale due shows the "disabled" toast instead of asking again.
     */
    private boolean permissionRequested = false;

    private static void dismissDialog(DialogInterface dialog, int item) {
        dialog.dismiss();
    }

    /**
     * There are three outcomes: granted shows the chooser; not granted, already asked and no
     * rationale due shows a toast; otherwise it asks and marks the flag. On the very first call
     * the flag is false, so it always asks.
     */
    private void requestImagePermission() {
        if (permissions.hasPermission(Manifest.permission.READ_MEDIA_IMAGES)) {
            showImageSourceDialog();
        } else {
            if (!permissions.shouldShowRationale(
                    Manifest.permission.READ_MEDIA_IMAGES) && permissionRequested) {
                Toast.makeText(this, getString(R.string.permission_images_disabled),
                        Toast.LENGTH_LONG).show();
            } else {
                permissions.requestImagePermission();
                permissionRequested = true;
            }
        }
    }

    /**
     * Follows the same flow as requestImagePermission but for WRITE_EXTERNAL_STORAGE, which
     * openCamera uses below Android 13.
     */
    private void requestStoragePermission() {
        if (permissions.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showImageSourceDialog();
        } else {
            if (!permissions.shouldShowRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) && permissionRequested) {
                Toast.makeText(this, getString(R.string.permission_storage_disabled),
                        Toast.LENGTH_LONG).show();
            } else {
                permissions.requestStoragePermission();
                permissionRequested = true;
            }
        }
    }

    private void showImageSourceDialog() {
        Context wrapper = new ContextThemeWrapper(this, R.style.TimePickerAlertDialogInternal);
        final CharSequence[] items = {
                getString(R.string.info_image_upload_from_camera),
                getString(R.string.info_image_upload_from_gallery)
        };
        // Picking an item goes to onImageSourceSelected, while the cancel button only dismisses
        // the dialog.
        new AlertDialog.Builder(wrapper)
                .setItems(items, (d, p) -> onImageSourceSelected(items, d, p))
                .setNegativeButton(getString(R.string.cancel), (d, p) -> dismissDialog(d, p))
                .show();
    }

    /**
     * No request code extra is added here, so the inherited onCreate reads -1 and onDestroy
     * reports neither success nor cancel. The analytics extra is added only when it is non-null.
     */
    public static void launchWithAnalytics(Activity activity, int requestCode, String url,
            String title, String analytics) {
        Intent intent = new Intent(activity, ModalWebViewActivity.class);
        intent.putExtra("internal_url_url", url);
        intent.putExtra("internal_url_title", title);
        if (analytics != null) {
            intent.putExtra("internal_url_analytics", analytics);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override public void injectDependencies() {
        App.getInstance().getAppComponent().modalWebViewComponent(new ModalWebViewModule(this)).inject(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Runs after the inherited setup has read the intent and loaded the page.
        super.onCreate(savedInstanceState);

        uploadPresenter.attachView(this);
        // A missing analytics extra passes null to setSource.
        analytics.setSource(getIntent().getStringExtra("internal_url_analytics"));
    }

    @Override protected void onResume() {
        super.onResume();
        analytics.trackScreenView();
    }

    @Override public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The this prefix is needed because the permissions parameter hides the field of the same
        // name.
        this.permissions.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * Creates a file named "JPEG_" plus a yyyyMMdd_HHmmss stamp, then a random part added by
     * createTempFile and ".jpg", in the app's external Pictures directory. It throws IOException
     * if the file cannot be created.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(
                imageFileName,
                ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );
    }

    private void openGallery() {
        Intent imageIntent = new Intent();
        imageIntent.setType("image/*");
        imageIntent.setAction(Intent.ACTION_GET_CONTENT);
        // 100 is the request code that onActivityResult matches for a gallery pick.
        startActivityForResult(Intent.createChooser(imageIntent, "Select Image"), 100);
    }

    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is checked first, so a device with no camera app gets a log line instead
        // of an ActivityNotFoundException.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            cameraImageFile = null;
            try {
                cameraImageFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Logger.logMessage("Error occurred while creating the File.");
            }
            // Continue only if the File was successfully created
            if (cameraImageFile != null) {
                // The FileProvider URI lets the camera app write into the app's own file. Its
                // authority, the package name plus ".fileprovider", must match the provider
                // declared for the app.
                Uri photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider",
                        cameraImageFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 110);
            }
        } else {
            Logger.logMessage("No camera activity available.");
        }
    }

    private void onImageSourceSelected(CharSequence[] items, DialogInterface dialog, int item) {
        // The item is matched by its text rather than its position, so these strings must be the
        // same ones showImageSourceDialog built.
        if (items[item].equals(getString(R.string.info_image_upload_from_camera))) {
            launchCamera();
        } else if (items[item].equals(getString(R.string.info_image_upload_from_gallery))) {
            openGallery();
        }
    }

    @Override public void onError(Throwable error) {
        Toast.makeText(this, getString(R.string.info_image_upload_failure), Toast.LENGTH_LONG)
                .show();
    }

    @Override public void onUploadSuccess(UploadResponse uploadResponse) {
        // The numeric file id returned by the upload is stored in the upload presenter as a
        // string.
        uploadPresenter.setFileId(String.valueOf(uploadResponse.getFileId()));
        Toast.makeText(this, getString(R.string.info_image_upload_success), Toast.LENGTH_LONG)
                .show();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK acts, so a cancelled pick or capture uploads nothing. For 110 the data
        // intent is ignored because EXTRA_OUTPUT sent the photo to cameraImageFile.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    imagePicker.uploadFromIntent(data);
                    break;
                case 110:
                    imagePicker.uploadFile(cameraImageFile);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called from the page's JavaScript. finish leads to the inherited onDestroy and its result
     * reporting.
     */
    @Override @JavascriptInterface public void closeWebView() {
        finish();
    }

    @Override @JavascriptInterface public void openCamera() {
        // Bridge calls arrive on the WebView's own thread; the dialog and the toast need the main one.
        runOnUiThread(() -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                requestStoragePermission();
            } else {
                requestImagePermission();
            }
        });
    }

    /**
     * Runs on every pause, including when the camera or gallery activity opens on top of this
     * screen.
     */
    @Override protected void onPause() {
        super.onPause();
        if (imagePicker != null) {
            imagePicker.cancel();
        }
    }
}
