package com.eldaza.entities;

import com.eldaza.interfaces.MovableComponents;

/**
 * A full-width banner that GameWorld creates above the screen at score milestones; once it scrolls
 * off the bottom, the game speed goes up.
 */
public class WinBoard extends MovableComponents {

    public WinBoard(float _x, float _y, float _width, float _height) {
        super( _x,  _y,  _width,  _height);
    }

}
