/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.britevio.sdk.plant.model;

public class AddressInfoRequestModel {
}
