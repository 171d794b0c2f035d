package com.galvoro.smartpos.deviceservice.constdefine;

/**
 * This class contains color definitions.
 */

public class ColorConstants {

    // Constant representing the color red.
    public static final int RED = 4;

    // Constant representing the color yellow.
    public static final int YELLOW = 2;

    // Constant representing the color green.
    public static final int GREEN = 3;

    // Constant representing the color blue.
    public static final int BLUE = 1;
}
