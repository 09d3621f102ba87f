/*
 * Builds multipart image uploads and sends them through FaultReportApi. For an Intent, the data
 * Uri is turned into a filesystem path by reading the DATA column from the cursor that the
 * subclass's queryFilePath returns. That path is then uploaded like any other File. Subclasses
 * supply only that query and reach the resolver through getContentResolver.
 */
package app.faultreport;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.io.File;

public abstract class BaseFileUploader implements FileUploader {
    private FaultReportApi api;
    private ContentResolver contentResolver;

    public BaseFileUploader(FaultReportApi api, ContentResolver contentResolver) {
        this.api = api;
        this.contentResolver = contentResolver;
    }

    private String getFilePathFromIntent(Intent intent) {
        String[] image = {MediaStore.Images.Media.DATA};
        Cursor cursor = queryFilePath(intent.getData(), image);
        // Stays empty when the cursor is null or has no first row, so uploadFromIntent then builds
        // a File from an empty path.
        String filePath = "";
        if (cursor != null) {
            int index = cursor.getColumnIndex(image[0]);
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(index);
            }
            // Closed only inside the null check, because a null cursor has nothing to release.
            cursor.close();
        }
        return filePath;
    }

    ContentResolver getContentResolver() {
        return contentResolver;
    }

    @Override
    public Observable<UploadResponse> uploadFile(File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // A second form part carrying the literal text name, bound to the @Part("name") parameter
        // of the API method.
        RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), "name");
        return api.uploadFile(imagePart, nameBody);
    }

    @Override
    public Observable<UploadResponse> uploadFromIntent(Intent intent) {
        String path = getFilePathFromIntent(intent);
        return uploadFile(new File(path));
    }

    /**
     * Must return a cursor whose first row holds the column named in image[0]; returning null
     * yields an empty path.
     */
    abstract Cursor queryFilePath(Uri data, String[] image);
}
