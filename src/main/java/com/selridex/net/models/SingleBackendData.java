package com.selridex.net.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A backend answer that carries one payload under "data"; null when the answer had none.
 */
public class SingleBackendData<T> extends BaseResponse implements Serializable {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
