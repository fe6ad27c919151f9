// Stand-in for the Umeng share SDK 6.x (SHARE_MEDIA): the SDK is not on Maven Central; here no share app is installed.
package com.umeng.socialize.bean;

/**
 * The SDK lists many more platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, FACEBOOK
}
