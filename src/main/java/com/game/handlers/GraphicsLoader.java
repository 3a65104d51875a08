/*
 * Loads the game's textures, atlas regions, animations, fonts and audio into public static fields
 * that screens read directly, and also stores settings and progress in a libGDX Preferences file.
 * loadGraphics must run once before the fields or accessors are used. It creates the base textures
 * first, then the set helpers cut regions from them, and getDbReady opens prefs before
 * setSoundValues reads the sound flag. Most regions are flipped vertically, matching the negative
 * y scale given to both fonts. Every setter flushes at once, and soundPlay and isReviewed keep
 * in-memory copies of two stored flags.
 */
package com.game.handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.eldaza.constants.GameConstants;

/**
 * Every member is static, so one copy of each asset and flag is shared by all callers, and a
 * second loadGraphics call replaces the references without disposing the old objects.
 */
public class GraphicsLoader {
	/**
	 * gameBackground, obstacle, tank, sideRoad, sideRoadFlip, board, coin and trophy are
	 * sub-rectangles of this texture, so they become unusable once it is disposed.
	 */
	private static Texture gameTexture;
	public static TextureRegion gameBackground;

	private static Texture homeTexture;
	public static TextureRegion homeBackground;

	/**
	 * Atlas that supplies the nine frames of blastAnimation.
	 */
	private static TextureAtlas blastTexture;
	public static Animation blastAnimation;

	/**
	 * Whole bullet image, wrapped by both tankBullet and flipTankBullet.
	 */
	private static Texture bullet;
	public static TextureRegion tankBullet;
	
	public static TextureRegion obstacle;
	public static TextureRegion tank;

	public static BitmapFont fontBig;
	public static BitmapFont fontSmall;

	public static TextureRegion popup;
	public static TextureRegion yesBtn;
	public static TextureRegion yesBtnSel;
	public static TextureRegion noBtn;
	public static TextureRegion noBtnSel;
	public static TextureRegion exitText;
	public static TextureRegion levelUp;

	/**
	 * Atlases are kept in fields only so disposeGraphics can release them; the public regions
	 * point into them.
	 */
	private static TextureAtlas popupTexture;
	private static TextureAtlas btnsTexture;

	public static TextureRegion button;
	public static TextureRegion buttonSel;
	public static TextureRegion soundOn;
	public static TextureRegion soundOff;
	public static TextureRegion shopBtn;
	public static TextureRegion shopBtnSel;
	
	public static TextureRegion play;
	public static TextureRegion review;
	public static TextureRegion more;
	public static TextureRegion sideRoad;

	public static TextureRegion exitBtn;
	public static TextureRegion exitSel;
	public static TextureRegion tryagainBtn;
	public static TextureRegion tryagainSel;
	public static TextureRegion reviewBtn;
	public static TextureRegion reviewSel;

	private static TextureAtlas readyTexture;
	public static Animation readyAnimation;

	public static TextureRegion board;
	public static TextureRegion coin;

	/**
	 * One sheet cut by setPurchaseGraphics into the shop background, header, tab, like and buy
	 * regions using coordinates from GameConstants.
	 */
	private static Texture purchase;
	private static TextureAtlas purchaseCars;
	public static TextureRegion purchaseBackground;
	public static TextureRegion purchaseKross;
	public static TextureRegion purchaseHeader;
	public static TextureRegion purchaseGLike;
	public static TextureRegion purchaseGLikeSel;
	public static TextureRegion purchaseFbLike;
	public static TextureRegion purchaseFbLikeSel;
	public static TextureRegion purchaseBuy;
	public static TextureRegion purchaseBuySel;
	public static TextureRegion purchaseTab;
	public static TextureRegion trophy;
	
	public static TextureRegion sideRoadFlip;
	private static TextureAtlas sideRoadTexture;
	
	/**
	 * car holds the atlas region named "car1", car1 holds "car2", and so on, so field and region
	 * names are offset by one.
	 */
	public static TextureRegion car;
    public static TextureRegion car1;
    public static TextureRegion car2;
    public static TextureRegion car3;
    private static TextureAtlas carAtlas;
	
	public static TextureRegion pCar1;
	public static TextureRegion pCar2;
	public static TextureRegion pCar3;
	public static TextureRegion pCar4;

	public static TextureRegion car1Feature;
	public static TextureRegion car2Feature;
	public static TextureRegion car3Feature;
	public static TextureRegion car4Feature;

	public static TextureRegion carBg;

