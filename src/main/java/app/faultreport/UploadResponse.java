package app.faultreport;

public class UploadResponse {

    /**
     * Mapped from the response field fileId. It stays 0 when that field is not set.
     */
    @ty.c_2("fileId")
    public int fileId;

    public int getFileId() {
        return fileId;
    }
}
