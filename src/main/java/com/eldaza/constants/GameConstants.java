/*
 * Central table of fixed values for the game: the 480 by 800 view size, database and table names,
 * message text, asset paths, car identifiers, lane positions and sprite rectangles. Every member
 * is static, so callers read it without an instance. Rectangle groups come as WIDTH, HEIGHT, X and
 * Y, and their _SEL twins keep the same size while moving one coordinate. GAME_SPEED alone is not
 * final, so it is the one value here that can change at run time.
 */
package com.eldaza.constants;

import com.badlogic.gdx.math.Vector2;

public class GameConstants {

	public static final int GAME_WIDTH = 480;
	public static final int GAME_HEIGHT = 800;
	/**
	 * Database and table names; every reader and writer must use these same strings, or data saved
	 * under one name will not be found under another.
	 */
	public static final String DB_NAME = "car_tank_attack";
	public static final String DB_TABLE_HIGH_SCORE = "car_tank_high_score";
	public static final String DB_TABLE_SOUND_PLAY = "car_tank_sound_play";
	public static final String DB_TABLE_FB_LIKE = "car_tank_fb_like";
	public static final String DB_TABLE_G_LIKE = "car_tank_google_like";
	public static final String DB_TABLE_COIN_SAVE = "car_tank_coin_save";
	public static final String DB_TABLE_COIN_LIFE = "car_tank_coin_life";
	public static final String DB_TABLE_REVIEW_COUNT = "car_tank_review_count";

	/**
	 * Fixed message text; changing a string here changes it for every caller.
	 */
	public static final String FINGER_MSG = "Press on screen for fast speed.";
	public static final String PHONE_MSG = "You can move your car by tilting your screen.";
	public static final String REVIEW_MSG = "If you liked this game then leave us 5 star.";

	/**
	 * Path to a TrueType font file, given relative to the asset root like the image paths below.
	 */
	public static final String FONT_NAME = "font/font.ttf";

	/**
	 * Car identifiers run from 1 to 4 with no gaps, so a bounds check can use GAME_CAR_ONE to
	 * GAME_CAR_FOUR.
	 */
	public static final int GAME_CAR_ONE = 1;
	public static final int GAME_CAR_TWO = 2;
	public static final int GAME_CAR_THREE = 3;
	public static final int GAME_CAR_FOUR = 4;

	/**
	 * Zero in both axes, so a physics world created with it has no gravity pull.
	 */
	public static final Vector2 WORLD_GRAVITY = new Vector2(0f, 0f);

	/**
	 * Paths are relative to the asset root; .png entries are single images and .pack entries are
	 * texture atlas descriptions.
	 */
	public static final String GRAPHICS_HOMESCREEN = "images/homescreen.png";
	public static final String GRAPHICS_GAMESCREEN = "images/gamescreen.png";
	public static final String GRAPHICS_SIDEROAD_FILE = "images/sideroad.pack";
	public static final String GRAPHICS_FINGER = "images/finger.png";
	public static final String GRAPHICS_PHONE = "images/phone.png";
	public static final String GRAPHICS_BTNS_FILE = "images/btns.pack";
	public static final String GRAPHICS_REVIEWS_BTNS = "images/reviews.pack";
	public static final String GRAPHICS_BLAST_FILE = "images/blast.txt";
	public static final String GRAPHICS_BULLET = "images/bullet.png";
	public static final String GRAPHICS_READY_FILE = "images/readyimg.pack";
	public static final String GRAPHICS_CAR_BRAKES = "images/brakes.pack";
	public static final String GRAPHICS_PURCHASE_CARS_FILE = "images/carpurchase.pack";
	public static final String GRAPHICS_PURCHASE = "images/purchase.png";
	public static final String GRAPHICS_POPUP_FILE = "images/popup.pack";

	public static final String GRAPHICS_PROMO_IMAGE = "images/promocover.png";
	public static final String GRAPHICS_PROMO_CHRISTMAS = "images/promochristmas.png";

