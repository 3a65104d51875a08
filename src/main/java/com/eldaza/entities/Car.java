/*
 * The player's car. Its lives mirror the coin-life total stored in GraphicsLoader. A hit goes
 * through setDamaged, which accepts it only after a cooldown and then lowers both the local count
 * and the stored total. increaseGameLife raises only the local count, so GameWorld adds to the
 * stored total itself.
 */
package com.eldaza.entities;

import com.badlogic.gdx.utils.TimeUtils;
import com.eldaza.interfaces.MovableComponents;
import com.game.handlers.GraphicsLoader;

public class Car extends MovableComponents {
    private final int MAX_LIFE_CHANCES=3;
    private int gameLife;
    private boolean damage;
    private long carDamageTime;
    private long lastTouch;

    public Car(float _x, float _y, float _width, float _height) {
        super(_x, _y, _width, _height);
        gameLife=3;
        damage=false;
        carDamageTime=0;
        lastTouch=0;
        // Replaces the default of 3 set above with the stored coin life from GraphicsLoader;
        // GameWorld sets it again as each game gets ready.
        gameLife= GraphicsLoader.getCoinLife();

    }

    /**
     * Writes both the position fields and the collision rectangle, so hit tests follow the car.
     */
    public void updateCar(int _x,int _y){
        x=_x;
        y=_y;
        blockRactangle.setX(_x);
        blockRactangle.setY(_y);
    }

    public int getGameLife() {
        return gameLife;
    }

    public void increaseGameLife(){
        gameLife++;
    }

    public boolean isMovable(){
        return gameLife>0;
    }

    public boolean isDamaged() {
        return damage;
    }

    /**
     * Only a true flag past the cooldown counts: it stamps the hit time, sets the flag and costs
     * one life. A false flag, or a hit inside the cooldown, changes nothing; setSpecificDmg is
     * what clears the flag.
     */
    public void setDamaged(boolean damage,float delta) {
        if(damage && getTimeInterval() >2) {
            carDamageTime=System.currentTimeMillis();
            this.damage=damage;
            if (damage) {
                decreaseLife();
            }
        }
    }

    public void setSpecificDmg(boolean _damage){
        this.damage=_damage;
    }

    /**
     * The long millisecond count is divided by 1000 before it becomes a float, so 2999 ms gives 2,
     * and setDamaged needs 3000 ms. While carDamageTime is still 0 the interval is huge, so the
     * first hit passes.
     */
    public float getTimeInterval(){
      return TimeUtils.timeSinceMillis(carDamageTime)/1000;
    }

    public float getCarDamageTime(){
        return carDamageTime;
    }

    public float lastTouchPoints() {
        return lastTouch;
    }

    /**
     * Lowers the stored total as well, so the next game, which reads it in stateReady, starts with
     * the same count.
     */
    public void  decreaseLife(){
        gameLife--;
        GraphicsLoader.addCoinLife(-1);
    }

    public boolean isDead() {
        return gameLife<=0;
    }

    public void setGameLife(int gameLife){
        this.gameLife=gameLife;
    }

    public void brakes(){

    }
}
