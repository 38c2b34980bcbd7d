/*
 * Empty response type for the user detail call, with no fields.
 */
package com.britevio.sdk.user.moduel;

public class UserDetailDataModel {
}
