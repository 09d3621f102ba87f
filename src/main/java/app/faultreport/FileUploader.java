/*
 * Contract for uploading an image from a File or from an Intent's data, emitting UploadResponse.
 */
package app.faultreport;

import android.content.Intent;

import io.reactivex.Observable;

import java.io.File;

public interface FileUploader {
    Observable<UploadResponse> uploadFile(File file);

    Observable<UploadResponse> uploadFromIntent(Intent intent);
}
