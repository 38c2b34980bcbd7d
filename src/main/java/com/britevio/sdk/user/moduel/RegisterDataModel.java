/*
 * Response data for the registration call, with the same shape as LoginDataModel: a token with an
 * expiry, and the new user's profile fields. It differs in that none of its classes implement
 * Serializable, so it cannot go through Java serialization as LoginDataModel can. Getters return
 * stored values unchanged, so strings may be null.
 */
package com.britevio.sdk.user.moduel;

public class RegisterDataModel {
    /**
     * Both stay null until set, so callers must check for null before reading the token or
     * profile.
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
     * Inner (non-static) class, tied to an enclosing RegisterDataModel instance. expiresAt stays 0
     * and token stays null when not set.
     */
    public class TokenInfo {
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

    /**
     * Inner class mirroring LoginDataModel.UserInfo field for field, so a change to one shape may
     * need the same change in the other.
     */
    public class UserInfo {
        private String email;
        private String lang;
        /**
         * NationalFlag and PhotoPath keep a leading capital. Their setters assign without this.
         * because the lower-case parameter names do not shadow the fields.
         */
        private String NationalFlag;
        private String photoName;
        private String PhotoPath;
        private String pre;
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
