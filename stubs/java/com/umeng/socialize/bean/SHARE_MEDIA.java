/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a share service
 * is not rebuilt here. The platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
