// Stand-in for the Umeng share SDK's ShareAction, not the real library: it hands the share to no
// app, keeps it in `last` and reports the result to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    public static ShareAction last;

    public SHARE_MEDIA platform;
    public UMImage media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        last = this;
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
