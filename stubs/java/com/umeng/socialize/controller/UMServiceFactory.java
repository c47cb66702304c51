/*
 * Stand-in for the Umeng social SDK 3.x (com.umeng.socialize), which no registry serves; sign-in and
 * share services are not rebuilt: it hands out the one service.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {
    private static final UMSocialService SERVICE = new UMSocialService();

    public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
        return SERVICE;
    }
}
