package app.faultreport;

import android.content.Intent;

import io.reactivex.o_2;

import java.io.File;

/**
 * Both methods return a stream that yields the server's UploadResponse for the sent file.
 */
public interface FileUploader {
    o_2<UploadResponse> uploadFile(File file);

    o_2<UploadResponse> uploadFromIntent(Intent intent);
}
