/*
 * Full-screen scrolling backdrop. GameWorld stacks two of them and moves each back above the
 * screen once it scrolls past the bottom.
 */
package com.eldaza.entities;

import com.eldaza.interfaces.MovableComponents;

public class Background extends MovableComponents {

    public Background(int _x, int _y, int _width, int _height) {
        super(_x, _y, _width, _height);
    }
}