	/**
	 * Kept as a raw Texture rather than a region, so it is drawn without the vertical flip the
	 * regions get.
	 */
	public static Texture carBar;

	public static TextureRegion lockImage;
	public static TextureRegion flipTankNaal;

	private static Texture promoTexture;
	public static TextureRegion promoImage;
	public static TextureRegion tankNaal;

	public static TextureRegion specialCoinTexture;

	private static Texture promoChristmasTexture;
	public static TextureRegion promoChristmas;

	private static Texture phoneTexture;
	public static TextureRegion phoneImage;

	private static Texture fingerTexture;
	public static TextureRegion fingerImage;

	public static TextureRegion race;
	public static TextureRegion raceSel;

	public static TextureRegion brake;
	public static TextureRegion brakeSel;

	private static TextureAtlas brakes;

	public static Music driveMusic;
	public static Music speedMusic;
	public static Sound explode;
	public static Sound tap;

	public static Sound beepsound;
	private static TextureAtlas shareBtns;
	public static TextureRegion shareBtn;
	public static TextureRegion shareBtnSel;

	/**
	 * Backs both tankNaal and flipTankNaal, which differ only in their horizontal flip.
	 */
	private static Texture naalTexture;

	/**
	 * In-memory copy of the stored sound flag; setSound changes it together with the preference.
	 */
	public static boolean soundPlay;
	private static TextureAtlas reviewScreenBtns;
	public static TextureRegion laterSel;
	public static TextureRegion later;
	public static TextureRegion reviewNowSel;
	public static TextureRegion reviewNow;

	/**
	 * Null until getDbReady runs, so every preference accessor fails with a NullPointerException
	 * if called before loadGraphics.
	 */
	private static Preferences prefs;
	/**
	 * Mirrors the stored review flag; setReviewPopup sets it to true.
	 */
	public static boolean isReviewed=false;

	public static TextureRegion flipTankBullet;

	/**
	 * Creates the plain textures first because setHomeGraphics, setGameGraphics and
	 * setPurchaseGraphics cut regions from them. Each call allocates new GPU and audio resources,
	 * so it is paired with one disposeGraphics call.
	 */
	public static void loadGraphics(){
		//texture for the game screen
		gameTexture = new Texture(Gdx.files.internal(GameConstants.GRAPHICS_GAMESCREEN));
		// Nearest filtering samples the closest texel with no interpolation, so scaled sprites
		// keep hard pixel edges instead of blurring.
		gameTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		//texture for the home screen
		homeTexture = new Texture(Gdx.files.internal(GameConstants.GRAPHICS_HOMESCREEN));
		homeTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		//texture for bullet
		bullet = new Texture(Gdx.files.internal(GameConstants.GRAPHICS_BULLET));
		bullet.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		purchase = new Texture(Gdx.files.internal(GameConstants.GRAPHICS_PURCHASE));
		purchase.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		setHomeGraphics();
		setGameGraphics();
		setBlastAnimation();
		setPurchaseGraphics();
		// Must precede setSoundValues, whose loadSoundSetting reads prefs through getSound; with
		// the order swapped, prefs would still be null there.
		getDbReady();
		setFont();
		setPopup();
		setBtns();
		setReady();
		setPurchaseCars();
		setPromoImage();
		setHintImages();
		setBrakes();
		setSoundValues();
		setSideRoad();
		setNaal();
		setShareBtns();
		setReviewBtns();
	}

	/**
	 * Each findRegion returns null for a name the atlas lacks, and the flip on the next line would
	 * then throw, so region names must match the pack file exactly.
	 */
	private static void setReviewBtns() {
		reviewScreenBtns = new TextureAtlas(Gdx.files.internal(GameConstants.GRAPHICS_REVIEWS_BTNS));
		
		reviewNow = reviewScreenBtns.findRegion("reviewnow");
		reviewNow.flip(false,true);
		reviewNowSel = reviewScreenBtns.findRegion("reviewnowsel");
		reviewNowSel.flip(false,true);
		later = reviewScreenBtns.findRegion("laterbtn");
		later.flip(false,true);
		laterSel = reviewScreenBtns.findRegion("laterbtnsel");
		laterSel.flip(false,true);
	}

	private static void setShareBtns() {
		// Loaded by a literal internal path rather than a GameConstants entry.
		shareBtns = new TextureAtlas(Gdx.files.internal("images/share.pack"));
		
		shareBtn = shareBtns.findRegion("sharebutton");
		shareBtn.flip(false, true);
		
		shareBtnSel = shareBtns.findRegion("sharebuttonsel");
		shareBtnSel.flip(false, true);
	}

