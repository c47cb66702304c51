/*
 * Stand-in for the Umeng social SDK 3.x (com.umeng.socialize), which no registry serves; sign-in and
 * share services are not rebuilt: the kind of service asked for.
 */
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
