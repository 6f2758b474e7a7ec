/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry serves: the platforms shared
 * to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
