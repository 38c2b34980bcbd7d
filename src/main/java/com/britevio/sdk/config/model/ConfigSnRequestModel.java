/*
 * Request body for getConfigSn listing serial numbers; getSn returns a new empty list when none is
 * set, and because that list is not stored, anything added to it is lost.
 */
package com.britevio.sdk.config.model;

import java.util.ArrayList;
import java.util.List;

public class ConfigSnRequestModel {
    private List<String> sn;

    public List<String> getSn() {
        return sn == null ? new ArrayList<>() : sn;
    }

    public void setSn(List<String> sn) {
        this.sn = sn;
    }
}
