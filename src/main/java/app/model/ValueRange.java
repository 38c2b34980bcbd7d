/*
 * Holder for an int minimum and maximum, both 0 by default; their order is not enforced.
 */
package app.model;

public class ValueRange {
    public int min;
    public int max;
}
