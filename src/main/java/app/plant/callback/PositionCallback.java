/*
 * SnInputAdapter calls it with a row index when that row's canningButton is tapped.
 */
package app.plant.callback;

public interface PositionCallback{
    void onPositionClick(int position);
}
