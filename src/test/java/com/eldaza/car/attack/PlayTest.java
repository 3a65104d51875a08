/*
 * Drives whole games through the harness: the hint and the countdown, the review prompt, the road
 * scroll, coin scoring, touch speed-up, tilt steering, hits and their cooldown, the life coin and
 * level-up board, pausing, and the end of a game with its saved score and popup choices.
 */
package com.eldaza.car.attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.eldaza.constants.GameConstants;
import com.eldaza.constants.GameState;
import com.eldaza.entities.Car;
import com.eldaza.entities.SpecialCoin;
import com.eldaza.game.world.GameWorld;
import com.game.handlers.GraphicsLoader;
import java.lang.reflect.Field;
import org.junit.Test;

public class PlayTest extends GameHarness {

	/** Puts coins on the car; the next game frame takes them. */
	void takeCoins(GameWorld world, int count) {
		// Each coin has size 22 and sits at (109, 600), where the car is, so the next frame takes
		// it.
		for (int i = 0; i < count; i++) world.getCoinList().add(new SpecialCoin(109, 600, 22));
		frames(1);
	}

	@Test
	public void firstPlayShowsTheHintThenTheCountdown() {
		// The hint stays until it is tapped. The countdown then lasts more than 290 and at most
		// 310 frames.
		tap(247, 346);
		assertEquals(GameState.HINT, state());
		frames(10);
		assertEquals(GameState.HINT, state());
		tap(240, 400);
		assertEquals(GameState.READY, state());
		frames(290);
		assertEquals(GameState.READY, state());
		frames(20);
		assertEquals(GameState.GAME, state());
	}

	@Test
	public void laterPlaysAskForAReviewUntilOneIsGiven() {
		// Each start() keeps the preferences, so this is a second run and play shows the review
		// prompt. The right button declines it and goes to the countdown. On the next run, the
		// left button opens the review page and returns HOME. After that, play goes straight to
		// the countdown, also in later runs.
		start();
		tap(247, 346);
		assertEquals(GameState.REVIEW, state());
		frames(1);
		tap(POPUP_RIGHT_X, POPUP_Y);
		assertEquals(GameState.READY, state());
		start();
		tap(247, 346);
		tap(POPUP_LEFT_X, POPUP_Y);
		verify(resolver).openUri("");
		assertEquals(GameState.HOME, state());
		tap(247, 346);
		assertEquals(GameState.READY, state());
		start();
		tap(247, 346);
		assertEquals(GameState.READY, state());
	}

	@Test
	public void theRoadScrollsAndCoinsAreCounted() throws Exception {
		playFirstGame();
		GameWorld world = world();
		float backgroundY = world.getBackground().getY();
		float sceneY = world.getLeftScene().getY();
		frames(10);
		// 10 frames at speed 4 move each piece 40 down, and its collision box moves with it.
		assertEquals(backgroundY + 40, world.getBackground().getY(), 0.01);
		assertEquals(sceneY + 40, world.getLeftScene().getY(), 0.01);
		assertEquals(world.getLeftScene().getY(), world.getLeftScene().blockRactangle.y, 0.01);
		// 400 more frames are 1600 pixels, so the pieces have wrapped back above the bottom of the
		// screen.
		frames(400);
		assertTrue(world.getLeftScene().getY() <= 800);
		assertTrue(world.getBackground().getY() < 800);
		assertTrue(world.getBackgroundBack().getY() < 800);

		int score = world.getGameScore();
		// This coin starts below the screen. It is removed without scoring, so only the two coins
		// on the car add to the score.
		world.getCoinList().add(new SpecialCoin(310, 801, 22));
		takeCoins(world, 2);
		assertEquals(score + 2, world.getGameScore());
		assertTrue(world.getCoinList().stream().noneMatch(coin -> coin.getY() > 800));
	}

	@Test
	public void holdingATouchSpeedsUpUntilReleased() {
		playFirstGame();
		// Holding a touch doubles the speed from 4 to 8, and releasing it brings the speed back to
		// 4.
		input.processor.touchDown(240, 400, 0, 0);
		assertEquals(8, GameConstants.GAME_SPEED, 0.01);
		input.processor.touchUp(240, 400, 0, 0);
		assertEquals(4, GameConstants.GAME_SPEED, 0.01);
	}

	@Test
	public void tiltSteersBetweenTheRoadEdges() throws Exception {
		playFirstGame();
		Car car = world().getGameCar();
		// A negative tilt steers right: one frame moves the car to x 119, and its box follows.
		// After 60 frames its right side is under 375. A tilt of 4 brings it back to between 109
		// and 130.
		input.tilt = -4;
		frames(1);
		assertEquals(119, car.getX(), 0.01);
		assertEquals(119, car.blockRactangle.x, 0.01);
		frames(60);
		assertTrue(car.getX() + car.getWidth() < 375 && car.getX() > 300);
		input.tilt = 4;
		frames(60);
		assertTrue(car.getX() > 109 && car.getX() < 130);
	}

