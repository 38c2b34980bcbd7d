/*
 * Holds data-binding variable ids, of which only _all, value 0, is defined.
 */
package com.britevio.sdk;

public class BR {
  public static final int _all = 0;
}
