package app.faultreport;

import android.content.Intent;

import x10.b_2;

import java.io.File;

public class FileUploadPresenterImpl implements FileUploadPresenter {
    /**
     * At most one upload is tracked at a time; starting another disposes the previous one.
     */
    private b_2 disposable;

    private FileUploader uploader;
    private FileUploadView view;

    public FileUploadPresenterImpl(FileUploader uploader, FileUploadView view) {
        this.uploader = uploader;
        this.view = view;
    }

    private void disposeSubscription(b_2 disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void uploadFile(File file) {
        // Dispose first so an earlier upload's result cannot reach the view after a new upload
        // starts.
        disposeSubscription(disposable);
        disposable = uploader.uploadFile(file)
                .I(s20.a_2.b())
                .x(w10.a_2.a())
                .F(view::onUploadSuccess, view::onError);
    }

    @Override
    public void uploadFromIntent(Intent intent) {
        disposeSubscription(disposable);
        disposable = uploader.uploadFromIntent(intent)
                .I(s20.a_2.b())
                .x(w10.a_2.a())
                .F(view::onUploadSuccess, view::onError);
    }

    @Override
    public void cancel() {
        // Clearing the field makes repeated cancel calls no-ops.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
