/*
 * Checks the shop reached from the home screen: buying cars with saved coins, the like and share
 * rewards, closing with the close button or the back key, and lives from the shop carrying into
 * the next game.
 */
package com.eldaza.car.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.eldaza.constants.GameConstants;
import com.eldaza.constants.GameState;
import com.eldaza.entities.Car;
import com.game.handlers.GraphicsLoader;
import com.game.handlers.InputHandler;
import org.junit.Test;

public class ShopTest extends GameHarness {
	/**
	 * Touch point of the buy button.
	 */
	static final int BUY_X = 379, BUY_Y = 364;

	void openShop() {
		// (420, 645) is the home screen's shop button. One frame lets the renderer show the shop.
		tap(420, 645);
		assertEquals(GameState.PURCHASE, state());
		frames(1);
	}

	@Test
	public void buyingTakesThePriceOfTheCarOnShowOnce() throws Exception {
		GraphicsLoader.setCoinSave(1500);
		openShop();
		assertEquals(1500, renderer().getSaveCoin());
		// Buy with nothing selected, then select (68, 430) and buy: in both cases the 1500 coins
		// stay untouched.
		tap(BUY_X, BUY_Y);
		tap(68, 430);
		tap(BUY_X, BUY_Y);
		assertEquals(1500, GraphicsLoader.getCoinSave());

		// (304, 430) selects the car saved as carDbThree. It costs 1000: 1500 becomes 500, the
		// renderer shows the new total, and the speed becomes 5. Buying it again costs nothing.
		tap(304, 430);
		frames(1);
		tap(BUY_X, BUY_Y);
		assertEquals(500, GraphicsLoader.getCoinSave());
		assertEquals(500, renderer().getSaveCoin());
		assertTrue(GraphicsLoader.getCarLocked("carDbThree"));
		assertFalse(GraphicsLoader.getCarLocked("carDbTwo"));
		assertEquals(5, GameConstants.GAME_SPEED, 0.01);
		frames(1);
		tap(BUY_X, BUY_Y);
		assertEquals(500, GraphicsLoader.getCoinSave());

		// (416, 430) costs more than the 500 left. The purchase only shows a toast and charges
		// nothing. After a restart, the third car button reads its saved flag back.
		tap(416, 430);
		tap(BUY_X, BUY_Y);
		verify(resolver).showToast("Not Enough Coins", 2);
		assertEquals(500, GraphicsLoader.getCoinSave());
		start();
		assertTrue(((InputHandler) input.processor).getCarButtons().get(2).isLocked());
	}

	@Test
	public void likesRewardOnceAndSharesEachTime() throws Exception {
		openShop();
		// The first tap adds 500 coins. The second shows a toast instead, but both taps open the
		// page.
		tap(370, 541);
		tap(370, 541);
		assertEquals(1000, GraphicsLoader.getCoinSave());
		assertEquals(1000, renderer().getSaveCoin());
		verify(resolver).showToast("You have already liked Google Plus", 2);
		verify(resolver, times(2)).openUri("");

		// The first tap adds 4 lives (4 to 8). The second adds none but opens the page again.
		tap(370, 631);
		tap(370, 631);
		assertEquals(8, GraphicsLoader.getCoinLife());
		assertEquals(8, renderer().getLifeCoin());
		verify(resolver, times(2)).facebookLikePage();

		// Sharing adds 1 life.
		tap(370, 721);
		assertEquals(9, GraphicsLoader.getCoinLife());
		assertEquals(9, renderer().getLifeCoin());
		verify(resolver).shareIntent();

		// (429, 77) closes the shop. The back key also closes it, and neither shows the coins
		// toast.
		tap(429, 77);
		assertEquals(GameState.HOME, state());
		openShop();
		back();
		assertEquals(GameState.HOME, state());
		verify(resolver, never()).showToast("Not Enough Coins", 2);
	}

	@Test
	public void livesFromTheShopReachTheNextGame() throws Exception {
		prefs().putInteger(GameConstants.DB_TABLE_COIN_LIFE, 0);
		prefs().flush();
		// start() makes this a second run: the shop's first like tap gives 4 lives, play then
		// shows the review prompt, and the right button declines it.
		start();
		openShop();
		tap(370, 631);
		tap(429, 77);
		tap(247, 346);
		tap(POPUP_RIGHT_X, POPUP_Y);
		framesUntil(GameState.GAME);
		Car car = world().getGameCar();
		assertEquals(4, car.getGameLife());
		// the first obstacle falls in the car's lane
		for (int i = 0; i < 200 && car.getGameLife() == 4; i++) frames(1);
		// A hit in the game takes one of those lives, and the saved count drops to 3 with it.
		assertEquals(3, car.getGameLife());
		assertEquals(3, GraphicsLoader.getCoinLife());
		assertEquals(GameState.GAME, state());
	}
}
