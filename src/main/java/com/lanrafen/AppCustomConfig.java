/*
 * Holds a compile-time switch, HUA_WEI_PAY, currently set to false.
 */
package com.lanrafen;

public class AppCustomConfig {

    public static final boolean HUA_WEI_PAY = false;

}