	/**
	 * The only non-final field here: any class can change it, and every later reader sees the new
	 * value, so it starts at 4 but acts as shared state.
	 */
	public static float GAME_SPEED = 4;

	/*
	 * popup variables
	 */
	public static final int POPUP_X = 0;
	public static final int POPUP_Y = 0;

	/*
	 * side Road constants
	 */

	public static final int SIDE_ROAD_Y = 836;

	/**
	 * SIDE_ROAD_Y is 836, above GAME_HEIGHT (800), so this Y cannot be a position inside the view.
	 */
	public static final int SIDE_ROAD_WIDTH = 110;
	public static final int SIDE_ROAD_HEIGHT = 98;

	/*
	 * screen ground constants
	 */
	public static final float GROUND_X = 0.0f;
	public static final float GROUND_Y = 0.0f;
	/*
	 * Home SCreen constants
	 */
	public static final int HOUSE_ONE_WIDTH = 90;
	/**
	 * HOUSE_ONE_X and HOUSE_ONE_Y are 508, beyond GAME_WIDTH (480), so these coordinates address a
	 * source image, not the 480-wide view.
	 */
	public static final int HOUSE_ONE_HEIGHT = 117;
	public static final int HOUSE_ONE_X = 508;
	public static final int HOUSE_ONE_Y = 508;

	public static final int HOME_TEXT_PLAY_WIDTH = 68;

	public static final int HOME_TEXT_PLAY_HEIGHT = 22;

	public static final int HOME_TEXT_PLAY_X = 571;

	public static final int HOME_TEXT_PLAY_Y = 270;
	/**
	 * LEFT and TOP give a second position for the label. Adding half the width to LEFT gives 212 +
	 * 34 = 246, while MORE gives 210 + 38 = 248 and REVIEW gives 197 + 50 = 247, so the three
	 * labels line up within two pixels of one column.
	 */
	public static final int HOME_TEXT_PLAY_LEFT = 212;
	public static final int HOME_TEXT_PLAY_TOP = 335;

	public static final int HOME_TEXT_MORE_WIDTH = 76;
	public static final int HOME_TEXT_MORE_HEIGHT = 22;
	public static final int HOME_TEXT_MORE_X = 569;
	public static final int HOME_TEXT_MORE_Y = 416;
	public static final int HOME_TEXT_MORE_LEFT = 210;
	public static final int HOME_TEXT_MORE_TOP = 539;

	public static final int HOME_TEXT_REVIEW_WIDTH = 100;
	public static final int HOME_TEXT_REVIEW_HEIGHT = 22;
	public static final int HOME_TEXT_REVIEW_X = 558;
	public static final int HOME_TEXT_REVIEW_Y = 350;
	public static final int HOME_TEXT_REVIEW_LEFT = 197;
	/**
	 * TOP values rise 335, 437 and 539 for PLAY, REVIEW and MORE, a steady step of 102 between
	 * labels.
	 */
	public static final int HOME_TEXT_REVIEW_TOP = 437;

	public static final int HOME_BUTTON_WIDTH = 190;
	public static final int HOME_BUTTON_HEIGHT = 78;
	public static final int HOME_BUTTON_X = 507;
	public static final int HOME_BUTTON_Y = 28;

	public static final int HOME_BUTTON_SEL_WIDTH = 190;
	public static final int HOME_BUTTON_SEL_HEIGHT = 78;
	public static final int HOME_BUTTON_SEL_X = 507;
	/**
	 * Normal and selected buttons share the 190 by 78 size and X of 507, and only Y differs (28
	 * against 143). The shop images below follow the same rule with a gap of 110 (581 − 471).
	 */
	public static final int HOME_BUTTON_SEL_Y = 143;

	public static final int HOME_SHOP_WIDTH = 80;
	public static final int HOME_SHOP_HEIGHT = 90;
	public static final int HOME_SHOP_X = 565;
	public static final int HOME_SHOP_Y = 471;

	public static final int HOME_SHOP_SEL_WIDTH = 80;
	public static final int HOME_SHOP_SEL_HEIGHT = 90;
	public static final int HOME_SHOP_SEL_X = 565;
	public static final int HOME_SHOP_SEL_Y = 581;