	private static void setNaal() {
		// Region flips are applied to each region's texture coordinates, so the same texture can
		// back two regions mirrored differently.
		naalTexture = new Texture(Gdx.files.internal("images/tanknaal.png"));
		
		tankNaal = new TextureRegion(naalTexture);
		tankNaal.flip(false, true);
		
		flipTankNaal = new TextureRegion(naalTexture);
		// A fresh region flipped on both axes: mirrored left to right compared with tankNaal, and
		// upright in the same way.
		flipTankNaal.flip(true,true);
	}

	private static void setSoundValues() {
		// Music is streamed and loops; driving plays at 0.8 volume and acceleration at full
		// volume.
		driveMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/driving.mp3"));
		driveMusic.setLooping(true);
		driveMusic.setVolume(0.8f);
		
		speedMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/caraccel.mp3"));
		speedMusic.setLooping(true);
		speedMusic.setVolume(1.0f);
		
		// Runs between the music and sound loads but depends only on prefs, which getDbReady has
		// already opened.
		loadSoundSetting();
		
		// Sound effects are short clips loaded whole, unlike the streamed Music tracks above.
		explode = Gdx.audio.newSound(Gdx.files.internal("sound/explode.mp3"));
		tap = Gdx.audio.newSound(Gdx.files.internal("sound/tap.mp3"));
		beepsound = Gdx.audio.newSound(Gdx.files.internal("sound/beepsound.mp3"));
	}
	
	private static void loadSoundSetting(){
		// Copies the stored flag into soundPlay so screens can test it without reading
		// preferences.
		if(getSound()){
			soundPlay = true;
		}else{
			soundPlay = false;
		}
	}

	public static void setSound() {
		// Toggles the setting: when soundPlay is true, false is stored and soundPlay becomes
		// false, and the reverse. The stored value and the field always end up equal.
		if(soundPlay){
			prefs.putBoolean(GameConstants.DB_TABLE_SOUND_PLAY, false);
			soundPlay=false;
		}else{
			prefs.putBoolean(GameConstants.DB_TABLE_SOUND_PLAY,true);
			soundPlay=true;
		}
		// Flushes straight away so the choice is persisted even if the app exits before another
		// write.
		prefs.flush();
	}

	public static boolean getSound() {
		// Defaults to true, so sound is on when the key has never been written.
		return prefs.getBoolean(GameConstants.DB_TABLE_SOUND_PLAY,true);
	}

	private static void setBrakes() {
		// The brake and race buttons each have a normal and a selected region in this atlas.
		brakes = new TextureAtlas(Gdx.files.internal(GameConstants.GRAPHICS_CAR_BRAKES));
		
		brake = brakes.findRegion("brake");
		brake.flip(false, true);
		brakeSel = brakes.findRegion("brakesel");
		brakeSel.flip(false, true);
		race = brakes.findRegion("race");
		race.flip(false, true);
		raceSel = brakes.findRegion("racesel");
		raceSel.flip(false, true);
	}

	private static void setHintImages() {
		// Phone and finger images each get their own texture, wrapped whole in a region.
		phoneTexture = new Texture(Gdx.files.internal(GameConstants.GRAPHICS_PHONE));
		
		phoneImage = new TextureRegion(phoneTexture);
		phoneImage.flip(false, true);
		
		fingerTexture = new Texture(Gdx.files.internal(GameConstants.GRAPHICS_FINGER));
		
		fingerImage = new TextureRegion(fingerTexture);
		fingerImage.flip(false, true);
	}

	private static void setPromoImage() {
		// Both promo textures use Nearest filtering, unlike the hint images above.
		promoTexture = new Texture(Gdx.files.internal(GameConstants.GRAPHICS_PROMO_IMAGE));
		promoTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		promoImage= new TextureRegion(promoTexture);
		promoImage.flip(false, true);
		
		promoChristmasTexture = new Texture(Gdx.files.internal(GameConstants.GRAPHICS_PROMO_CHRISTMAS));
		promoChristmasTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		promoChristmas= new TextureRegion(promoChristmasTexture);
		promoChristmas.flip(false, true);
	}

