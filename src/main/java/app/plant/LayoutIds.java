/*
 * Holds one shared static array of four fixed integer resource identifiers.
 */
package app.plant;

public final class LayoutIds
{
  public static final int[] __res_ids = new int[] {
			2130968630,
			2130968898,
			2130968977,
			2130969201
	};
}
