/*
 * Holder for a list row's label and its checked state, which is false by default.
 */
package app.user.bean;

public class ListItem {
    public String label;
    public boolean checked = false;

    public ListItem(){}
}
