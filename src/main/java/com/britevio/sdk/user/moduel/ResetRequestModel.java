/*
 * Request body for a reset call: an email and the app name.
 */
package com.britevio.sdk.user.moduel;

public class ResetRequestModel {
    private String email;
    private String appName;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
