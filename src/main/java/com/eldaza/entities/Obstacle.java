/*
 * Road obstacle. Its reset override lets GameWorld respawn it in a chosen lane at a chosen height.
 */
package com.eldaza.entities;

import com.eldaza.interfaces.MovableComponents;

public class Obstacle extends MovableComponents{

    public Obstacle(float _x, float _y, float _width, float _height) {
        super(_x, _y, _width, _height);
    }

    @Override
    public void reset(int _x, int _y) {
        setX(_x);
        setY(_y);
    }

}