	@Test
	public void aHitCostsOneSavedLifeAndTheCooldownSparesTheNext() throws Exception {
		playFirstGame();
		Car car = world().getGameCar();
		// A bullet on the car takes one life, from 4 to 3, and the saved life count also drops.
		// The obstacle placed on the car in the next frame takes nothing, because the car is still
		// damaged.
		world().getFlipBullet().setX(120);
		world().getFlipBullet().setY(620);
		frames(1);
		assertEquals(3, car.getGameLife());
		assertEquals(3, GraphicsLoader.getCoinLife());
		assertTrue(car.isDamaged());
		world().getGameObstacle().reset(109, 600);
		frames(1);
		assertEquals(3, car.getGameLife());
		assertEquals(GameState.GAME, state());
	}

	@Test
	public void aLifeCoinAndTheLevelUpBoardComeAtTheirCounts() throws Exception {
		playFirstGame();
		GameWorld world = world();
		// lifeCoin is private, so it is read by reflection.
		Field lifeCoin = GameWorld.class.getDeclaredField("lifeCoin");
		lifeCoin.setAccessible(true);
		// After this test's 28 coins there is no life coin; the 29th brings one. Two more coins
		// bring the level-up board. Once the board leaves, the speed has risen from 4 to 4.2.
		takeCoins(world, 28);
		assertNull(lifeCoin.get(world));
		takeCoins(world, 1);
		assertNotNull(lifeCoin.get(world));
		assertNull(world.getWinBoard());
		takeCoins(world, 2);
		assertNotNull(world.getWinBoard());
		takeCoins(world, 1);
		for (int i = 0; i < 300 && world.getWinBoard() != null; i++) frames(1);
		assertNull(world.getWinBoard());
		assertEquals(4.2, GameConstants.GAME_SPEED, 0.01);
	}

	@Test
	public void backPausesTheGame() throws Exception {
		playFirstGame();
		frames(5);
		back();
		assertEquals(GameState.PAUSE, state());
		// While paused, the road does not move. The right button resumes play.
		float backgroundY = world().getBackground().getY();
		frames(5);
		assertEquals(backgroundY, world().getBackground().getY(), 0.01);
		tap(POPUP_RIGHT_X, POPUP_Y);
		assertEquals(GameState.GAME, state());
		back();
		// (239, 408) on the pause popup opens the review page. The left button then quits to HOME,
		// resetting the obstacle to y 10 and the side score to 0.
		tap(239, 408);
		verify(resolver).openUri("");
		tap(POPUP_LEFT_X, POPUP_Y);
		assertEquals(GameState.HOME, state());
		assertEquals(10, world().getGameObstacle().getY(), 0.01);
		assertEquals(0, world().getCurrentSideScore());
	}

	@Test
	public void aLostGameBanksItsScoreOnceAndOffersTheEndPopup() throws Exception {
		// With no saved lives, the first hit ends the game.
		prefs().putInteger(GameConstants.DB_TABLE_COIN_LIFE, 0);
		prefs().flush();
		playFirstGame();
		GameWorld world = world();
		takeCoins(world, 10);
		// The 10 coins taken put the score at 10 or more. The score is added to the saved coins
		// only once: after five more frames the total is still 500 plus the score.
		framesUntil(GameState.EXPLOSION);
		int score = world.getGameScore();
		assertTrue(score >= 10);
		framesUntil(GameState.END);
		assertEquals(500 + score, GraphicsLoader.getCoinSave());
		frames(5);
		assertEquals(500 + score, GraphicsLoader.getCoinSave());

		// The centre of the end popup opens the Christmas game's store page and goes HOME.
		tap(240, 400);
		verify(resolver).moveToChristmasGame();
		assertEquals(GameState.HOME, state());
	}

	@Test
	public void theEndPopupTriesAgainOrExits() throws Exception {
		prefs().putInteger(GameConstants.DB_TABLE_COIN_LIFE, 0);
		prefs().flush();
		playFirstGame();
		framesUntil(GameState.END);
		// The left button tries again: it goes to the countdown with a score of 0 and the
		// obstacle's box back at y 10. In the next game, the right button goes HOME.
		tap(POPUP_LEFT_X, POPUP_Y);
		assertEquals(GameState.READY, state());
		assertEquals(0, world().getGameScore());
		assertEquals(10, world().getGameObstacle().blockRactangle.y, 0.01);
		framesUntil(GameState.GAME);
		framesUntil(GameState.END);
		tap(POPUP_RIGHT_X, POPUP_Y);
		assertEquals(GameState.HOME, state());
	}
}
