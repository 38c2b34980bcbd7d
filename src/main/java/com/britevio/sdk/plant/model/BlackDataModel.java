/*
 * Holds one list of strings. getList returns a new empty list, which is not stored, when none is
 * set.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class BlackDataModel {
    private List<String> list;

    public List<String> getList() {
        return this.list == null ? new ArrayList<>() : this.list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
