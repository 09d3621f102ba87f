package app.faultreport;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import c40.c0_2;
import c40.x_2;
import c40.y_2;

import io.reactivex.o_2;

import java.io.File;

public abstract class BaseFileUploader implements FileUploader {
    private FaultReportApi api;
    private ContentResolver contentResolver;

    public BaseFileUploader(FaultReportApi api, ContentResolver contentResolver) {
        this.api = api;
        this.contentResolver = contentResolver;
    }

    /**
     * Returns an empty string when the cursor is null or has no rows. The File built from it then
     * has an empty path.
     */
    private String getFilePathFromIntent(Intent intent) {
        String[] image = {MediaStore.Images.Media.DATA};
        Cursor cursor = queryFilePath(intent.getData(), image);
        String filePath = "";
        if (cursor != null) {
            int index = cursor.getColumnIndex(image[0]);
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(index);
            }
            cursor.close();
        }
        return filePath;
    }

    ContentResolver getContentResolver() {
        return contentResolver;
    }

    @Override
    public o_2<UploadResponse> uploadFile(File file) {
        c0_2 fileBody = c0_2.create(x_2.g("image/*"), file);
        y_2.c_2 imagePart = y_2.c_2.b("file", file.getName(), fileBody);
        c0_2 nameBody = c0_2.create(x_2.g("text/plain"), "name");
        return api.uploadFile(imagePart, nameBody);
    }

    @Override
    public o_2<UploadResponse> uploadFromIntent(Intent intent) {
        String path = getFilePathFromIntent(intent);
        return uploadFile(new File(path));
    }

    /**
     * Subclasses resolve the URI to a cursor that exposes the requested column. The caller handles
     * a null result.
     */
    abstract Cursor queryFilePath(Uri data, String[] image);
}
