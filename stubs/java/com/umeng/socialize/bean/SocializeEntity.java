/*
 * Stand-in for the Umeng social SDK 3.x (com.umeng.socialize), which no registry serves; sign-in and
 * share services are not rebuilt: what a share posted.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
