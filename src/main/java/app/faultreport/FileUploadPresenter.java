/*
 * Presenter contract for starting an upload from a File or an Intent, stoppable through
 * Cancellable.
 */
package app.faultreport;

import android.content.Intent;

import java.io.File;

import app.api.transport.Cancellable;

public interface FileUploadPresenter extends Cancellable {
    void uploadFile(File file);

    void uploadFromIntent(Intent intent);
}
