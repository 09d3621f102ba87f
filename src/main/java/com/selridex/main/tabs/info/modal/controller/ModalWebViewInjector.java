/*
 * Assigns the four injected fields of ModalWebViewActivity directly, so the analytics, image
 * picker, permission helper and upload presenter can be supplied by hand instead of through the
 * app component.
 */
package com.selridex.main.tabs.info.modal.controller;

import imageupload.UploadPresenter;
import permissions.PermissionHelper;
import app.faultreport.FileUploadPresenter;
import webanalytics.WebAnalytics;

public final class ModalWebViewInjector {

    public static void injectAnalytics(ModalWebViewActivity activity, WebAnalytics analytics) {
        activity.analytics = analytics;
    }

    /**
     * imagePicker is the FileUploadPresenter that onActivityResult uploads through and that
     * onPause cancels.
     */
    public static void injectImagePicker(ModalWebViewActivity activity, FileUploadPresenter imagePicker) {
        activity.imagePicker = imagePicker;
    }

    public static void injectPermissions(ModalWebViewActivity activity, PermissionHelper permissions) {
        activity.permissions = permissions;
    }

    public static void injectUploadPresenter(ModalWebViewActivity activity, UploadPresenter presenter) {
        activity.uploadPresenter = presenter;
    }
}
