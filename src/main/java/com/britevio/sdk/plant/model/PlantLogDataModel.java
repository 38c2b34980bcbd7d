/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.britevio.sdk.plant.model;

public class PlantLogDataModel {

}
