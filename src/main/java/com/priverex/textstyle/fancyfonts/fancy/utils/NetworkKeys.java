/*
 * Holds one public static instance field and has no other state or behaviour.
 */
package com.priverex.textstyle.fancyfonts.fancy.utils;

public class NetworkKeys {
    public static NetworkKeys instance;
}
