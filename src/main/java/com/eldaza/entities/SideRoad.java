/*
 * A strip of roadside that scrolls with the road; GameWorld moves each tank back up together with
 * its side road.
 */
package com.eldaza.entities;

import com.eldaza.interfaces.MovableComponents;

public class SideRoad extends MovableComponents {

    public SideRoad(int _x, int _y, int _width, int _height) {
        super(_x, _y, _width, _height);
    }

}