	public static final int HOME_SOUND_ON_WIDTH = 99;
	public static final int HOME_SOUND_ON_HEIGHT = 89;
	public static final int HOME_SOUND_ON_X = 595;
	public static final int HOME_SOUND_ON_Y = 707;

	public static final int HOME_SOUND_OFF_WIDTH = 99;
	public static final int HOME_SOUND_OFF_HEIGHT = 89;
	public static final int HOME_SOUND_OFF_X = 487;
	public static final int HOME_SOUND_OFF_Y = 703;

	/*
	 * Purchase Screen Constants
	 */
	public static final int PURCHASE_X = 7;
	/**
	 * The panel spans x 7 to 471 and y 44 to 756 inside the 480 by 800 view, which leaves an equal
	 * margin of 44 at top and bottom.
	 */
	public static final int PURCHASE_Y = 44;

	public static final int PURCHASE_HEIGHT = 712;
	public static final int PURCHASE_WIDTH = 464;

	public static final int PURCHASE_BUY_WIDTH = 98;
	public static final int PURCHASE_BUY_HEIGHT = 67;

	public static final int PURCHASE_BUY_Y = 822;
	public static final int PURCHASE_BUY_X = 18;

	public static final int PURCHASE_BUY_SEL_WIDTH = 98;
	public static final int PURCHASE_BUY_SEL_HEIGHT = 67;
	public static final int PURCHASE_BUY_SEL_Y = 822;
	/**
	 * Buy buttons keep the same size and Y of 822; the selected one sits 119 further along X (137
	 * − 18).
	 */
	public static final int PURCHASE_BUY_SEL_X = 137;

	public static final int PURCHASE_HEADER_WIDTH = 212;
	public static final int PURCHASE_HEADER_HEIGHT = 52;
	public static final int PURCHASE_HEADER_Y = 742;
	public static final int PURCHASE_HEADER_X = 449;

	public static final int PURCHASE_TAB_WIDTH = 405;
	public static final int PURCHASE_TAB_HEIGHT = 83;
	public static final int PURCHASE_TAB_X = 0;
	public static final int PURCHASE_TAB_Y = 727;

	public static final int PURCHASE_KROSS_HEIGHT = 54;
	public static final int PURCHASE_KROSS_WIDTH = 54;
	public static final int PURCHASE_KROSS_Y = 668;
	public static final int PURCHASE_KROSS_X = 610;

	public static final int PURCHASE_FBLIKE_WIDTH = 63;
	public static final int PURCHASE_FBLIKE_HEIGHT = 62;
	public static final int PURCHASE_FBLIKE_Y = 824;
	public static final int PURCHASE_FBLIKE_X = 477;

	public static final int PURCHASE_FBLIKE_SEL_WIDTH = 63;
	public static final int PURCHASE_FBLIKE_SEL_HEIGHT = 62;
	public static final int PURCHASE_FBLIKE_SEL_Y = 824;
	/**
	 * The selected like image moves 81 along X (558 − 477) with size and Y unchanged. The plus
	 * pair below does the same with a shift of 69 (367 − 298).
	 */
	public static final int PURCHASE_FBLIKE_SEL_X = 558;

	public static final int PURCHASE_GPLUS_WIDTH = 63;
	public static final int PURCHASE_GPLUS_HEIGHT = 62;
	public static final int PURCHASE_GPLUS_Y = 826;
	public static final int PURCHASE_GPLUS_X = 298;

	public static final int PURCHASE_GPLUS_SEL_WIDTH = 63;
	public static final int PURCHASE_GPLUS_SEL_HEIGHT = 62;
	public static final int PURCHASE_GPLUS_SEL_Y = 826;
	public static final int PURCHASE_GPLUS_SEL_X = 367;

	public final static int PURCHASE_CAR_BG_WIDTH = 446;
	public final static int PURCHASE_CAR_BG_HEIGHT = 76;

