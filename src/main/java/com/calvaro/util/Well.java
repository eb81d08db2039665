/*
 * Mutable holder for integer x and z coordinates and a health value set at construction.
 */
package com.calvaro.util;

public class Well {

    public int x;
    public int z;
    public int health = 100;

    public Well(int x, int z, int health) {
        this.x = x;
        this.z = z;
        this.health = health;
    }
}
