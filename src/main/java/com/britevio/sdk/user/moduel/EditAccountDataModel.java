/*
 * Empty response type for the account update call, with no fields.
 */
package com.britevio.sdk.user.moduel;

public class EditAccountDataModel {


}
