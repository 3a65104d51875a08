/*
 * Callbacks the game code invokes for platform actions: toasts, interstitial ads, sharing, alert
 * boxes, opening URIs and switching to other games.
 */
package com.eldaza.interfaces;

public interface ActionResolver {

	public void showToast(CharSequence message, int duration);
	public void interStialAds();
	public void shareIntent();
	public void moveToChristmasGame();
	public void moveToTankWarGame();
	public void showMore();
	public void facebookLikePage();
	public void showAlertBox(String title, String message, String button);
	public void openUri(String uri);
}