	private static void setPurchaseCars() {
		// Four car card regions, four matching feature panels and a shared card background come
		// from this atlas.
		purchaseCars = new TextureAtlas(Gdx.files.internal(GameConstants.GRAPHICS_PURCHASE_CARS_FILE));
		
		pCar1 = purchaseCars.findRegion("car1");
		pCar1.flip(false, true);
		pCar2 = purchaseCars.findRegion("car2");
		pCar2.flip(false, true);
		pCar3 = purchaseCars.findRegion("car3");
		pCar3.flip(false, true);
		pCar4 = purchaseCars.findRegion("car4");
		pCar4.flip(false, true);
		
		car1Feature = purchaseCars.findRegion("car1features");
		car1Feature.flip(false, true);
		car2Feature = purchaseCars.findRegion("car2features");
		car2Feature.flip(false, true);
		car3Feature = purchaseCars.findRegion("car3features");
		car3Feature.flip(false, true);
		car4Feature = purchaseCars.findRegion("car4features");
		car4Feature.flip(false, true);
		
		carBg = purchaseCars.findRegion("carbg");
		carBg.flip(false, true);
		
		// Loaded by literal path; the image is used as is, without being wrapped in a region.
		carBar = new Texture(Gdx.files.internal("images/bar.png"));
		
		// The lock texture has no field of its own; disposeGraphics reaches it through
		// lockImage.getTexture().
		lockImage = new TextureRegion(new Texture(Gdx.files.internal("images/lockimage.png")));
		lockImage.flip(false, true);
	}

	private static void setSideRoad() {
		sideRoadTexture = new TextureAtlas(Gdx.files.internal(GameConstants.GRAPHICS_SIDEROAD_FILE));
		
		// Only right1 and left1 are filled from the regions "r1" and "l1".
		right1 = sideRoadTexture.findRegion("r1");
		right1.flip(false, true);
		left1 = sideRoadTexture.findRegion("l1");
		left1.flip(false, true);
	}

	private static void setReady() {
		readyTexture = new TextureAtlas(Gdx.files.internal(GameConstants.GRAPHICS_READY_FILE));
		
		TextureRegion ready = readyTexture.findRegion("ready");
		ready.flip(false, true);
		
		TextureRegion three = readyTexture.findRegion("3");
		three.flip(false, true);
		
		TextureRegion two = readyTexture.findRegion("2");
		two.flip(false, true);
		
		TextureRegion one = readyTexture.findRegion("1");
		one.flip(false, true);
		
		TextureRegion go = readyTexture.findRegion("go");
		go.flip(false, true);
		
		// Frame order sets the countdown sequence: ready, 3, 2, 1, go.
		TextureRegion[] frames = { ready, three,two,one,go };
		
		// A frame duration of 1 shows each frame for one time unit, so the five frames span five
		// units; with seconds as the time unit, the countdown lasts five seconds.
		readyAnimation = new Animation(1, frames);
	}

	private static void setBtns() {
		btnsTexture = new TextureAtlas(Gdx.files.internal(GameConstants.GRAPHICS_BTNS_FILE));
		
		exitBtn = btnsTexture.findRegion("exitbtn");
		exitBtn.flip(false, true);
		
		exitSel = btnsTexture.findRegion("exitbtnsel");
		exitSel.flip(false, true);
		
		tryagainBtn = btnsTexture.findRegion("tryagainbtn");
		tryagainBtn.flip(false, true);
		
		tryagainSel = btnsTexture.findRegion("tryagainsel");
		tryagainSel.flip(false, true);
		
		reviewBtn = btnsTexture.findRegion("reviewbtn");
		reviewBtn.flip(false, true);
		
		reviewSel = btnsTexture.findRegion("reviewbtnsel");
		reviewSel.flip(false, true);
	}

	private static void setPopup() {
		popupTexture = new TextureAtlas(Gdx.files.internal(GameConstants.GRAPHICS_POPUP_FILE));
		
		// popup keeps its atlas orientation; the other popup regions are flipped vertically.
		popup = popupTexture.findRegion("popup");
		exitText = popupTexture.findRegion("exittext");
		exitText.flip(false, true);
		
		yesBtn = popupTexture.findRegion("yesbutton");
		yesBtn.flip(false, true);
		
		yesBtnSel = popupTexture.findRegion("yesbuttonselector");
		yesBtnSel.flip(false, true);
		
		noBtn = popupTexture.findRegion("nobutton");
		noBtn.flip(false, true);
		
		noBtnSel = popupTexture.findRegion("nobuttonselector");
		noBtnSel.flip(false, true);
		
		levelUp = popupTexture.findRegion("levelup");
		levelUp.flip(false, true);
	}

