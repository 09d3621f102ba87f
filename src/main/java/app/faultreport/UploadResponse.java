/*
 * Gson model of the upload reply; fileId is read from the JSON key fileId.
 */
package app.faultreport;

public class UploadResponse {

    @com.google.gson.annotations.SerializedName("fileId")
    public int fileId;

    public int getFileId() {
        return fileId;
    }
}
