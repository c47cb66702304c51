/*
 * Stand-in for the HCT live-stream pull accelerator (com.wwyl.accelerator), a vendor SDK that no
 * registry serves: streams are pulled directly, so starting it does nothing.
 */
package com.wwyl.accelerator;

import android.content.Context;

public class HCT {
    public static void start(Context context) {
    }
}
