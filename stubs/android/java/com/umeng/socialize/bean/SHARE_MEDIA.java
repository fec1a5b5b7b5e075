// Stand-in for the Umeng share SDK's SHARE_MEDIA, not the real library.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
