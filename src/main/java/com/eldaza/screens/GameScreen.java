/*
 * Drives each frame by switching on a static state field and calling a matching world update, then
 * a renderer draw. The constructor builds the GameWorld, an InputHandler that scales screen pixels
 * to game units, and the GameRenderer, then registers the handler as the libGDX input processor.
 * Because currentState is public and static, other classes change the state directly, and the next
 * render call follows the new branch.
 */
package com.eldaza.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.eldaza.constants.GameConstants;
import com.eldaza.constants.GameState;
import com.eldaza.game.world.GameRenderer;
import com.eldaza.game.world.GameWorld;
import com.eldaza.interfaces.ActionResolver;
import com.game.handlers.InputHandler;

public class GameScreen implements Screen
{
	/**
	 * Shared across instances and reset to HOME by each constructor, so a newly built screen
	 * starts on the home screen whatever state earlier play left.
	 */
	public static GameState currentState = GameState.HOME;//GameWorld class pull it to function accordingly
	private ActionResolver actionResolver;

	private GameWorld gameWorld;
	private GameRenderer gameRenderer;

	
	public GameScreen(ActionResolver _actionresolver) //Constructor
	{
		
		actionResolver = _actionresolver;
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		
		currentState = GameState.HOME;
		
		gameWorld = new GameWorld(actionResolver);
		// Ratios of real screen size to game size, for converting touch coordinates; for example a
		// 1280-pixel-wide display over a 320-unit game width gives 4.
		InputHandler inputHandler = new InputHandler(screenWidth / GameConstants.GAME_WIDTH,screenHeight / GameConstants.GAME_HEIGHT, gameWorld);
		Gdx.input.setInputProcessor(inputHandler);
		// Stops the Android back key from going to the system, so the input handler can act on it
		// instead.
		Gdx.input.setCatchBackKey(true);		
		gameRenderer = new GameRenderer(gameWorld, this, inputHandler);
	}

	@Override
	public void render(float deltatime) {// gameloop
		
		renderCurrentGame(deltatime); // call the required screen according to state
	}
	
	/*
	 * Method that calls according to the state and call the required methods
	 */
	private void renderCurrentGame(float deltatime)
	{
		// The world updates before the renderer each frame, so drawing reflects the values just
		// computed; HINT only renders, and any other state does nothing.
		switch (currentState) 
		{
			case HOME:
					gameWorld.stateHomeScreen(deltatime);//store the updated values in the game world
					gameRenderer.stateHomeScreen(deltatime);//get updates from game world and render them
					break;
			case GAME:
					gameWorld.stateGameScreen(deltatime);
					gameRenderer.stateGameScreen(deltatime);
					break;
			case READY:
					gameWorld.stateReady(deltatime);
					gameRenderer.stateReady(deltatime);
					break;
			case PLAY:
					gameWorld.statePlay(deltatime);
					gameRenderer.statePlay(deltatime);
					break;
			case PAUSE:
					gameWorld.statePause(deltatime);
					gameRenderer.statePause(deltatime);
					break;
			case END:
					gameWorld.stateEnd(deltatime);
					gameRenderer.stateEnd(deltatime);
					break;
			case EXIT:
					gameWorld.stateExit(deltatime);
					gameRenderer.stateExit(deltatime);
					break;
			case EXPLOSION:
				gameWorld.stateExplosion(deltatime);
				gameRenderer.stateExplosion(deltatime);
				break;
			case PURCHASE:
				gameWorld.statePurchase(deltatime);
				gameRenderer.statePurchase(deltatime);
				break;
			case HINT:
				gameRenderer.showHintScreen(deltatime);
				break;
			case REVIEW:
				gameWorld.stateReview(deltatime);
				gameRenderer.stateReview(deltatime);
				break;
			default:
				break;
		}
	}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void show() {}

	@Override
	public void hide() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {}
	
	/**
	 * Gives other code the platform callbacks passed to the constructor.
	 */
	public ActionResolver getActionResolver()
	{
		return this.actionResolver;
	}
	
}