	public final static int PURCHASE_CAR_BG_Y = 396;
	public final static int PURCHASE_CAR_BG_X = 16;
	/**
	 * This evaluates to 380. The car background it belongs with spans x 16 to 462 (16 + 446).
	 */
	public final static int PURCHASE_CAR_BG_CAR_TOP = 379 + 1;

	/*
	 * Game Screen Constants
	 */
	public static final int GAME_BOARD_BLACK_WIDTH = 134;
	public static final int GAME_BOARD_BLACK_HEIGHT = 110;

	public static final int GAME_BOARD_BLACK_X = 485;
	public static final int GAME_BOARD_BLACK_Y = 883;

	public static final int GAME_COIN_WIDTH = 42;
	public static final int GAME_COIN_HEIGHT = 42;
	public static final int GAME_COIN_X = 217;
	/**
	 * Coin and trophy are square, 42 and 44 pixels per side.
	 */
	public static final int GAME_COIN_Y = 949;

	public static final int GAME_TROPHY_WIDTH = 44;
	public static final int GAME_TROPHY_HEIGHT = 44;
	public static final int GAME_TROPHY_X = 344;
	public static final int GAME_TROPHY_Y = 950;

	/*
	 * End Position Image Constants
	 */
	public static final int GAME_TANK_WIDTH = 68;
	public static final int GAME_TANK_HEIGHT = 67;
	public static final int GAME_TANK_X = 518;
	public static final int GAME_TANK_Y = 718;

	/*
	 * Tank Fire Image Constants
	 */
	public static final int GAME_BULLET_WIDTH = 40;
	/**
	 * GAME_BULLET is 40 by 14, while BULLET_WIDTH and BULLET_HEIGHT further down are 14 by 42;
	 * these are separate rectangles and not interchangeable.
	 */
	public static final int GAME_BULLET_HEIGHT = 14;

	/*
	 * ROAD AND CARS CONSTANTS
	 */
	public static final int LEFT_LIMIT = 109;
	public static final int RIGHT_LIMIT = 375;
	public static final int ROAD_DIVIDOR = 67;

	/**
	 * The first lane equals LEFT_LIMIT, and each later lane adds ROAD_DIVIDOR: 109, 176, 243, 310.
	 * One more step would give 377, two past RIGHT_LIMIT (375).
	 */
	public static final float ROAD_ONE = 109f;
	public static final float ROAD_TWO = 176f;
	public static final float ROAD_THREE = 243f;
	public static final float ROAD_FOUR = 310f;

	public static final int FLIP_X = 410;

	public final static int CAR_WIDTH = 41;
	public final static int CAR_HEIGHT = 87;
	public final static int CAR_X = 364;
	/**
	 * The four car rectangles are all 41 by 87 at Y 850 and differ only in X (364, 251, 421, 310).
	 */
	public final static int CAR_Y = 850;

	public final static int CAR_WIDTH1 = 41;
	public final static int CAR_HEIGHT1 = 87;
	public final static int CAR_X1 = 251;
	public final static int CAR_Y1 = 850;

	public final static int CAR_WIDTH2 = 41;
	public final static int CAR_HEIGHT2 = 87;
	public final static int CAR_X2 = 421;
	public final static int CAR_Y2 = 850;

	public final static int CAR_WIDTH3 = 41;
	public final static int CAR_HEIGHT3 = 87;
	public final static int CAR_X3 = 310;
	public final static int CAR_Y3 = 850;

	/*
	 * obstacless
	 */
	public static final int OBSTACLE_WIDTH = 87;
	public static final int OBSTACLE_HEIGHT = 22;
	public static final int OBSTACLE_X = 513;
	/**
	 * A Y of 843 lies beyond GAME_HEIGHT, like the car rectangles at 850, so these are image
	 * coordinates.
	 */
	public static final int OBSTACLE_Y = 843;

	/*
	 * Image Bullet Constants
	 */
	public static final int BULLET_WIDTH = 14;
	public static final int BULLET_HEIGHT = 42;
	public static final int BULLET_X = 713;
	public static final int BULLET_Y = 694;

}
