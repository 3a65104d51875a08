/*
 * Holds market flags and ad unit ids, and returns the small or large id, substituting another when
 * the SAMSUNG flag is set.
 */
package com.calrelin.tank.escape;

public class IdHandler
{
	// Set Flags for Market

	public static boolean GOOGLE = true;

	public static boolean SAMSUNG = false;

	public static boolean AMAZON = false;

	public static boolean OTHERS = false;

	public static String admob_id_small = "ca-app-pub-XXXXXXXXXXXXXXXX/SMALL_AD_UNIT_ID";

	public static String admob_id_large ="ca-app-pub-XXXXXXXXXXXXXXXX/LARGE_AD_UNIT_ID";

	public static String review_url ="";
	public static String getIdSmall()
	{
		// The static field itself is overwritten, so once SAMSUNG was set, later calls return the
		// replaced id even after the flag is cleared.
		if (SAMSUNG) {
			admob_id_small = "ca-app-pub-XXXXXXXXXXXXXXXX/SAMSUNG_SMALL_AD_UNIT_ID";
		}

		return admob_id_small;
	}

	public static String getIdLarge()
	{
		if (SAMSUNG) {
			admob_id_large = "ca-app-pub-XXXXXXXXXXXXXXXX/SAMSUNG_LARGE_AD_UNIT_ID";
		}

		return admob_id_large;
	}




	
	
}
