/*
 * A tank shell that drifts down at the game speed while it travels sideways toward a target x.
 * update returns true once the shell has passed that x, and GameWorld then re-aims it from its
 * tank. Every setter and update keep the collision rectangle in step with x and y, and reset
 * returns the shell to where it was built.
 */
package com.eldaza.entities;

import com.badlogic.gdx.math.Rectangle;
import com.eldaza.constants.GameConstants;

public class TankBullet {
    private float destinationX = 0;
    private float destinationY = 0;
    private boolean fliped = false;
    private float currentSpeed = 0;
    private float x, y, width, height;
    public Rectangle bulletBlock;
    private float resetX, resetY;

    public TankBullet(float _x, float _y, float _width, float _height, boolean _flipped) {
        super();
        this.x = _x;
        this.y = _y;
        this.width = _width;
        this.height = _height;
        this.fliped = _flipped;
        bulletBlock = new Rectangle(_x, _y, _width, _height);
        resetX = _x;
        resetY = _y;
        // The sideways speed is copied once, so later GAME_SPEED increases make the shell drift
        // down faster but not travel sideways faster.
        currentSpeed = GameConstants.GAME_SPEED;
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

    public float getDestinationX() {
        return destinationX;
    }

    public float getDestinationY() {
        return destinationY;
    }

    public void setX(float x) {
        this.x = x;
        bulletBlock.setX(x);
    }


    public void setY(float y) {
        this.y = y;
        bulletBlock.setY(y);
    }

    public void setWidth(float width) {
        this.width = width;
        bulletBlock.setWidth(width);
    }

    public void setHeight(float height) {
        this.height = height;
        bulletBlock.setHeight(height);
    }

    /**
     * Only the x target is used by update; the y target is stored but not compared.
     */
    public void setDestination(float _desX, float _desY) {
        this.destinationX = _desX;
        this.destinationY = _desY;
    }

    public void setDestinationX(float destinationX) {
        this.destinationX = destinationX;
    }


    public void setDestinationY(float destinationY) {
        this.destinationY = destinationY;
    }


    /**
     * The shell moves first and is tested after. Example, unflipped with sideways speed 4 and
     * target 300: from x 298 it moves to 302, which is past 300, so it returns true. A flipped
     * shell moves left and returns true once x is below the target.
     */
    public boolean update() {
        boolean result = true;
        y += GameConstants.GAME_SPEED;
        if (fliped) {
            x -= currentSpeed;
            bulletBlock.setX(x);
            bulletBlock.setY(y);
        } else {
            x += currentSpeed;
            bulletBlock.setX(x);
            bulletBlock.setY(y);
        }
        if (!fliped) {
            if (!(x > destinationX)) {
                result = false;
            }
        } else {
            if (!(x < destinationX)) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Restores the construction position; the target is left as it was.
     */
    public void reset() {
        x = resetX;
        y = resetY;
        bulletBlock.setX(resetX);
        bulletBlock.setY(resetY);
    }
}