	private static void setFont() {
		// The generator rasterizes the font file into bitmap fonts and is only needed while
		// generating.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal(GameConstants.FONT_NAME));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		// Both fonts are generated at 50 pixels; size differences come from scaling, not from
		// separate rasterization.
		parameter.size =50;
		
		fontBig = generator.generateFont(parameter);
		// A negative y scale flips glyphs vertically, the same way flip(false, true) flips the
		// regions.
		fontBig.setScale(1,-1);
		
		fontSmall = generator.generateFont(parameter);
		// Half scale turns the 50-pixel glyphs into 25-pixel ones, also flipped vertically.
		fontSmall.setScale(.5f, -.5f);
		
		// Disposing the generator frees the font file data; the generated BitmapFonts stay valid
		// and are disposed separately in disposeGraphics.
		generator.dispose();
	}

	/**
	 * Road-edge regions; setSideRoad assigns right1 and left1.
	 */
	public static TextureRegion right1;
	public static TextureRegion left1;
	public static TextureRegion right2;
	public static TextureRegion left2;

	private static void setBlastAnimation() {
		final String[] blastArry = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		// The String constructor of TextureAtlas resolves the path as an internal file, like the
		// Gdx.files.internal calls elsewhere.
		blastTexture = new TextureAtlas(GameConstants.GRAPHICS_BLAST_FILE);
		
		TextureRegion[] animArray = new TextureRegion[blastArry.length];
		// Looks up the regions "1" to "9" in order and flips each one, so array index i holds
		// frame i+1.
		for (int index = 0; index < blastArry.length; index++) {
			final TextureRegion blast = blastTexture.findRegion(blastArry[index]);
			blast.flip(false, true);
			animArray[index] = blast;
		}
		
		// Nine frames at 0.15 each give a total of 1.35 time units.
		blastAnimation = new Animation(0.15f, animArray);
		// NORMAL plays the frames once and then stays on the last frame instead of looping.
		blastAnimation.setPlayMode(Animation.PlayMode.NORMAL);
	}

	private static void setPurchaseGraphics() {
		// The background starts at the texture origin; every other region here takes its x, y,
		// width and height from GameConstants.
		purchaseBackground = new TextureRegion(purchase, 0, 0, GameConstants.PURCHASE_WIDTH, GameConstants.PURCHASE_HEIGHT);
		
		purchaseKross = new TextureRegion(purchase, GameConstants.PURCHASE_KROSS_X, GameConstants.PURCHASE_KROSS_Y, GameConstants.PURCHASE_KROSS_WIDTH, GameConstants.PURCHASE_KROSS_HEIGHT);
		
		purchaseHeader = new TextureRegion(purchase, GameConstants.PURCHASE_HEADER_X, GameConstants.PURCHASE_HEADER_Y, GameConstants.PURCHASE_HEADER_WIDTH, GameConstants.PURCHASE_HEADER_HEIGHT);
		purchaseHeader.flip(false, true);
		
		purchaseTab = new TextureRegion(purchase, GameConstants.PURCHASE_TAB_X, GameConstants.PURCHASE_TAB_Y, GameConstants.PURCHASE_TAB_WIDTH, GameConstants.PURCHASE_TAB_HEIGHT);
		purchaseTab.flip(false, true);
		
        purchaseGLike = new TextureRegion(purchase, GameConstants.PURCHASE_GPLUS_X, GameConstants.PURCHASE_GPLUS_Y, GameConstants.PURCHASE_GPLUS_WIDTH, GameConstants.PURCHASE_GPLUS_HEIGHT);
        purchaseGLike.flip(false, true);
        
        purchaseGLikeSel = new TextureRegion(purchase, GameConstants.PURCHASE_GPLUS_SEL_X, GameConstants.PURCHASE_GPLUS_SEL_Y, GameConstants.PURCHASE_GPLUS_SEL_WIDTH, GameConstants.PURCHASE_GPLUS_SEL_HEIGHT);
        purchaseGLikeSel.flip(false, true);
        
        purchaseFbLike = new TextureRegion(purchase, GameConstants.PURCHASE_FBLIKE_X, GameConstants.PURCHASE_FBLIKE_Y, GameConstants.PURCHASE_FBLIKE_WIDTH, GameConstants.PURCHASE_FBLIKE_HEIGHT);
        purchaseFbLike.flip(false, true);
        
        purchaseFbLikeSel = new TextureRegion(purchase, GameConstants.PURCHASE_FBLIKE_SEL_X, GameConstants.PURCHASE_FBLIKE_SEL_Y, GameConstants.PURCHASE_FBLIKE_SEL_WIDTH, GameConstants.PURCHASE_FBLIKE_SEL_HEIGHT);
        purchaseFbLikeSel.flip(false, true);
        
        purchaseBuy = new TextureRegion(purchase, GameConstants.PURCHASE_BUY_X, GameConstants.PURCHASE_BUY_Y, GameConstants.PURCHASE_BUY_WIDTH, GameConstants.PURCHASE_BUY_HEIGHT);
        purchaseBuy.flip(false, true);
        
        purchaseBuySel = new TextureRegion(purchase, GameConstants.PURCHASE_BUY_SEL_X, GameConstants.PURCHASE_BUY_SEL_Y, GameConstants.PURCHASE_BUY_SEL_WIDTH, GameConstants.PURCHASE_BUY_SEL_HEIGHT);
        purchaseBuySel.flip(false, true);
        
	}

