package com.eldaza.interfaces;

import com.badlogic.gdx.math.Rectangle;
import com.eldaza.constants.GameConstants;

/**
 * Base of everything that scrolls down the road. blockRactangle is the collision box and follows
 * every move.
 */
public abstract class MovableComponents {
    protected float x, y, width, height;
    public Rectangle blockRactangle;
    private final float resetX, resetY;

    public MovableComponents(float _x, float _y, float _width, float _height) {
        x = _x;
        y = _y;
        width = _width;
        height = _height;
        resetX = _x;
        resetY = _y;
        blockRactangle = new Rectangle(_x, _y, _width, _height);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setX(float x) {
        this.x = x;
        blockRactangle.setX(x);
    }

    public void setY(float y) {
        this.y = y;
        blockRactangle.setY(y);
    }

    /**
     * One step down the screen at the current game speed.
     */
    public void move() {
        setY(y + GameConstants.GAME_SPEED);
    }

    /**
     * Back to the position it was made at.
     */
    public void reset() {
        setX(resetX);
        setY(resetY);
    }

    public void reset(int _y) {
        setY(_y);
    }

    public void reset(int _x, int _y) {
        setX(_x);
        setY(_y);
    }
}
