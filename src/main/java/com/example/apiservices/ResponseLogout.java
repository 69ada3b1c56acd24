/*
 * Gson model for a logout reply that exposes only the "success" value, as text.
 */
package com.example.apiservices;

import com.google.gson.annotations.SerializedName;

public class ResponseLogout {

    @SerializedName("success")
    String success;

    public String getSuccess() {
        return success;
    }
}