	private static void setHomeGraphics() {
		// The home background occupies the top-left GAME_WIDTH by GAME_HEIGHT area of the home
		// texture, and the buttons and labels are cut from the remaining space.
		homeBackground = new TextureRegion(homeTexture, 0, 0, GameConstants.GAME_WIDTH, GameConstants.GAME_HEIGHT);
		homeBackground.flip(false, true);
		
		button = new TextureRegion(homeTexture, GameConstants.HOME_BUTTON_X, GameConstants.HOME_BUTTON_Y, GameConstants.HOME_BUTTON_WIDTH, GameConstants.HOME_BUTTON_HEIGHT);
		button.flip(false, true);
		
		buttonSel = new TextureRegion(homeTexture, GameConstants.HOME_BUTTON_SEL_X, GameConstants.HOME_BUTTON_SEL_Y, GameConstants.HOME_BUTTON_SEL_WIDTH, GameConstants.HOME_BUTTON_SEL_HEIGHT);
		buttonSel.flip(false, true);
		
		shopBtn = new TextureRegion(homeTexture, GameConstants.HOME_SHOP_X, GameConstants.HOME_SHOP_Y, GameConstants.HOME_SHOP_WIDTH, GameConstants.HOME_SHOP_HEIGHT);
		shopBtn.flip(false, true);
		
		shopBtnSel = new TextureRegion(homeTexture, GameConstants.HOME_SHOP_SEL_X, GameConstants.HOME_SHOP_SEL_Y, GameConstants.HOME_SHOP_SEL_WIDTH, GameConstants.HOME_SHOP_SEL_HEIGHT);
		shopBtnSel.flip(false, true);
		
		soundOn = new TextureRegion(homeTexture, GameConstants.HOME_SOUND_ON_X, GameConstants.HOME_SOUND_ON_Y, GameConstants.HOME_SOUND_ON_WIDTH, GameConstants.HOME_SOUND_ON_HEIGHT);
		soundOn.flip(false, true);
		
		soundOff = new TextureRegion(homeTexture, GameConstants.HOME_SOUND_OFF_X, GameConstants.HOME_SOUND_OFF_Y, GameConstants.HOME_SOUND_OFF_WIDTH, GameConstants.HOME_SOUND_OFF_HEIGHT);
		soundOff.flip(false, true);
		
		play = new TextureRegion(homeTexture, GameConstants.HOME_TEXT_PLAY_X, GameConstants.HOME_TEXT_PLAY_Y, GameConstants.HOME_TEXT_PLAY_WIDTH, GameConstants.HOME_TEXT_PLAY_HEIGHT);
		play.flip(false, true);
		
		review = new TextureRegion(homeTexture, GameConstants.HOME_TEXT_REVIEW_X, GameConstants.HOME_TEXT_REVIEW_Y, GameConstants.HOME_TEXT_REVIEW_WIDTH, GameConstants.HOME_TEXT_REVIEW_HEIGHT);
		review.flip(false, true);
		
		more = new TextureRegion(homeTexture, GameConstants.HOME_TEXT_MORE_X, GameConstants.HOME_TEXT_MORE_Y, GameConstants.HOME_TEXT_MORE_WIDTH, GameConstants.HOME_TEXT_MORE_HEIGHT);
		more.flip(false, true);
	}

