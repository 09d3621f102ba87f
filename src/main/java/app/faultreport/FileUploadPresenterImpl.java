/*
 * Runs uploads from a FileUploader on the io scheduler and delivers each response or error to the
 * FileUploadView on the Android main thread. One Disposable field holds the current subscription.
 * Starting a new upload disposes the previous one first, so at most one upload reports to the
 * view, and cancel disposes and clears it.
 */
package app.faultreport;

import android.content.Intent;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class FileUploadPresenterImpl implements FileUploadPresenter {
    /**
     * Subscription of the latest upload; null before the first upload and after cancel.
     */
    private Disposable disposable;

    private FileUploader uploader;
    private FileUploadView view;

    public FileUploadPresenterImpl(FileUploader uploader, FileUploadView view) {
        this.uploader = uploader;
        this.view = view;
    }

    private void disposeSubscription(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void uploadFile(File file) {
        // Disposing before resubscribing stops an earlier upload from later calling the view.
        disposeSubscription(disposable);
        // Because observeOn follows subscribeOn, onUploadSuccess and onError run on the main
        // thread even though the request runs on io.
        disposable = uploader.uploadFile(file)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::onUploadSuccess, view::onError);
    }

    @Override
    public void uploadFromIntent(Intent intent) {
        disposeSubscription(disposable);
        disposable = uploader.uploadFromIntent(intent)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::onUploadSuccess, view::onError);
    }

    @Override
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
            // Clearing the field makes a later cancel or disposeSubscription skip the old
            // subscription.
            disposable = null;
        }
    }
}
