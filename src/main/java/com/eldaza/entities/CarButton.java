/*
 * A selectable car slot. Its number picks a preferences key and a price, and its lock state is
 * read from GraphicsLoader under that key when it is built. Selection hits are tested against its
 * own rectangle, while buy presses and drawing go to a separate purchase button fixed at (330,
 * 330), whatever the slot's position.
 */
package com.eldaza.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.eldaza.ui.SimpleButton;
import com.game.handlers.GraphicsLoader;

public class CarButton {
    private boolean locked=false;
    private int carNumber=1;
    private Rectangle rect;
    private int buyingCost=0;
    private SimpleButton buyingButton=null;
    private final String carDbName;

    public CarButton(float x, float y, float width, float height,int num) {
        rect=new Rectangle(x, y, width, height);
        carNumber=num;
        buyingButton=new SimpleButton(330,330,98f,68f,
                        GraphicsLoader.purchaseBuy,GraphicsLoader.purchaseBuy);
        // Numbers 2 to 4 get their own key and cost. Any other number, 1 included, falls to
        // carDbOne with the field's initial cost of 0.
        switch (num){
            case 2:
                carDbName="carDbTwo";
                buyingCost=700;
                break;
            case 3:
                carDbName="carDbThree";
                buyingCost=1000;
                break;
            case 4:
                carDbName="carDbFour";
                buyingCost=1800;
                break;
            default:
                carDbName="carDbOne";
                break;
        }
        carDbCheck();
    }

    public int getBuyingCost(){
        return  buyingCost;
    }

    private void carDbCheck() {
        locked=GraphicsLoader.getCarLocked(carDbName);
    }

    public String getCarDbName(){
        return carDbName;
    }

    public int getCarNumber(){
        return carNumber;
    }

    public void setNumber(int num){
        carNumber=num;
    }

    public boolean isLocked(){
        return locked;
    }

    /**
     * The argument is not read. The first call while unlocked stores true under this car's key and
     * sets the flag, and later calls do nothing.
     */
    public void setLocked(boolean lock){
        if(!isLocked()){
            GraphicsLoader.setCarLocked(carDbName,true);
            locked=true;
        }
    }

    /**
     * Tests the slot rectangle, not the buy button.
     */
    public boolean isTouched(float x,float y) {
        return rect.contains(x, y);
    }

    public void setX(float x) {
        this.rect.x = x;
    }

    public void setY(float y) {
        this.rect.y = y;
    }

    public void setWidth(float width) {
        this.rect.width = width;
    }

    public void setHeight(float height) {
        this.rect.height = height;
    }

    public float getX() {
        return this.rect.x;
    }

    public float getY() {
        return this.rect.y;
    }

    public float getWidth() {
        return this.rect.width;
    }

    public float getHeight() {
        return this.rect.height;
    }
    public boolean touchUp(int screenX, int screenY){
        return buyingButton.isTouchUp(screenX,screenY);
    }

    public boolean buyTouchDown(int screenX, int screenY){
       return buyingButton.isTouchDown(screenX,screenY);
    }

    public void draw(SpriteBatch batcher){
        buyingButton.draw(batcher);
    }
}