	private static void setGameGraphics() {
		// Sized to the game resolution from the texture origin, like the home background.
		gameBackground = new TextureRegion(gameTexture, 0, 0, GameConstants.GAME_WIDTH, GameConstants.GAME_HEIGHT);
		
		tankBullet = new TextureRegion(bullet);
		// A second region over the same bullet texture, mirrored horizontally only, for bullets
		// travelling the other way.
		flipTankBullet = new TextureRegion(bullet);
		flipTankBullet.flip(true,false);
		
		obstacle = new TextureRegion(gameTexture, GameConstants.OBSTACLE_X, GameConstants.OBSTACLE_Y, GameConstants.OBSTACLE_WIDTH, GameConstants.OBSTACLE_HEIGHT);
		obstacle.flip(false, true);
		
		tank = new TextureRegion(gameTexture, GameConstants.GAME_TANK_X, GameConstants.GAME_TANK_Y, GameConstants.GAME_TANK_WIDTH, GameConstants.GAME_TANK_HEIGHT);
		tank.flip(false, true);
		
		sideRoad = new TextureRegion(gameTexture, 0, GameConstants.SIDE_ROAD_Y, GameConstants.SIDE_ROAD_WIDTH, GameConstants.SIDE_ROAD_HEIGHT);
		sideRoad.flip(false, true);
		// Same rectangle as sideRoad, flipped on both axes so it mirrors sideRoad left to right
		// for the opposite edge.
		sideRoadFlip = new TextureRegion(gameTexture, 0, GameConstants.SIDE_ROAD_Y, GameConstants.SIDE_ROAD_WIDTH, GameConstants.SIDE_ROAD_HEIGHT);
		sideRoadFlip.flip(true, true);
		
		board = new TextureRegion(gameTexture, GameConstants.GAME_BOARD_BLACK_X, GameConstants.GAME_BOARD_BLACK_Y, GameConstants.GAME_BOARD_BLACK_WIDTH, GameConstants.GAME_BOARD_BLACK_HEIGHT);
		board.flip(false, true);
		
		coin = new TextureRegion(gameTexture, GameConstants.GAME_COIN_X, GameConstants.GAME_COIN_Y, GameConstants.GAME_COIN_WIDTH, GameConstants.GAME_COIN_HEIGHT);
		coin.flip(false, true);
		
		trophy = new TextureRegion(gameTexture, GameConstants.GAME_TROPHY_X, GameConstants.GAME_TROPHY_Y, GameConstants.GAME_TROPHY_WIDTH, GameConstants.GAME_TROPHY_HEIGHT);
		trophy.flip(false, true);
		
        // Loads the small car atlas as part of game setup, so carAtlas exists before
        // disposeGraphics releases it.
        carSelect();
	}

	private static void carSelect() {
		carAtlas = new TextureAtlas(Gdx.files.internal("images/smallcars.pack"));
        car = carAtlas.findRegion("car1");
        car.flip(false, true);
        car1 = carAtlas.findRegion("car2");
        car1.flip(false, true);
        car2 = carAtlas.findRegion("car3");
        car2.flip(false, true);
        car3 = carAtlas.findRegion("car4");
        car3.flip(false, true);
	}
	
	/**
	 * Frees the native resources created by loadGraphics. Regions, animations and fonts that
	 * reference them must not be drawn afterwards. Calling this before loadGraphics fails on null
	 * fields.
	 */
	public static void disposeGraphics(){
		gameTexture.dispose();
		homeTexture.dispose();
		bullet.dispose();

		purchase.dispose();
		blastTexture.dispose();
		popupTexture.dispose();
		btnsTexture.dispose();
		readyTexture.dispose();

		purchaseCars.dispose();
		carBar.dispose();
	
		promoTexture.dispose();
		promoChristmasTexture.dispose();
		brakes.dispose();
		phoneTexture.dispose();
		fingerTexture.dispose();
		speedMusic.dispose();
		driveMusic.dispose();
		 
        explode.dispose();
        tap.dispose();
        beepsound.dispose();
        sideRoadTexture.dispose();
        carAtlas.dispose();
        naalTexture.dispose();
        shareBtns.dispose();
        reviewScreenBtns.dispose();
        fontBig.dispose();
        fontSmall.dispose();
        // The lock texture has no field of its own, so it is reached through its region.
        lockImage.getTexture().dispose();
	}

