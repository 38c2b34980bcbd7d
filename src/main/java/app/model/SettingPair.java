/*
 * Holder for two int settings that start as 1 and 0.
 */
package app.model;

public class SettingPair {
    public int first = 1;
    public int second = 0;
}
