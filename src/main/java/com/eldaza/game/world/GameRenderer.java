/*
 * Draws every screen of the game through one y-down orthographic camera and SpriteBatch, with one
 * state method per screen from IGameStateMaintain. The constructor takes object references from
 * GameWorld, textures and fonts from GraphicsLoader's static fields, and buttons from the
 * InputHandler installed as Gdx's input processor. It then registers itself with both the handler
 * and the world. Each state method opens the batch, paints the opaque background with blending
 * off, and layers scenery, road, car, tanks, coins and overlays in painter's order. Overlay states
 * fully render a base state first and then open a second batch pass. The ready and explosion
 * states also advance their own timers and change GameScreen.currentState when their animation
 * ends.
 */
package com.eldaza.game.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.eldaza.constants.GameConstants;
import com.eldaza.constants.GameState;
import com.eldaza.entities.Background;
import com.eldaza.entities.Car;
import com.eldaza.entities.CarButton;
import com.eldaza.entities.Obstacle;
import com.eldaza.entities.SideRoad;
import com.eldaza.entities.SideScene;
import com.eldaza.entities.SpecialCoin;
import com.eldaza.entities.Tank;
import com.eldaza.entities.TankBullet;
import com.eldaza.entities.WinBoard;
import com.eldaza.interfaces.IGameStateMaintain;
import com.eldaza.screens.GameScreen;
import com.eldaza.ui.SimpleButton;
import com.game.handlers.GraphicsLoader;
import com.game.handlers.InputHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameRenderer implements IGameStateMaintain {

	private GameWorld gameWorld;

	private OrthographicCamera camera;
	private SpriteBatch batcher;
	private Rectangle promoRect;
	private Rectangle soundRect;

	private ShapeRenderer shapeRender;
	// -----------------------------------------<< Game Objects>>-------------------------------------------------------
	private Background gameBackgroundFront;
	private Background gameBackgroundBack;
	private Obstacle gameObstacle;
	private Car gameCar;

	private Tank gameTank;
	private Tank flipGameTank;
	/**
	 * Vertical offset that centres a barrel on its tank body, computed once in getGameGraphics
	 * from the two region heights.
	 */
	private float tankNaalY;
	private TankBullet gameBullet;
	private TankBullet flipGameBullet;

	private SideRoad sideRoad;
	private SideRoad flipsideRoad;

	private Animation blastAnimation;
	private Animation readyAnimation;

	/**
	 * Holds whatever list getCoinList returned in the constructor and is never fetched again, so
	 * drawCoin draws that list's current contents each frame.
	 */
	private ArrayList<SpecialCoin> coinTable = null;
	
	/**
	 * Set only through showSpecialCoin; drawSpecialCoin needs it non-null and showSpecialCoinImage
	 * true.
	 */
	private SpecialCoin specialCoin = null;
	
	/**
	 * Indexed by position: 0 to 3 home, 4 and 5 shared by the exit, pause and end popups, 6 and 7
	 * end, 8 pause, 9 and 10 review, so the handler's list needs at least eleven entries.
	 */
	private List<SimpleButton> menuButtons;
	private ArrayList<SimpleButton> purchaseMenuButtons = null;

	private SideScene leftScene;
	private SideScene rightScene;
	private SideScene leftScene1;
	private SideScene rightScene1;
	
	// ----------------------------------------------------------------------------------------------------------------

	// ---------------------------------------------<< Game Graphics>>--------------------------------------------------
	public BitmapFont fontBig, fontSmall;

	// ---------------------------------------------------------------------------------------------------

	private TextureRegion gameBackgroundTexture;
	private TextureRegion homeBackgroundTexture; 
	private TextureRegion obstacleTexture;
	private TextureRegion textPlay;
	private TextureRegion textMore;
	private TextureRegion textReview;
	private TextureRegion tankBullet;
	private TextureRegion fliptankBullet;
	private TextureRegion fingerHint;
	private TextureRegion phoneHint;
	private TextureRegion sideRoadTexture;
	private TextureRegion flipSideRoadTexture;
	private TextureRegion board;
	private TextureRegion tank;
	private TextureRegion tankNaal;
	private TextureRegion flipTank;
	private TextureRegion flipTankNaal;
	private TextureRegion carTexture;
	private TextureRegion coin;
	private TextureRegion purchaseBackground;
	private TextureRegion purchaseHeader;
	private TextureRegion car1, car2, car3, car4;
	private TextureRegion car1feature, car2feature, car3feature, car4feature;
	private TextureRegion purchaseTab;

	private TextureRegion popupRegion;
	private TextureRegion shownCarFeature;

	/**
	 * Car image and feature panel shown in the purchase preview; they start as car1 and change
	 * only in imageChanger.
	 */
	private TextureRegion shownCar;
	private TextureRegion lockImage;
	private TextureRegion trophy;

	private TextureRegion pauseMessage;
	private TextureRegion levelUpBoard;

	private Texture carBg;
	private TextureRegion soundOn;
	private TextureRegion soundOff;

	private TextureRegion specialCoinTexture;
	private CarButton car1Rect;
	private CarButton car2Rect;
	private CarButton car3Rect;
	private CarButton car4Rect;
	/**
	 * Null until imageChanger runs; drawAboveCars reads it only after shownCar has left car1,
	 * which happens only inside imageChanger, so it has been assigned by then.
	 */
	private CarButton selectedCar;

	private TextureRegion promoImage;
	
	private TextureRegion leftSceneImage;
	private TextureRegion rightSceneImage;
	
	/**
	 * Seconds the ready animation has run; stateReady adds each delta and drawReadyText resets it
	 * to 0 when the animation ends.
	 */
	private float holdTime = 0;
	/**
	 * Seconds the blast animation has run; stateExplosion adds each delta and resets it to 0 when
	 * the blast ends.
	 */
	private float explostionTime = 0;

	// ------------------------------------------------------------------------------------------------
	private boolean damagedCarShown = false;
	/**
	 * Counts calls to drawCarAndObstacle made while the car is damaged; set back to 0 when the
	 * blinking ends.
	 */
	private int damageCounter = 0;

	// ------------------------------------------------------------------------------------------------

	private final String LOSS_MSG = "You Lost";

	private boolean showSpecialCoinImage = false;
  
  /**
   * Counts shown on the purchase screen's bottom row; written only through the setters below.
   */
  private int lifeCoin = 0;
	private int saveCoin = 0;
	
	/**
	 * Order matters here. getGameObjects and getCarButtons cast Gdx.input's processor to
	 * InputHandler, so that handler must already be installed. setCamera must run before
	 * setBatcher and the ShapeRenderer, because both copy camera.combined at that moment.
	 */
	public GameRenderer(GameWorld _gameWorld, GameScreen _gameScreen, InputHandler _inputHandler) {
		// setting game world
		gameWorld = _gameWorld;
		// setting all the objects on screen;
		getGameObjects();
		// setting all the graphics on screen;
		getGameGraphics();

		setCamera();
		setBatcher();
		setFont();

		getCarButtons();

		shapeRender = new ShapeRenderer();
		// Shares the camera's projection so shapes use the same y-down coordinates as sprites.
		shapeRender.setProjectionMatrix(camera.combined);

		// Registration comes after all fields are filled, so the handler and world receive a fully
		// built renderer.
		_inputHandler.setGameRenderer(this);		
		
		_gameWorld.setGameRender(this);	
		
		// The promo and sound images are drawn over exactly the rectangles the handler owns.
		promoRect = _inputHandler.promoRect;
		soundRect = _inputHandler.getSoundArea();
	}

	private void getCarButtons() {

		// Needs at least four buttons, or get throws IndexOutOfBoundsException. The CarButton
		// objects are the handler's own, so lock changes made there show on the next draw.
		ArrayList<CarButton> btns = ((InputHandler) Gdx.input.getInputProcessor()).getCarButtons();

		car1Rect = btns.get(0);
		car2Rect = btns.get(1);
		car3Rect = btns.get(2);
		car4Rect = btns.get(3);
	}

	private void setFont() {
		this.fontBig = GraphicsLoader.fontBig;
		this.fontSmall = GraphicsLoader.fontSmall;

	}

	private void setCamera() {
		camera = new OrthographicCamera();
		// yDown true puts the origin at the top-left, so every y in this class grows downward; the
		// score board at y 0 sits at the top.
		camera.setToOrtho(true, GameConstants.GAME_WIDTH, GameConstants.GAME_HEIGHT);
	}

	private void setBatcher() {
		batcher = new SpriteBatch();
		// The projection matrix is copied now; a later camera change would need this call again.
		batcher.setProjectionMatrix(camera.combined);
	}

	/**
	 * Only copies references from GraphicsLoader's static fields, so those must be loaded before
	 * construction.
	 */
	private void getGameGraphics() {
		gameBackgroundTexture = GraphicsLoader.gameBackground;
		homeBackgroundTexture = GraphicsLoader.homeBackground;
		obstacleTexture = GraphicsLoader.obstacle;
		// setting the car texture texture
		carTexture = GraphicsLoader.car;
		// setting the home screen text
		textPlay = GraphicsLoader.play;
		textReview = GraphicsLoader.review;
		textMore = GraphicsLoader.more;
		// storing the tank bullet
		tankBullet = GraphicsLoader.tankBullet;
		// flip tank bullet
		fliptankBullet = GraphicsLoader.flipTankBullet;

		sideRoadTexture = GraphicsLoader.sideRoad;

		flipSideRoadTexture = GraphicsLoader.sideRoadFlip;

		board = GraphicsLoader.board;

		coin = GraphicsLoader.coin;
		
		tank = GraphicsLoader.tank;

		purchaseBackground = GraphicsLoader.purchaseBackground;
		purchaseHeader = GraphicsLoader.purchaseHeader;
		purchaseTab = GraphicsLoader.purchaseTab;

		trophy = GraphicsLoader.trophy;

		blastAnimation = GraphicsLoader.blastAnimation;

		popupRegion = GraphicsLoader.popup;

		pauseMessage = GraphicsLoader.exitText;

		levelUpBoard = GraphicsLoader.levelUp;

		readyAnimation = GraphicsLoader.readyAnimation;
		
		car1 = GraphicsLoader.pCar1;
		car2 = GraphicsLoader.pCar2;
		car3 = GraphicsLoader.pCar3;
		car4 = GraphicsLoader.pCar4;
		
		carBg = GraphicsLoader.carBar;
		
		car1feature = GraphicsLoader.car1Feature;
		car2feature = GraphicsLoader.car2Feature;
		car3feature = GraphicsLoader.car3Feature;
		car4feature = GraphicsLoader.car4Feature;
		
		// The preview defaults to car1, which drawAboveCars never covers with the lock overlay.
		shownCar = car1;
		shownCarFeature = car1feature;

		lockImage = GraphicsLoader.lockImage;

		// The special coin reuses the trophy region.
		specialCoinTexture = GraphicsLoader.trophy;
		
		tankNaal = GraphicsLoader.tankNaal;
		flipTankNaal = GraphicsLoader.flipTankNaal;
		
		// getRegionHeight returns int, so the division truncates before widening to float: heights
		// 45 and 10 give (45-10)/2 = 17, not 17.5. The flipped barrel reuses this offset.
		tankNaalY = (tank.getRegionHeight() - tankNaal.getRegionHeight()) / 2;
		
		promoImage = GraphicsLoader.promoImage;
		
		phoneHint = GraphicsLoader.phoneImage;
		fingerHint = GraphicsLoader.fingerImage;
		
		soundOff = GraphicsLoader.soundOff;
		soundOn = GraphicsLoader.soundOn;
		
		leftSceneImage = GraphicsLoader.left1;
		rightSceneImage = GraphicsLoader.right1;
	}

	/**
	 * drawCarAndObstacle reads carTexture on every call, so the new region shows from the next
	 * frame.
	 */
	public void setCarTexture(TextureRegion car) {
		carTexture = car;
	}

	/**
	 * References are taken once; the world moves these objects and each draw reads their current
	 * position and size.
	 */
	private void getGameObjects() {
		gameBackgroundFront = gameWorld.getBackground();
		gameBackgroundBack = gameWorld.getBackgroundBack();
		gameObstacle = gameWorld.getGameObstacle();
		gameCar = gameWorld.getGameCar();

		gameTank = gameWorld.getTank();
		gameBullet = gameWorld.getBullet();

		sideRoad = gameWorld.getSideRoad();
		flipsideRoad = gameWorld.getFlipSideRoad();

		flipGameBullet = gameWorld.getFlipBullet();
		flipGameTank = gameWorld.getFlipTank();

		coinTable = gameWorld.getCoinList();

		menuButtons = ((InputHandler) Gdx.input.getInputProcessor()).getMenuButtons();
		purchaseMenuButtons = ((InputHandler) Gdx.input.getInputProcessor()).getPurchaseButtons();
		
		leftScene = gameWorld.getLeftScene();
		leftScene1 = gameWorld.getLeftScene1();
		
		rightScene = gameWorld.getRightScene();
		rightScene1 = gameWorld.getRightScene1();
	}

	@Override
	public void stateHomeScreen(float delta) {
		batcher.begin();
		// Blending is off only for the full-screen opaque background; turning it back on before
		// the buttons lets their transparent edges blend.
		batcher.disableBlending();
		batcher.draw(homeBackgroundTexture, 0, 0, GameConstants.GAME_WIDTH, GameConstants.GAME_HEIGHT);
		batcher.enableBlending();
		drawMenuButtons();
		drawHomeText();
		drawSoundButtons();
		batcher.end();
	}

	private void drawSoundButtons() {
		// Reads the global soundPlay flag every frame, so a toggle shows on the next render.
		if(GraphicsLoader.soundPlay){
			batcher.draw(soundOn, soundRect.x, soundRect.y, soundRect.width, soundRect.height);
		}else{
			batcher.draw(soundOff, soundRect.x, soundRect.y, soundRect.width, soundRect.height);
		}
	}

	private void drawHomeText() {
		batcher.draw(textPlay, GameConstants.HOME_TEXT_PLAY_LEFT, GameConstants.HOME_TEXT_PLAY_TOP, GameConstants.HOME_TEXT_PLAY_WIDTH, GameConstants.HOME_TEXT_PLAY_HEIGHT);
		batcher.draw(textReview, GameConstants.HOME_TEXT_REVIEW_LEFT, GameConstants.HOME_TEXT_REVIEW_TOP, GameConstants.HOME_TEXT_REVIEW_WIDTH, GameConstants.HOME_TEXT_REVIEW_HEIGHT);
		batcher.draw(textMore, GameConstants.HOME_TEXT_MORE_LEFT, GameConstants.HOME_TEXT_MORE_TOP, GameConstants.HOME_TEXT_MORE_WIDTH, GameConstants.HOME_TEXT_MORE_HEIGHT);
	}

	private void drawMenuButtons() {
		menuButtons.get(0).draw(batcher);
		menuButtons.get(1).draw(batcher);
		menuButtons.get(2).draw(batcher);
		menuButtons.get(3).draw(batcher);
	}
	
	/**
	 * Draw order is the layering: background, scenery, road, car and obstacle, bullets, tanks,
	 * coins, special coin, and the score board on top.
	 */
	@Override
	public void stateGameScreen(float delta) {
		// setting the game objects on the screen

		batcher.begin();
		
		batcher.disableBlending();
		drawBackground();
		batcher.enableBlending();
		
		drawSideScene();
		roadDraw();
		drawCarAndObstacle(delta);
		firebullet();
		tankDraw();
		drawCoin();
		drawSpecialCoin();
		drawScoreBoard();
		batcher.end();
	}
	
	private void drawSideScene(){		
		batcher.draw(leftSceneImage, leftScene.getX(), leftScene.getY(), leftScene.getWidth(), leftScene.getHeight());
		batcher.draw(rightSceneImage, rightScene.getX(), rightScene.getY(), rightScene.getWidth(), rightScene.getHeight());
		
		batcher.draw(leftSceneImage, leftScene1.getX(), leftScene1.getY(), leftScene1.getWidth(), leftScene1.getHeight());
		batcher.draw(rightSceneImage, rightScene1.getX(), rightScene1.getY(), rightScene1.getWidth(), rightScene1.getHeight());
	}
	
	private void drawSpecialCoin(){
		// Needs both the flag and a non-null coin, so showSpecialCoin(true, null) draws nothing.
		if(specialCoin != null && showSpecialCoinImage){
			batcher.draw(specialCoinTexture, specialCoin.getX(), specialCoin.getY(), specialCoin.getWidth(), specialCoin.getHeight());
		}
		
	}

	/**
	 * Draws nothing for this state.
	 */
	@Override
	public void statePlay(float delta) {
	}

	/**
	 * Repeats the game scene without the special coin, then stacks the popup and buttons 4, 5 and
	 * 8 on top.
	 */
	@Override
	public void statePause(float delta) {
		batcher.begin();
		
		batcher.disableBlending();
		drawBackground();
		batcher.enableBlending();
		
		drawSideScene();
		roadDraw();
		drawCarAndObstacle(delta);
		firebullet();
		tankDraw();
		drawCoin();
		drawScoreBoard();
		drawPopup();
		drawPopUpsButtons();
		batcher.end();
	}

	@Override
	public void stateExit(float delta) {
		// stateHomeScreen runs its own begin and end; that must finish before the next begin,
		// since SpriteBatch rejects begin while already drawing.
		stateHomeScreen(delta);
		batcher.begin();
		drawPopup();
		
		fontBig.drawMultiLine(batcher, " Do You Want To\n  Exit Game ?", 30, 220);

		menuButtons.get(4).draw(batcher);
		menuButtons.get(5).draw(batcher);
		
		batcher.draw(promoImage, promoRect.x, promoRect.y, promoRect.width, promoRect.height);

		batcher.end();
	}

	/**
	 * drawCarAndObstacle is not called, so the car is not drawn and damage blinking does not
	 * advance on this screen.
	 */
	@Override
	public void stateEnd(float delta) {
		batcher.begin();
		
		batcher.disableBlending();
		drawBackground();
		batcher.enableBlending();
		
		drawSideScene();
		roadDraw();
		drawCoin();
		batcher.draw(obstacleTexture, gameObstacle.getX(), gameObstacle.getY(), gameObstacle.getWidth(),
				gameObstacle.getHeight());
		firebullet();
		tankDraw();
		drawScoreBoard();
		drawPopup();
		
		batcher.draw(GraphicsLoader.promoChristmas, promoRect.x, promoRect.y, promoRect.width, promoRect.height);
		// drawing the ending text and the menu button
		drawEndText();

		// drawEndText already drew buttons 4 and 5; these add 6 and 7.
		menuButtons.get(6).draw(batcher);
		menuButtons.get(7).draw(batcher);
		batcher.end();
	}

	@Override
	public void statePurchase(float delta) {
		// The home screen is rendered first as a backdrop, and the purchase panel is drawn over it
		// in a second batch pass.
		stateHomeScreen(delta);
		batcher.begin();

		// drawing the background for purchase screen
		drawPurchaseBackGround();
		// drawing all the cars on screen
		drawAllCars();
		// drawing above car image
		drawAboveCars();
		// drawing the purchase Tab
		drawPurchaseTab();
		// drawing the coin and life symbol;
		showCoinAndLife(delta);
		// drawing menu button
		for (SimpleButton button : purchaseMenuButtons) {
			button.draw(batcher);
		}
    //bottom write ups
		drawGetCoins();
		batcher.end();
	}

	private void showCoinAndLife(float deltaTime) {

		// Rows sit 21 pixels below the tab tops from drawPurchaseTab: 500, 590 and 680 give 521,
		// 611 and 701. The numbers drawn are fixed text.
		batcher.draw(coin, 45, 521, 40, 40);
		batcher.draw(trophy, 45, 611, 40, 40);
		batcher.draw(trophy, 45, 701, 40, 40);

		fontBig.draw(batcher, "500", 195, 521);
		fontBig.draw(batcher, "4", 195, 611);
		fontBig.draw(batcher, "1", 195, 701);
		

	}

	private void drawGetCoins() {
		batcher.draw(coin, 45, 130, 40, 40);
		batcher.draw(trophy, 300, 130, 40, 40);
		
		// Prints saveCoin and lifeCoin as last given to setSaveCoin and setLifeCoin.
		fontSmall.draw(batcher, ""+saveCoin, 87, 140);
		fontSmall.draw(batcher, ""+lifeCoin, 365, 140);
	}

	private void drawPurchaseTab() {
		// Three tabs stepped 90 pixels apart, starting at y 500.
		batcher.draw(purchaseTab, 35, 500, GameConstants.PURCHASE_TAB_WIDTH, GameConstants.PURCHASE_TAB_HEIGHT);
		batcher.draw(purchaseTab, 35, 590, GameConstants.PURCHASE_TAB_WIDTH, GameConstants.PURCHASE_TAB_HEIGHT);
		batcher.draw(purchaseTab, 35, 680, GameConstants.PURCHASE_TAB_WIDTH, GameConstants.PURCHASE_TAB_HEIGHT);
	}

	private void drawPurchaseBackGround() {
		batcher.draw(purchaseBackground, GameConstants.PURCHASE_X, GameConstants.PURCHASE_Y, GameConstants.PURCHASE_WIDTH, 730);
		batcher.draw(purchaseHeader, 121, 50, GameConstants.PURCHASE_HEADER_WIDTH, GameConstants.PURCHASE_HEADER_HEIGHT);
		batcher.draw(carBg, GameConstants.PURCHASE_CAR_BG_X, GameConstants.PURCHASE_CAR_BG_Y, GameConstants.PURCHASE_CAR_BG_WIDTH, GameConstants.PURCHASE_CAR_BG_HEIGHT);

	}

	private void drawAboveCars() {

		batcher.draw(shownCarFeature, 16, 170, 135, 98);
		batcher.draw(shownCar, 180, 100, 270, 270);

		// The lock overlay, price, the selected car's button and a coin icon appear only when the
		// preview is not car1 and selectedCar.isLocked() returns false.
		if (shownCar != car1) {
			if (!selectedCar.isLocked()) {
				batcher.draw(lockImage, 180, 100, 270, 270);
				fontSmall.draw(batcher, "" + selectedCar.getBuyingCost(), 220, 360);
        selectedCar.draw(batcher);
        batcher.draw(coin,170,350,40,40);
			}
		}
	}

	private void drawAllCars() {
		// car1 never gets an overlay. Cars 2 to 4 get the lock image in their own rectangle when
		// their isLocked() returns false, so it covers the car exactly.
		batcher.draw(car1, car1Rect.getX(), car1Rect.getY(), car1Rect.getWidth(), car1Rect.getHeight());
		batcher.draw(car2, car2Rect.getX(), car2Rect.getY(), car2Rect.getWidth(), car2Rect.getHeight());
		batcher.draw(car3, car3Rect.getX(), car3Rect.getY(), car3Rect.getWidth(), car3Rect.getHeight());
		batcher.draw(car4, car4Rect.getX(), car4Rect.getY(), car4Rect.getWidth(), car4Rect.getHeight());
		if (!car2Rect.isLocked())
			batcher.draw(lockImage, car2Rect.getX(), car2Rect.getY(), car2Rect.getWidth(), car2Rect.getHeight());
		if (!car3Rect.isLocked())
			batcher.draw(lockImage, car3Rect.getX(), car3Rect.getY(), car3Rect.getWidth(), car3Rect.getHeight());
		if (!car4Rect.isLocked())
			batcher.draw(lockImage, car4Rect.getX(), car4Rect.getY(), car4Rect.getWidth(), car4Rect.getHeight());
	}

	@Override
	public void stateReady(float delta) {
		// Time advances before drawing, so the first frame shown is taken at holdTime equal to the
		// first delta.
		holdTime += delta;
		batcher.begin();
		
		batcher.disableBlending();
		drawBackground();
		batcher.enableBlending();
		
		drawSideScene();
		roadDraw();
		drawCarAndObstacle(delta);
		firebullet();
		tankDraw();
		drawCoin();
		drawScoreBoard();
		drawReadyText();
		batcher.end();

	}

	private void drawReadyText() {
		TextureRegion frame = readyAnimation.getKeyFrame(holdTime);

		float width = frame.getRegionWidth();
		float height = frame.getRegionHeight();
		// Centres the frame at its natural size: a 200-pixel-wide frame in a 480-wide view starts
		// at x (480-200)/2 = 140.
		batcher.draw(frame, (GameConstants.GAME_WIDTH - width) / 2, (GameConstants.GAME_HEIGHT - height) / 2, width, height);

		// Checked after drawing, so the last frame is still shown. Resetting holdTime lets a later
		// ready state start from the first frame.
		if (readyAnimation.isAnimationFinished(holdTime)) {
			holdTime = 0;
			GameScreen.currentState = GameState.GAME;
		}
	}

	@Override
	public void stateExplosion(float delta) {
		// The scene stays still except for the blast, drawn 80 by 80 at the car's top-left corner.
		explostionTime += delta;
		batcher.begin();
		
		batcher.disableBlending();
		drawBackground();
		batcher.enableBlending();
		
		drawSideScene();
		roadDraw();
		drawCoin();
		
		batcher.draw(obstacleTexture, gameObstacle.getX(), gameObstacle.getY(), gameObstacle.getWidth(),
				gameObstacle.getHeight());
		firebullet();
		tankDraw();
		drawScoreBoard();
		batcher.draw(blastAnimation.getKeyFrame(explostionTime), gameCar.getX(), gameCar.getY(), 80, 80);
		if (blastAnimation.isAnimationFinished(explostionTime)) {
			explostionTime = 0;
			GameScreen.currentState = GameState.END;
			// Speed returns to 4 when the run ends.
			GameConstants.GAME_SPEED = 4;
			if(GraphicsLoader.soundPlay){
				GraphicsLoader.speedMusic.stop();
			}
			// The score must be banked before resetGameScore clears it; swapping these two lines
			// would bank the cleared value instead.
			GraphicsLoader.addCoinSave(gameWorld.getGameScore());	
			gameWorld.resetGameScore();
		}
		
		batcher.end();

	}

	private void drawCarAndObstacle(float delta) {
		// while damaged the car blinks: drawn every other 10-frame stretch until the counter hits 151
		if (gameCar.isDamaged()) {
			// damagedCarShown starts false, so counts 1 to 9 draw nothing, 10 flips it on and 20
			// off. 150 is the fifteenth flip and leaves it on. At 151, which is not a multiple of
			// 10 so the else-if is reached, the flag, the car's damage and the counter are
			// cleared. The draw comes before the increment, so each call shows the state set by
			// the previous one. If the car stops being damaged some other way first, the counter
			// and flag carry over into the next damage.
			if (damagedCarShown) {
				batcher.draw(carTexture, gameCar.getX(), gameCar.getY(), gameCar.getWidth(), gameCar.getHeight());
			}
			damageCounter++;
			if (damageCounter % 10 == 0) {
				damagedCarShown = !damagedCarShown;
			} else if (damageCounter % 151 == 0) {
				damagedCarShown = false;
				gameCar.setSpecificDmg(false);
				damageCounter = 0;
			}
		} else {
			batcher.draw(carTexture, gameCar.getX(), gameCar.getY(), gameCar.getWidth(), gameCar.getHeight());
		}
		batcher.draw(obstacleTexture, gameObstacle.getX(), gameObstacle.getY(), gameObstacle.getWidth(),
				gameObstacle.getHeight());
	}

	private void drawBackground() {
		batcher.draw(gameBackgroundTexture, gameBackgroundFront.getX(), gameBackgroundFront.getY(),
				gameBackgroundFront.getWidth(), gameBackgroundFront.getHeight());
		batcher.draw(gameBackgroundTexture, gameBackgroundBack.getX(), gameBackgroundBack.getY(),
				gameBackgroundBack.getWidth(), gameBackgroundBack.getHeight());
	}

	private void drawScoreBoard() {

		WinBoard winBoard = gameWorld.getWinBoard();

		// The level-up board appears only while the world returns a WinBoard.
		if (winBoard != null) {
			batcher.draw(levelUpBoard, winBoard.getX(), winBoard.getY(), GameConstants.GAME_WIDTH, 160);
		}

		// Black boards at x 0 and 346 sit behind the counters on the left and the side score on
		// the right.
		batcher.draw(board, 0, 0, GameConstants.GAME_BOARD_BLACK_WIDTH, GameConstants.GAME_BOARD_BLACK_HEIGHT);
		batcher.draw(board, 346, 0, GameConstants.GAME_BOARD_BLACK_WIDTH, GameConstants.GAME_BOARD_BLACK_HEIGHT);
		fontSmall.draw(batcher, "Score", 383, 9);

		batcher.draw(coin, 10, 10, 40, 40);
		batcher.draw(trophy, 10, 60, 40, 45);
		fontSmall.draw(batcher, "" + gameWorld.getCurrentSideScore(), 400, 60);
		// The game score is printed beside the coin icon and the car's life beside the trophy.
		fontSmall.draw(batcher, "" + gameWorld.getGameScore(), 65, 15);
		fontSmall.draw(batcher, "" + gameCar.getGameLife(), 65, 65);
	}

	private void drawCoin() {

		Iterator<SpecialCoin> iter = coinTable.iterator();

		while (iter.hasNext()) {
			SpecialCoin coin = iter.next();
			// The loop variable shadows the coin field, so this.coin is the texture while coin is
			// the list entry.
			batcher.draw(this.coin, coin.getX(), coin.getY(), coin.getWidth(), coin.getHeight());
		}
	}

	private void tankDraw() {
		batcher.draw(tank, gameTank.getX(), gameTank.getY(), gameTank.getWidth(), gameTank.getHeight());
		// Barrels use fixed x positions, 16 here and 378 for the flipped one, and follow only the
		// tank's y, offset by tankNaalY. Both tank bodies use the same tank region.
		batcher.draw(tankNaal, 16, gameTank.getY()+tankNaalY, tankNaal.getRegionWidth(), tankNaal.getRegionHeight());
		
		batcher.draw(tank, flipGameTank.getX(), flipGameTank.getY(), flipGameTank.getWidth(),
				flipGameTank.getHeight());
		batcher.draw(flipTankNaal, 378, flipGameTank.getY()+tankNaalY, flipTankNaal.getRegionWidth(), flipTankNaal.getRegionHeight());
	}

	private void roadDraw() {
		batcher.draw(sideRoadTexture, sideRoad.getX(), sideRoad.getY(), sideRoad.getWidth(), sideRoad.getHeight());
		batcher.draw(flipSideRoadTexture, flipsideRoad.getX(), flipsideRoad.getY(), flipsideRoad.getWidth(),
				flipsideRoad.getHeight());
	}

	private void firebullet() {
		batcher.draw(tankBullet, gameBullet.getX(), gameBullet.getY(), gameBullet.getWidth(), gameBullet.getHeight());
		batcher.draw(fliptankBullet, flipGameBullet.getX(), flipGameBullet.getY(), flipGameBullet.getWidth(),
				flipGameBullet.getHeight());
	}

	private void drawPopup() {
		// Drawn at its natural region size with its top-left at 7, 207.
		batcher.draw(popupRegion, 7, 207, popupRegion.getRegionWidth(), popupRegion.getRegionHeight());
	}

	private void drawPopUpsButtons() {
		// Halving the space left after the region width centres the message horizontally at y 230.
		batcher.draw(pauseMessage, (GameConstants.GAME_WIDTH - pauseMessage.getRegionWidth()) / 2, 230, pauseMessage.getRegionWidth(),
				pauseMessage.getRegionHeight());
		menuButtons.get(4).draw(batcher);
		menuButtons.get(5).draw(batcher);
		menuButtons.get(8).draw(batcher);
	}

	private void drawEndText() {

		// Centres the message by subtracting its measured width from the view width and halving.
		fontBig.drawMultiLine(batcher, LOSS_MSG, (GameConstants.GAME_WIDTH - fontBig.getBounds(LOSS_MSG).width) / 2, 250);

		menuButtons.get(4).draw(batcher);
		menuButtons.get(5).draw(batcher);
	}

	public void imageChanger(int num, CarButton car) {
		int i;
		// Out-of-range numbers fall back to 1, so imageChanger(0, b) or imageChanger(7, b)
		// previews car1 while selectedCar is still set to b.
		if (num < 1 || num > 4) {
			i = 1;
		} else {
			i = num;
		}
		selectedCar = car;

		switch (i) {
		case 1:
			shownCar = car1;
			shownCarFeature = car1feature;
			break;
		case 2:
			shownCar = car2;
			shownCarFeature = car2feature;
			break;
		case 3:
			shownCar = car3;
			shownCarFeature = car3feature;
			break;
		case 4:
			shownCar = car4;
			shownCarFeature = car4feature;
			break;
		}
	}

	public void showSpecialCoin(boolean show,SpecialCoin _coin){
		// Only stateGameScreen calls drawSpecialCoin, so the pause, ready, end and explosion
		// screens never show this coin.
		showSpecialCoinImage = show;
		specialCoin = _coin;
	}
	
	public void showHintScreen(float delta){
		// Draws the live game scene, then covers the whole view with carBg in a second pass. Each
		// hint is wrapped at 400 pixels from x 40 above its image.
		stateGameScreen(delta);
		
		batcher.begin();
		batcher.draw(carBg, 0, 0, GameConstants.GAME_WIDTH, GameConstants.GAME_HEIGHT);
		
		fontSmall.drawWrapped(batcher, GameConstants.PHONE_MSG, 40, 180, 400);
		batcher.draw(phoneHint, 140, 280, 200, 250);
		
		fontSmall.drawWrapped(batcher, GameConstants.FINGER_MSG, 40, 550, 400);
		batcher.draw(fingerHint, 186, 600, 200, 250);
		
		batcher.end();
	}
	
	  public void setLifeCoin(int life){
	    lifeCoin = life;
	  }
	
	  public int getSaveCoin() {
	    return saveCoin;
	  }

	  public int getLifeCoin(){
	    return lifeCoin;
	  }
	  
	  public void setSaveCoin(int _coin){
	    saveCoin = _coin;
	  }
	  
	@Override
	public void stateReview(float delta) {
		// Game scene as backdrop, then the popup, three fixed lines and buttons 9 and 10.
		stateGameScreen(delta);
		batcher.begin();
		drawPopup();
		
		fontBig.draw(batcher, "If you liked this", 55, 220);
		fontBig.draw(batcher, "game then", 107, 300);
		fontBig.draw(batcher, "leave us 5 star.", 59, 380);

		menuButtons.get(9).draw(batcher);
		menuButtons.get(10).draw(batcher);
		
		batcher.end();
	}

}
