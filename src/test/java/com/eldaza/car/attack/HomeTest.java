/*
 * Checks the home screen: the loaded assets and default values, the sound toggle saved across
 * runs, the rule that a click needs both touches inside the button, the review and more buttons
 * calling the resolver, and the exit popup opened by the back key.
 */
package com.eldaza.car.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.eldaza.constants.GameState;
import com.game.handlers.GraphicsLoader;
import org.junit.Test;

public class HomeTest extends GameHarness {

	@Test
	public void startsOnTheHomeScreenWithEverythingLoaded() {
		assertEquals(GameState.HOME, state());
		frames(1);
		assertNotNull(GraphicsLoader.fontBig);
		assertNotNull(GraphicsLoader.readyAnimation);
		assertNotNull(GraphicsLoader.blastAnimation);
		assertNotNull(GraphicsLoader.driveMusic);
		// With cleared preferences, the defaults are 4 saved lives and 500 saved coins.
		assertEquals(4, GraphicsLoader.getCoinLife());
		assertEquals(500, GraphicsLoader.getCoinSave());
	}

	@Test
	public void soundToggleIsKeptAcrossStarts() {
		assertTrue(GraphicsLoader.soundPlay);
		// (60, 645) is the sound button. Its setting is written to preferences, so each start()
		// reads it back.
		tap(60, 645);
		assertFalse(GraphicsLoader.soundPlay);
		start();
		assertFalse(GraphicsLoader.soundPlay);
		tap(60, 645);
		start();
		assertTrue(GraphicsLoader.soundPlay);
	}

	@Test
	public void aButtonIsClickedOnlyByATouchDownAndUpInsideIt() {
		// The first pair presses inside and releases outside; the second presses outside and
		// releases inside. Neither is a click, so the state stays HOME and no page opens.
		input.processor.touchDown(247, 346, 0, 0);
		input.processor.touchUp(247, 450, 0, 0);
		input.processor.touchDown(247, 450, 0, 0);
		input.processor.touchUp(247, 346, 0, 0);
		assertEquals(GameState.HOME, state());
		verify(resolver, never()).openUri("");
		tap(247, 346);
		assertEquals(GameState.HINT, state());
	}

	@Test
	public void reviewAndMoreAskThePlatform() {
		// (247, 448) opens the review page and (247, 550) asks for more games. Both keep the state
		// at HOME.
		tap(247, 448);
		verify(resolver).openUri("");
		tap(247, 550);
		verify(resolver).showMore();
		assertEquals(GameState.HOME, state());
	}

	@Test
	public void backOnHomeOpensTheExitPopup() {
		back();
		assertEquals(GameState.EXIT, state());
		frames(1);
		tap(POPUP_RIGHT_X, POPUP_Y);
		assertEquals(GameState.HOME, state());
		back();
		// On the exit popup, the centre opens the other game's store page, and the right button
		// closes the popup.
		tap(240, 400);
		verify(resolver).moveToTankWarGame();
		Application app = Gdx.app;
		// The app is spied so exit() can be checked. The finally block puts back the real app for
		// later tests.
		Gdx.app = spy(app);
		try {
			tap(POPUP_LEFT_X, POPUP_Y);
			verify(resolver).interStialAds();
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
		}
	}
}
