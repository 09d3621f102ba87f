/*
 * Retrofit declaration of one multipart POST that sends a file part plus a name text part and
 * emits the parsed UploadResponse.
 */
package app.faultreport;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FaultReportApi {
    @Multipart
    @POST("/FaultReporter/customerfaults/addFile")
    io.reactivex.Observable<UploadResponse> uploadFile(@Part MultipartBody.Part file, @Part("name") RequestBody name);
}
