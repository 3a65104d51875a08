/*
 * A roadside scenery panel; GameWorld scrolls four of them and sends each back to y -898 once it
 * passes the bottom.
 */
package com.eldaza.entities;

import com.eldaza.interfaces.MovableComponents;

public class SideScene extends MovableComponents {

    public SideScene(int _x, int _y, int _width, int _height) {
        super(_x, _y, _width, _height);
    }
}
