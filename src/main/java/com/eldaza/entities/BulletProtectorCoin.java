/*
 * A movable component sized in floats that adds no behaviour of its own beyond MovableComponents.
 */
package com.eldaza.entities;

import com.eldaza.interfaces.MovableComponents;

public class BulletProtectorCoin extends MovableComponents {

    public BulletProtectorCoin(float _x, float _y, float _width, float _height) {
        super(_x, _y, _width, _height);
    }

}
