/*
 * Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi), which no registry serves: a map
 * service is not rebuilt. Nothing needs starting.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
