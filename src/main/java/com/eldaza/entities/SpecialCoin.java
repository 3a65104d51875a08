/*
 * A round pickup whose Circle holds its real position. The constructor takes a top-left corner and
 * puts the centre one radius right of and below it. update drops the centre by the game speed, and
 * reset places the coin by its top edge. The x and y setters change only the fields, not the
 * circle, and every position getter reads the circle.
 */
package com.eldaza.entities;

import com.badlogic.gdx.math.Circle;
import com.eldaza.constants.GameConstants;

public class SpecialCoin {
    private float x,y,width,height;
    private float radius=0.0f;
    private Circle coinBound;

    public SpecialCoin(float _x,float _y,float _radius){
        x=_x;
        y=_y;
        width=_radius*2;
        height=_radius*2;
        radius=_radius;
        // Example: SpecialCoin(ROAD_TWO, -22, 22) gives a centre of (ROAD_TWO + 22, 0), so the
        // coin starts half above the top edge.
        coinBound=new Circle(_radius+_x,_radius+_y,radius);
    }

    public float getX() {
        return coinBound.x;
    }

    public float getY() {
        return coinBound.y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getRadius() {
        return coinBound.radius;
    }

    public float getCircleX() {
        return coinBound.x;
    }

    public float getCircleY(){
        return coinBound.y;
    }

    public Circle getBounds() {
        return coinBound;
    }

    public void update() {
        coinBound.y += GameConstants.GAME_SPEED;
    }

    /**
     * Converts a top-edge y to the centre: reset(-22) with radius 22 puts the centre at 0.
     */
    public void reset(int _y) {
        y=_y;
        coinBound.setY(y+radius);
    }


}
