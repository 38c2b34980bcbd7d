package com.britevio.sdk.plant.model;

/**
 * A row of the hourly price list; no field is read.
 */
public class HourListModel {
}
