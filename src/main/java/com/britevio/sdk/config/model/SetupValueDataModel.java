/*
 * Reply payload of getSetupValue: one content string, read back as empty rather than null.
 */
package com.britevio.sdk.config.model;

public class SetupValueDataModel {
    private String content;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
