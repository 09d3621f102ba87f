package app.faultreport;

import c40.c0_2;
import c40.y_2;

import i60.l_2;
import i60.o_2;
import i60.q_2;

public interface FaultReportApi {
    /**
     * Upload endpoint. It takes the file part and a separate name part.
     */
    @l_2
    @o_2("/FaultReporter/customerfaults/addFile")
    io.reactivex.o_2<UploadResponse> uploadFile(@q_2 y_2.c_2 file, @q_2("name") c0_2 name);
}
