package com.calrelin.tank.escape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.eldaza.car.attack.CarAttack;
import com.eldaza.constants.GameConstants;
import com.eldaza.interfaces.ActionResolver;

/**
 * Starts the game in a 480x800 desktop window. The ActionResolver methods are plain stand-ins for
 * the phone's services (toasts, alert boxes, the ad network, the share sheet, Facebook and the
 * store pages): each one only logs what the game asked for.
 */
public class DesktopLauncher implements ActionResolver {

	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = GameConstants.GAME_WIDTH;
		config.height = GameConstants.GAME_HEIGHT;
		config.forceExit = false;
		new LwjglApplication(new CarAttack(new DesktopLauncher()), config);
	}

	private void log(String message) {
		Gdx.app.log("ActionResolver", message);
	}

	@Override
	public void showToast(CharSequence message, int duration) {
		log("toast: " + message);
	}

	@Override
	public void interStialAds() {
		log("interstitial ad: " + IdHandler.getIdLarge());
	}

	@Override
	public void shareIntent() {
		log("share sheet");
	}

	@Override
	public void moveToChristmasGame() {
		log("store page: christmas game");
	}

	@Override
	public void moveToTankWarGame() {
		log("store page: tank war game");
	}

	@Override
	public void showMore() {
		log("store page: more games");
	}

	@Override
	public void facebookLikePage() {
		log("facebook like page");
	}

	@Override
	public void showAlertBox(String title, String message, String button) {
		log("alert: " + title + " / " + message + " / " + button);
	}

	@Override
	public void openUri(String uri) {
		log("open uri: " + uri);
	}
}
