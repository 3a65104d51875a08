package com.eldaza.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A touch down inside presses the button; a touch up inside a pressed button is a click. Drawn
 * with its down region while pressed.
 */
public class SimpleButton {
    private Rectangle bounds;
    private TextureRegion buttonUp;
    private TextureRegion buttonDown;
    private boolean isPressed = false;

    public SimpleButton(float x, float y, float width, float height, TextureRegion _buttonUp,
            TextureRegion _buttonDown) {
        bounds = new Rectangle(x, y, width, height);
        buttonUp = _buttonUp;
        buttonDown = _buttonDown;
    }

    public boolean isTouchDown(float x, float y) {
        if (bounds.contains(x, y)) {
            isPressed = true;
            return true;
        }
        return false;
    }

    public boolean isTouchUp(float x, float y) {
        boolean clicked = isPressed && bounds.contains(x, y);
        isPressed = false;
        return clicked;
    }

    public void draw(SpriteBatch batcher) {
        batcher.draw(isPressed ? buttonDown : buttonUp, bounds.x, bounds.y, bounds.width, bounds.height);
    }
}
