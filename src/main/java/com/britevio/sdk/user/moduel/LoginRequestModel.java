/*
 * Request body with the account and password, both set through setters and without getters.
 */
package com.britevio.sdk.user.moduel;

public class LoginRequestModel {
    private String account;
    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
