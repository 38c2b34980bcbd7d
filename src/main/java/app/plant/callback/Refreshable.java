/*
 * Declares no methods; the SN click listeners cast it to AddGatewayFragment.
 */
package app.plant.callback;

public interface Refreshable
{
}
