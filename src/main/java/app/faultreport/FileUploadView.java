/*
 * Receives the outcome of an upload: the response or the error.
 */
package app.faultreport;

public interface FileUploadView {
    void onError(Throwable throwable);

    void onUploadSuccess(UploadResponse uploadResponse);
}
