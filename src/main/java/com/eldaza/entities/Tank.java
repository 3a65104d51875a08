/*
 * An enemy tank that scrolls down the roadside; GameWorld fires a TankBullet from each tank and
 * moves the tank back up with its side road.
 */
package com.eldaza.entities;

import com.eldaza.interfaces.MovableComponents;

public class Tank extends MovableComponents {

    public Tank(int _x, int _y, int _width, int _height) {
        super(_x, _y, _width, _height);
    }

}
