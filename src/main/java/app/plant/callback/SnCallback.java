/*
 * Its single method hands one SN string to the implementer.
 */
package app.plant.callback;

public interface SnCallback{
	void onSnResult(String sn);
}
