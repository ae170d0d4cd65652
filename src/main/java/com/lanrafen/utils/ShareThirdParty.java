/*
 * Opens the Umeng social share board for a web page link with a title, description and thumbnail.
 * show fills in fixed content and passes it to showCustom. showCustom wraps the URL in a UMWeb,
 * limits the board to four platforms, attaches a callback and opens the board. The callback
 * ignores start, result and cancel events and only prints errors.
 */
package com.lanrafen.utils;

import android.app.Activity;

import com.lanrafen.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareThirdParty {

    @SuppressWarnings("SameParameterValue")
    public static void showCustom(Activity activity, UMImage image, String title, String summary, String targetUrl) {
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title); // 标题
        web.setDescription(summary);
        web.setThumb(image);
        // The board lists WeChat chat, WeChat Moments, QQ and Qzone in that order.
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // A failed share is only logged as a stack trace, and the user sees no
                        // message.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).open();
    }

    public static void show(Activity activity) {
        // The thumbnail comes from the app icon mipmap resource.
        UMImage image = new UMImage(activity, R.mipmap.app_icon);
        // The fixed text is followed by the app_name string resource, so the title carries
        // whatever name the resources define.
        String title = "推荐你一个看教材学习的好应用" + activity.getString(R.string.app_name);
        String summary = "教材可以点读还有配套学习视频可以看,关键是全部都是免费的哦!";
        String link = "http://www.reader-portal.example/mobile.html";
        showCustom(activity, image, title, summary, link);
    }
}
