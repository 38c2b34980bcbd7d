/*
 * Keeps a private start date and end date as strings, and no methods read or set them.
 */
package com.britevio.sdk.plant.model;

public class RevenuesModel {

    //结束日期
    private String endDate;
    //开始日期
    private String startDate;

}