	private static void getDbReady() {
		// Opens the named Preferences store and writes defaults only for keys that are missing, so
		// values from earlier sessions are never overwritten here.
		prefs =Gdx.app.getPreferences(GameConstants.DB_NAME);
		
		if(!prefs.contains(GameConstants.DB_TABLE_HIGH_SCORE)){
			prefs.putInteger(GameConstants.DB_TABLE_HIGH_SCORE,0);
		}
		if (!prefs.contains(GameConstants.DB_TABLE_COIN_LIFE)) {
			// New players start with 4 in the life counter and 500 in the save counter.
			prefs.putInteger(GameConstants.DB_TABLE_COIN_LIFE,4);
		}
		if (!prefs.contains(GameConstants.DB_TABLE_COIN_SAVE)) {
			prefs.putInteger(GameConstants.DB_TABLE_COIN_SAVE,500);
		}
		if(!prefs.contains(GameConstants.DB_TABLE_G_LIKE)){
			prefs.putBoolean(GameConstants.DB_TABLE_G_LIKE,false);
		}
		if(!prefs.contains(GameConstants.DB_TABLE_FB_LIKE)){
			prefs.putBoolean(GameConstants.DB_TABLE_FB_LIKE,false);
		}
		if (!prefs.contains(GameConstants.DB_TABLE_REVIEW_COUNT)) {
			prefs.putBoolean(GameConstants.DB_TABLE_REVIEW_COUNT,false);
		}
	
		// One flush persists every default written above.
		prefs.flush();
		
		// isReviewed mirrors the stored review flag at startup.
		isReviewed = getReviewPopup();
		
	}

	public static void setReviewPopup(boolean val) {
		// Stores val but sets isReviewed to true whatever val is.
		prefs.putBoolean(GameConstants.DB_TABLE_REVIEW_COUNT,val);
		prefs.flush();
		
		isReviewed = true;
	}

	public  static boolean getReviewPopup() {
		
		// With no default argument, libGDX returns false for a missing key; getDbReady normally
		// seeds this key as false.
		return prefs.getBoolean(GameConstants.DB_TABLE_REVIEW_COUNT);
	}

	public static void setHighScore(int val) {
		// Overwrites unconditionally; comparing with the current best is left to the caller.
		prefs.putInteger(GameConstants.DB_TABLE_HIGH_SCORE,val);
		prefs.flush();
	}

	public static void setCoinLife(int val) {
		prefs.putInteger(GameConstants.DB_TABLE_COIN_LIFE,val);
		prefs.flush();
	}

	public static void setCoinSave(int val) {
		prefs.putInteger(GameConstants.DB_TABLE_COIN_SAVE,val);
		prefs.flush();
	}

	public static void addCoinLife(int val) {
		// Read-modify-write through setCoinLife: a stored 4 with val 3 saves 7. A negative val
		// subtracts, and the sum is stored as computed.
		int coins = getCoinLife();
		setCoinLife(coins+val);
	}

	public static void addCoinSave(int val) {
		// Same read-modify-write as addCoinLife, done inline; a stored 500 with val -120 saves
		// 380.
		int coins = getCoinSave();
		coins+=val;
		prefs.putInteger(GameConstants.DB_TABLE_COIN_SAVE,coins);
		prefs.flush();
	}
	
	public static int getCoinLife() {
		// Returns 0 if the key is absent, though getDbReady seeds it with 4.
		return prefs.getInteger(GameConstants.DB_TABLE_COIN_LIFE);
	}

	public static int getCoinSave() {
		return prefs.getInteger(GameConstants.DB_TABLE_COIN_SAVE);
	}

	public static int getHighScore() {
		return prefs.getInteger(GameConstants.DB_TABLE_HIGH_SCORE);
	}

	public static boolean getCarLocked(String name) {
		// The key is the name passed in, with no prefix, and a name never written reads as false.
		return prefs.getBoolean(name);
	}

	public static boolean isFbLiked() {
		return prefs.getBoolean(GameConstants.DB_TABLE_FB_LIKE);
	}

	public static void setFbLiked() {
		// Only ever sets true; no method in this class clears the like flags.
		prefs.putBoolean(GameConstants.DB_TABLE_FB_LIKE,true);
		prefs.flush();
	}
	
	public static void setGLiked() {
		prefs.putBoolean(GameConstants.DB_TABLE_G_LIKE,true);
		prefs.flush();
	}
	public static boolean isGLiked() {
		return prefs.getBoolean(GameConstants.DB_TABLE_G_LIKE);
	}

	public static void setCarLocked(String key,boolean val) {
		// Writes under the caller's key, the same key that getCarLocked reads.
		prefs.putBoolean(key,val);
		prefs.flush();
	}
	
}
