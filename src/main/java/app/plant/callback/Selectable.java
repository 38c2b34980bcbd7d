package app.plant.callback;

/**
 * Declares no methods, so it serves purely as a marker type.
 */
public interface Selectable
{
}
