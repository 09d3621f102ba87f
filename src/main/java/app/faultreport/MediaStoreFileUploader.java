package app.faultreport;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class MediaStoreFileUploader extends BaseFileUploader {
    public MediaStoreFileUploader(FaultReportApi api, ContentResolver contentResolver) {
        super(api, contentResolver);
    }

    @Override
    Cursor queryFilePath(Uri uri, String[] image) {
        // Throws if the URI is not a document URI, or if the id has no ':'. For example,
        // "image:42" gives row id "42".
        String documentId = DocumentsContract.getDocumentId(uri);
        // The part after ':' of the document id is the row id in the images table.
        String id = documentId.split(":")[1];
        return getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image, MediaStore.Images.Media._ID + "=?", new String[]{id}, null);
    }

}
