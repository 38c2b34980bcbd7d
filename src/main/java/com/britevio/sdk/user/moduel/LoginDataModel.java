/*
 * Response data for the login call, pairing a token (a value plus an expiry as a long) with the
 * signed-in user's profile fields. The outer class and both nested classes implement Serializable,
 * so a whole login result can go through Java serialization. Unlike UserInfoDataModel, these
 * getters return fields as stored, so any of the strings may be null.
 */
package com.britevio.sdk.user.moduel;

import java.io.Serializable;

public class LoginDataModel implements Serializable {
    /**
     * Both parts are null until set, so callers must check before reading through them.
     */
    private TokenInfo tokenInfo;
    private UserInfo userInfo;

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setTokenInfo(TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Inner (non-static) class, so each TokenInfo keeps a reference to its enclosing
     * LoginDataModel, and that enclosing object is written along with it when serialized.
     */
    public class TokenInfo implements Serializable {
        /**
         * Stays 0 if never set. Its unit is not fixed by this class.
         */
        private long expiresAt;
        private String token;

        public long getExpiresAt() {
            return expiresAt;
        }

        public String getToken() {
            return token;
        }

        public void setExpiresAt(long expiresAt) {
            this.expiresAt = expiresAt;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public class UserInfo implements Serializable {
        private String email;
        private String lang;
        /**
         * NationalFlag and PhotoPath start with a capital letter, and their setters assign them
         * without this. because the parameter names differ in case. Renaming them can change the
         * key a field-based JSON mapper looks for.
         */
        private String NationalFlag;
        private String photoName;
        private String PhotoPath;
        private String pre;
        /**
         * The only numeric field; it stays 0 when not set.
         */
        private int userType;
        private String userid;



        public String getEmail() {
            return email;
        }

        public String getLang() {
            return lang;
        }

        public String getNationalFlag() {
            return NationalFlag;
        }



        public String getPhotoName() {
            return photoName;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public String getPre() {
            return pre;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserid() {
            return userid;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setNationalFlag(String nationalFlag) {
            NationalFlag = nationalFlag;
        }



        public void setPhotoName(String photoName) {
            this.photoName = photoName;
        }

        public void setPhotoPath(String photoPath) {
            PhotoPath = photoPath;
        }

        public void setPre(String pre) {
            this.pre = pre;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
