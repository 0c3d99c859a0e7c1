/*
 * Holds two ad unit identifier strings as public static constants.
 */
package com.dorvatec.util;

public class Constant {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String AD_UNIT_ID_INT = "ca-app-pub-0000000000000000/1111111111";
}
