/*
 * Checks that both ad unit getters switch to their Samsung ids when the static SAMSUNG flag is
 * set.
 */
package com.eldaza.car.attack;

import static org.junit.Assert.assertEquals;

import com.calrelin.tank.escape.IdHandler;
import org.junit.Test;

public class IdHandlerTest {

	@Test
	public void adUnitIdsFollowTheMarketFlags() {
		assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/SMALL_AD_UNIT_ID", IdHandler.getIdSmall());
		assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/LARGE_AD_UNIT_ID", IdHandler.getIdLarge());
		IdHandler.SAMSUNG = true;
		assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/SAMSUNG_SMALL_AD_UNIT_ID", IdHandler.getIdSmall());
		assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/SAMSUNG_LARGE_AD_UNIT_ID", IdHandler.getIdLarge());
		IdHandler.SAMSUNG = false;
		// The test expects the large id to stay the Samsung one after the flag is cleared. SAMSUNG
		// is left false for other tests.
		assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/SAMSUNG_LARGE_AD_UNIT_ID", IdHandler.getIdLarge());
	}
}
