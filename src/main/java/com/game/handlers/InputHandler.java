/*
 * Turns the Android back key and screen touches into changes of the shared static
 * GameScreen.currentState and into calls on the game world, the renderer, the ActionResolver and
 * GraphicsLoader. Each touch is first divided by the scale factors into game coordinates. Each
 * handler then branches on the current state, so buttons that share a rectangle respond only in
 * their own state. touchDown plays tap feedback and, in GAME, raises the speed. touchUp carries
 * out the action, and setGameRenderer must be called before any shop touch, as those paths use the
 * renderer.
 */
package com.game.handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;
import com.eldaza.constants.GameConstants;
import com.eldaza.constants.GameState;
import com.eldaza.entities.CarButton;
import com.eldaza.game.world.GameRenderer;
import com.eldaza.game.world.GameWorld;
import com.eldaza.interfaces.ActionResolver;
import com.eldaza.screens.GameScreen;
import com.eldaza.ui.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class InputHandler implements InputProcessor
{

	/**
	 * Screen pixels per game unit on each axis. scaleX and scaleY divide by these, so with a
	 * factor of 2.0 a touch at screen x 300 becomes game x 150.
	 */
	private float	scaleFactorX;
	private float	scaleFactorY;
	private GameWorld	gameWorld;
	/**
	 * Public and read in touchDown in both the EXIT and END states, where a touch inside it calls
	 * a different resolver method.
	 */
	public Rectangle promoRect;
	
	private SimpleButton playButton;
	private SimpleButton reviewButton;
	private SimpleButton moreButton;
	private SimpleButton reviewNow, later;
	private SimpleButton tryAgainBtn, exitGameBtn;
	private SimpleButton reviewGameBtn;
	private SimpleButton popupYes, popupNo;
	private SimpleButton purchaseKrossButton, purchaseGLike, purchaseFbLike, purchaseShareButton;
	private SimpleButton shopBtn;
	/**
	 * Tap area for the sound toggle on the home screen, built at a fixed position in game
	 * coordinates.
	 */
	private Rectangle soundBox;

	private ActionResolver resolver;

	/**
	 * Holds every SimpleButton except the purchase ones, in creation order: play, review, more,
	 * shop, popupYes, popupNo, tryAgain, exitGame, reviewGame, reviewNow, later.
	 */
	private List<SimpleButton> menuButtons;
	private ArrayList<SimpleButton> purchaseMenuButtons;

	private CarButton car1, car2, car3, car4;
	private ArrayList<CarButton> carButtonList;

	private GameRenderer renderer;
	/**
	 * Stays null until a car tile is touched in the shop. buyButton compares against it by
	 * reference, so no purchase can happen before a car is selected.
	 */
	private CarButton shownCar;


	/**
	 * Both lists must exist before the set methods run, because each one adds to them. The
	 * renderer is not set here and must be supplied later through setGameRenderer.
	 */
	public InputHandler(float _scaleFactorX, float _scaleFactorY, GameWorld _gameWorld)
	{
		this.scaleFactorX = _scaleFactorX;
		this.scaleFactorY = _scaleFactorY;
		this.gameWorld = _gameWorld;
		
		menuButtons = new ArrayList<>();
		purchaseMenuButtons = new ArrayList<>();

		setMenuButtons();
		setPurchaseMenuButtons();
		setPopupButtons();
		setCarButtons();
		setExitButtons();
		setPromoButton();
		
		// Taken from the world once, so every later resolver call goes to the same object.
		resolver= gameWorld.getActionResolver();
		soundBox = new Rectangle(10, 600, GameConstants.HOME_SOUND_ON_WIDTH, GameConstants.HOME_SOUND_ON_HEIGHT);
	}
	
	public Rectangle getSoundArea()
	{
		return soundBox;
	}

	private void setPromoButton()
	{
		promoRect = new Rectangle(40, 320, 400, 195);

		// These share positions with other popup buttons such as tryAgainBtn and popupYes; which
		// one responds depends only on the current state.
		reviewNow = new SimpleButton(20, 550, 145, 57, GraphicsLoader.reviewBtn, GraphicsLoader.reviewSel);
		menuButtons.add(reviewNow);
		
		later = new SimpleButton(310, 550, 145, 57, GraphicsLoader.later, GraphicsLoader.laterSel);
		menuButtons.add(later);
	}
	
	private void setExitButtons()
	{
		tryAgainBtn = new SimpleButton(20, 550, 145, 57, GraphicsLoader.tryagainBtn, GraphicsLoader.tryagainSel);
		menuButtons.add(tryAgainBtn);
		
		exitGameBtn = new SimpleButton(310, 550, 145, 57, GraphicsLoader.exitBtn, GraphicsLoader.exitSel);
		menuButtons.add(exitGameBtn);
		
		reviewGameBtn = new SimpleButton(167, 380, 145, 57, GraphicsLoader.reviewBtn, GraphicsLoader.reviewSel);
		menuButtons.add(reviewGameBtn);
	}


	private void setCarButtons()
	{
		// Four 100-by-100 tiles in one row at y 380, numbered 1 to 4. These numbers are passed to
		// the renderer when a tile is touched.
		carButtonList = new ArrayList<>();

		car1 = new CarButton(18, 380, 100, 100, 1);
		carButtonList.add(car1);

		car2 = new CarButton(132, 380, 100, 100, 2);
		carButtonList.add(car2);

		car3 = new CarButton(254, 380, 100, 100, 3);
		carButtonList.add(car3);

		car4 = new CarButton(366, 380, 100, 100, 4);
		carButtonList.add(car4);
	}
	
	private void setPopupButtons()
	{
		popupYes = new SimpleButton(20, 550, 145, 57, GraphicsLoader.yesBtn, GraphicsLoader.yesBtnSel);
		menuButtons.add(popupYes);
		
		popupNo = new SimpleButton(310, 550, 145, 57, GraphicsLoader.noBtn, GraphicsLoader.noBtnSel);
		menuButtons.add(popupNo);
	}
	
	private void setPurchaseMenuButtons()
	{	
		purchaseKrossButton = new SimpleButton(402, 50, GameConstants.PURCHASE_KROSS_WIDTH, GameConstants.PURCHASE_KROSS_HEIGHT, GraphicsLoader.purchaseKross, GraphicsLoader.purchaseKross);
		purchaseMenuButtons.add(purchaseKrossButton);
		
		purchaseGLike = new SimpleButton(339, 510, GameConstants.PURCHASE_GPLUS_WIDTH, GameConstants.PURCHASE_GPLUS_HEIGHT, GraphicsLoader.purchaseGLike, GraphicsLoader.purchaseGLikeSel);
		purchaseMenuButtons.add(purchaseGLike);
		
		purchaseFbLike = new SimpleButton(339, 600, GameConstants.PURCHASE_FBLIKE_WIDTH, GameConstants.PURCHASE_FBLIKE_HEIGHT, GraphicsLoader.purchaseFbLike,  GraphicsLoader.purchaseFbLikeSel);
		purchaseMenuButtons.add(purchaseFbLike);
		
		purchaseShareButton = new SimpleButton(339, 690, 63, 62, GraphicsLoader.shareBtn, GraphicsLoader.shareBtnSel);
		purchaseMenuButtons.add(purchaseShareButton);
	}

	private void setMenuButtons()
	{
		playButton = new SimpleButton(152, 307, GameConstants.HOME_BUTTON_WIDTH, GameConstants.HOME_BUTTON_HEIGHT, GraphicsLoader.button, GraphicsLoader.buttonSel);
		menuButtons.add(playButton);

		reviewButton = new SimpleButton(152, 409, GameConstants.HOME_BUTTON_WIDTH, GameConstants.HOME_BUTTON_HEIGHT, GraphicsLoader.button, GraphicsLoader.buttonSel);
		menuButtons.add(reviewButton);
		
		moreButton = new SimpleButton(152, 511, GameConstants.HOME_BUTTON_WIDTH, GameConstants.HOME_BUTTON_HEIGHT, GraphicsLoader.button, GraphicsLoader.buttonSel);
		menuButtons.add(moreButton);
		
		shopBtn = new SimpleButton(380, 600, GameConstants.HOME_SHOP_WIDTH, GameConstants.HOME_SHOP_HEIGHT, GraphicsLoader.shopBtn, GraphicsLoader.shopBtnSel);
		menuButtons.add(shopBtn);
	}

	public List<SimpleButton> getMenuButtons()
	{
		return menuButtons;
	}

	public ArrayList<SimpleButton> getPurchaseButtons()
	{
		return purchaseMenuButtons;
	}

	private int scaleX(int screenX)
	{
		// The int cast truncates toward zero, so with a factor of 1.5 a touch at 100 maps to 66,
		// not 67.
		return (int)(screenX / scaleFactorX);
	}

	private int scaleY(int screenY)
	{
		return (int)(screenY / scaleFactorY);
	}


	@Override
	public boolean keyDown(int keycode)
	{
		// Only the back key is consumed: it returns true in every state, even in END and
		// EXPLOSION, where the state is left unchanged. Any other key returns false.
		if(keycode== Input.Keys.BACK)
		{
			if(GameScreen.currentState== GameState.PURCHASE)
			{
				GameScreen.currentState = GameState.HOME;
			}
			else if(GameScreen.currentState== GameState.GAME)
			{
				GameScreen.currentState = GameState.PAUSE;
			}
			else if(GameScreen.currentState== GameState.PAUSE)
			{
				GameScreen.currentState = GameState.GAME;
			}
			else if(GameScreen.currentState== GameState.END)
			{

			}
			else if(GameScreen.currentState== GameState.HOME)
			{
				GameScreen.currentState = GameState.EXIT;
			}
			else if(GameScreen.currentState== GameState.EXIT)
			{
				GameScreen.currentState = GameState.HOME;
			}
			else if(GameScreen.currentState== GameState.EXPLOSION)
			{
				
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		int x = scaleX(screenX);
		int y = scaleY(screenY);
		
		// This check stands outside the else-if chain below, so in EXIT a touch is checked against
		// the promo area and the popup buttons alike.
		if(GameScreen.currentState== GameState.EXIT)
		{
			if(promoRect.contains(x, y))
			{
				resolver.moveToTankWarGame();
			}
		}

		if(GameScreen.currentState == GameState.REVIEW )
		{
			if(reviewNow.isTouchDown(x, y))
			{
				playTapSound();
			}
			else if(later.isTouchDown(x, y))
			{
				playTapSound();
			}
		}
		else if(GameScreen.currentState == GameState.HOME)
		{
			if(playButton.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(reviewButton.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(moreButton.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(shopBtn.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(soundBox.contains(x, y))
			{
				GraphicsLoader.setSound();
			}
		}
		else if(GameScreen.currentState == GameState.PURCHASE)
		{
			if(purchaseKrossButton.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(purchaseFbLike.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(purchaseGLike.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(purchaseShareButton.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			// The selection is updated first, so a touch that selects a car lets buyButton see
			// that car in the same call.
			purchaseImageChange(x, y);
			buyButton(x, y);
		}
		
		else if(GameScreen.currentState== GameState.GAME)
		{
			// The speed is raised only while the finger is down. touchUp takes the 4 back off, so
			// a speed of 4.5 becomes 8.5 on press and returns to 4.5 on release.
			GameConstants.GAME_SPEED += 4;
			if(GraphicsLoader.soundPlay)
			{
				GraphicsLoader.speedMusic.play();
			}
		}
		else if(GameScreen.currentState== GameState.PAUSE)
		{
			if(popupYes.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(popupNo.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(reviewGameBtn.isTouchDown(x, y))
			{
				playTapSound();
			}
		}
		else if(GameScreen.currentState== GameState.END)
		{
			if(tryAgainBtn.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(exitGameBtn.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(promoRect.contains(x, y))
			{
				resolver.moveToChristmasGame();
				// The state is sent to HOME right after the resolver call, so the end screen is
				// not shown again when control returns.
				GameScreen.currentState = GameState.HOME;
			}
		}
		
		else if(GameScreen.currentState== GameState.EXIT)
		{
			if(popupYes.isTouchDown(x, y))
			{
				playTapSound();
			}
			
			if(popupNo.isTouchDown(x, y))
			{
				playTapSound();
			}
		}
		
		// Returns false in every state, so the touch is never reported as handled.
		return false;
	}
	
	/**
	 * Only the car on show is handled, and only while it is not yet bought, as its buy button is
	 * drawn just then. The renderer's coin display and the stored coin count are cut by the same
	 * amount so the shop shows the new balance without a reload.
	 */
	private void buyButton(int x, int y)
	{
		// Example: car3 is on show and not locked, and its buy area is touched with 1200 stored
		// coins. If the cost is at most 1200, the car is locked, the balance drops by 1000 to 200
		// in both places, and the speed becomes 5.
		if(shownCar == car2 && !car2.isLocked() && car2.buyTouchDown(x, y))
		{
			if(GraphicsLoader.getCoinSave()>= car2.getBuyingCost())
			{
				car2.setLocked(true);
				renderer.setCarTexture(GraphicsLoader.car1);
				renderer.setSaveCoin(renderer.getSaveCoin()-700);
				GraphicsLoader.addCoinSave(-700);
				GameConstants.GAME_SPEED = 4.5f;
			}
			else
			{
				// Nothing is deducted or locked on this path. The player only sees the toast.
				resolver.showToast("Not Enough Coins", 2);
			}
		}
		else if(shownCar == car3 && !car3.isLocked() && car3.buyTouchDown(x, y))
		{
			if(GraphicsLoader.getCoinSave()>= car3.getBuyingCost())
			{
				car3.setLocked(true);
				renderer.setCarTexture(GraphicsLoader.car2);
				renderer.setSaveCoin(renderer.getSaveCoin()-1000);
				GraphicsLoader.addCoinSave(-1000);
				GameConstants.GAME_SPEED = 5f;
			}
			else
			{
				resolver.showToast("Not Enough Coins", 2);
			}
		}
		else if(shownCar == car4 && !car4.isLocked() && car4.buyTouchDown(x, y))
		{
			if(GraphicsLoader.getCoinSave()>= car4.getBuyingCost())
			{
				car4.setLocked(true);
				renderer.setCarTexture(GraphicsLoader.car3);
				renderer.setSaveCoin(renderer.getSaveCoin()-1800);
				GraphicsLoader.addCoinSave(-1800);
				GameConstants.GAME_SPEED = 5.5f;
			}
			else
			{
				resolver.showToast("Not Enough Coins", 2);
			}
		}
	}
	
	private void purchaseImageChange(int x, int y)
	{
		// The cars are checked in order from car1 to car4, and only the first tile that contains
		// the point is sent to the renderer.
		if(car1.isTouched(x, y))
		{
			sendGameRender(car1.getCarNumber(), car1);
		}
		else if(car2.isTouched(x, y))
		{
			sendGameRender(car2.getCarNumber(), car2);
		}
		else if(car3.isTouched(x, y))
		{
			sendGameRender(car3.getCarNumber(), car3);
		}
		else if(car4.isTouched(x, y))
		{
			sendGameRender(car4.getCarNumber(), car4);
		}
	}



	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		int x = scaleX(screenX);
		int y = scaleY(screenY);

		// A touch-up anywhere ends the hint. Clearing the first-time flag makes Play skip the hint
		// on later runs.
		if(GameScreen.currentState == GameState.HINT)
		{
			GameScreen.currentState = GameState.READY;
			gameWorld.setFirstTime(false);
		}
		else if(GameScreen.currentState == GameState.REVIEW )
		{
			if(reviewNow.isTouchUp(x, y))
			{
				resolver.openUri("");
				// The review popup flag is stored before returning home, in the same step as
				// opening the link.
				GameScreen.currentState = GameState.HOME;
				GraphicsLoader.setReviewPopup(true);
			}
			else if(later.isTouchUp(x, y))
			{
				GameScreen.currentState = GameState.READY;
			}
		}
		else if(GameScreen.currentState == GameState.HOME)
		{
			if(playButton.isTouchUp(x, y))
			{
				// On the first run Play shows the hint; after that GraphicsLoader.isReviewed
				// chooses between starting directly and showing the review popup.
				if(gameWorld.getFirstTime())
					GameScreen.currentState = GameState.HINT;
				else
				{
					if(GraphicsLoader.isReviewed)
						GameScreen.currentState = GameState.READY;
					else
						GameScreen.currentState = GameState.REVIEW;
				}
			}
			else if(reviewButton.isTouchUp(x, y))
			{
				resolver.openUri("");
			}
			else if(moreButton.isTouchUp(x, y))
			{
				resolver.showMore();
			}
			else if(shopBtn.isTouchUp(x, y))
			{
				// The renderer's counters are loaded from storage on entry to the shop. Every
				// later reward or purchase changes both by the same amount, so the two stay equal.
				GameScreen.currentState = GameState.PURCHASE;
				renderer.setLifeCoin(GraphicsLoader.getCoinLife());
				renderer.setSaveCoin(GraphicsLoader.getCoinSave());
			}
		}
		else if(GameScreen.currentState == GameState.PURCHASE)
		{
			if(purchaseKrossButton.isTouchUp(x, y))
			{
				GameScreen.currentState = GameState.HOME;
			}
			else if(purchaseGLike.isTouchUp(x, y))
			{
				// The coin reward is given once, guarded by the stored flag. The link is opened
				// whether or not the reward was already claimed.
				if(GraphicsLoader.isGLiked())
				{
					resolver.showToast("You have already liked Google Plus", 2);
				}
				else
				{
					renderer.setSaveCoin(renderer.getSaveCoin()+500);
					GraphicsLoader.addCoinSave(500);
					GraphicsLoader.setGLiked();
				}
				
				resolver.openUri("");
			}
			else if(purchaseFbLike.isTouchUp(x, y))
			{
				// The same once-only pattern, but the reward is 4 lives rather than coins.
				if(GraphicsLoader.isFbLiked())
				{
					resolver.showToast("You have already liked facebook page", 2);
				}
				else
				{
					renderer.setLifeCoin(renderer.getLifeCoin()+4);
					GraphicsLoader.addCoinLife(4);
					GraphicsLoader.setFbLiked();
				}
				
				resolver.facebookLikePage();
			}
			else if(purchaseShareButton.isTouchUp(x, y))
			{
				// Adds to the stored and shown life count on every tap, with no once-only flag.
				renderer.setLifeCoin(renderer.getLifeCoin()+1);
				GraphicsLoader.addCoinLife(1);
				resolver.shareIntent();
			}
		}
		
		else if (GameScreen.currentState == GameState.GAME)
		{
			GameConstants.GAME_SPEED -= 4;
			
			// The clamp keeps a release from pushing the speed below 4. Without it, a release with
			// no matching press, such as a finger that was already down when the state changed to
			// GAME, could lower the speed.
			if(GameConstants.GAME_SPEED < 4)
			{
				GameConstants.GAME_SPEED = 4;
			}
			
			// Speed music is stopped only when sound is on, matching the condition under which
			// touchDown started it.
			if(GraphicsLoader.soundPlay)
			{
				GraphicsLoader.speedMusic.stop();
			}
		}
		else if (GameScreen.currentState == GameState.PAUSE)
		{
			if(popupYes.isTouchUp(x, y))
			{
				// The world is reset before going home and the drive music is stopped, so the next
				// game starts fresh and silent.
				gameWorld.reset();
				GameScreen.currentState = GameState.HOME;

				stopBackgroundSound();
			}
			else if(popupNo.isTouchUp(x, y))
			{
				GameScreen.currentState = GameState.GAME;
			}
			else if(reviewGameBtn.isTouchUp(x, y))
			{
				resolver.openUri("");
			}
		}
		else if (GameScreen.currentState == GameState.END)
		{
			if(tryAgainBtn.isTouchUp(x, y))
			{
				gameWorld.reset();
				// Unlike the exit path, Try Again goes straight to READY and leaves the background
				// music playing.
				GameScreen.currentState = GameState.READY;
			}
			else if(exitGameBtn.isTouchUp(x, y))
			{
				GameScreen.currentState = GameState.HOME;
				gameWorld.reset();
				
				stopBackgroundSound();
			}
				
		}
		else if(GameScreen.currentState== GameState.EXIT)
		{
			if(popupYes.isTouchUp(x, y))
			{
				// The interstitial call comes before Gdx.app.exit, which ends the application.
				resolver.interStialAds();
				Gdx.app.exit();
			}
			else if(popupNo.isTouchUp(x, y))
			{
				// Declining to exit also resets the world and stops the music, just like leaving
				// from END or PAUSE.
				GameScreen.currentState = GameState.HOME;
				gameWorld.reset();
				
				stopBackgroundSound();
			}
		}
		
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public boolean scrolled(int amount)
	{
		return false;
	}

	public ArrayList<CarButton> getCarButtons()
	{
		return carButtonList;
	}

	/**
	 * Public, and the only place shownCar is set. It records the selection for buyButton and then
	 * asks the renderer to show it, so it needs a renderer already set.
	 */
	public void sendGameRender(int _num, CarButton car)
	{
		shownCar = car;
		renderer.imageChanger(_num, car);
	}

	public void setGameRenderer(GameRenderer _gameRender)
	{
		renderer = _gameRender;
	}
	
	private void playTapSound()
	{
		// Every tap sound is gated on the global sound flag. The sound box toggles it through
		// GraphicsLoader.setSound.
		if(GraphicsLoader.soundPlay)
		{
			GraphicsLoader.tap.play();
		}
	}
	
	private void stopBackgroundSound()
	{
		// Stops only the driving music, and only when sound is on. Other tracks are not affected.
		if(GraphicsLoader.soundPlay)
		{
			GraphicsLoader.driveMusic.stop();
		}
	}
}
