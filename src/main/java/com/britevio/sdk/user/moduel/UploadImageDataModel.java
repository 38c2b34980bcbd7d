package com.britevio.sdk.user.moduel;

/**
 * Reply of an upload: path is stored with the account or plant, fullPath is the address to load it from.
 */
public class UploadImageDataModel {
    private String path;
    private String fullPath;

    public String getPath() {
        return path == null ? "" : path;
    }

    public String getFullPath() {
        return fullPath == null ? "" : fullPath;
    }
}
