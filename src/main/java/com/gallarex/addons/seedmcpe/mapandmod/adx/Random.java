/*
 * Draws an inclusive random int; for example, nextInt(3, 5) computes nextInt(3) + 3, giving 3, 4
 * or 5.
 */
package com.gallarex.addons.seedmcpe.mapandmod.adx;

public class Random {
    public static int nextInt(int lower, int upper){
        java.util.Random rand = new java.util.Random();
        return rand.nextInt((upper - lower) + 1) + lower;
    }
}
