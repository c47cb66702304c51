/*
 * Stand-in for the Umeng social SDK 3.x (com.umeng.socialize), which no registry serves; sign-in and
 * share services are not rebuilt: its log switch.
 */
package com.umeng.socom;

public class Log {
    public static boolean LOG = false;
}
