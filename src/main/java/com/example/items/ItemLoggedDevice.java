/*
 * Holds one logged device record, which Gson fills from the JSON keys named in each
 * @SerializedName annotation. All five fields are Strings, so any key missing from the JSON leaves
 * that field null, and the getters return the values unchanged.
 */
package com.example.items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemLoggedDevice implements Serializable {

    @SerializedName("success")
    String success;

    @SerializedName("user_id")
    String userID;

    @SerializedName("device_name")
    String deviceName;

    @SerializedName("user_session_name")
    String sessionID;

    @SerializedName("user_device_date_time")
    String dateTime;

    public String getUserID() {
        return userID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getSuccess() {
        return success;
    }
}
