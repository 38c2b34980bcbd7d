/*
 * Declares no methods; PopupItemClickListener casts instances to LayoutFragment.
 */
package app.plant.callback;

public interface PopupCallback{
}
