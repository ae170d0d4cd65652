/*
 * Static helpers open the app's screens, each one called from a Context or Activity. Most build an
 * Intent, either directly from the target class with a few extras or through the target's own
 * intent factory, and then start it at once. No state is kept between calls. jumpByClickType turns
 * a click-type string and a link payload into one of these helpers; depending on the type, the
 * link is read as a number, a URL, a JSON object or a search string. Some routes leave the app:
 * the Taobao app, an external ACTION_VIEW handler, and a WeChat mini program launched through the
 * API object held by MyApplication.
 */
package com.lanrafen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.lanrafen.MyApplication;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.LessonCache;
import com.lanrafen.bean.Production;
import com.lanrafen.bean.TestPaper;
import com.lanrafen.http.data.WxMiniProgramParam;
import com.lanrafen.ui.activity.AccountDelHintActivity;
import com.lanrafen.ui.activity.BookClickReadActivity;
import com.lanrafen.ui.activity.BookListActivity;
import com.lanrafen.ui.activity.BookShowActivity;
import com.lanrafen.ui.activity.CommonFragmentActivity;
import com.lanrafen.ui.activity.CommonWebViewActivity;
import com.lanrafen.ui.activity.ConfirmOrderActivity;
import com.lanrafen.ui.activity.CourseActivity;
import com.lanrafen.ui.activity.CourseListActivity;
import com.lanrafen.ui.activity.CoverImageGalleryActivity;
import com.lanrafen.ui.activity.EllaBookListActivity;
import com.lanrafen.ui.activity.EllaBookMineActivity;
import com.lanrafen.ui.activity.EllaBookShowActivity;
import com.lanrafen.ui.activity.EllaMainActivity;
import com.lanrafen.ui.activity.FavoriteActivity;
import com.lanrafen.ui.activity.GradeSelectActivity;
import com.lanrafen.ui.activity.HandWritingActivity;
import com.lanrafen.ui.activity.LearningKitListBySearchActivity;
import com.lanrafen.ui.activity.MyTextbookActivity;
import com.lanrafen.ui.activity.MyTradeOrderActivity;
import com.lanrafen.ui.activity.RecordingDetailsActivity;
import com.lanrafen.ui.activity.RecordingListActivity;
import com.lanrafen.ui.activity.SingleVideoPlayerActivity;
import com.lanrafen.ui.activity.SomeReadActivity;
import com.lanrafen.ui.activity.SplashActivity;
import com.lanrafen.ui.activity.StoreActivity;
import com.lanrafen.ui.activity.Taobao;
import com.lanrafen.ui.activity.TextbookWordListActivity;
import com.lanrafen.ui.aiwriting.AiWritingMainActivity;
import com.lanrafen.ui.aiwriting.WritingContentActivity;
import com.lanrafen.ui.checkin.activity.CheckInActivity;
import com.lanrafen.ui.course.activity.AllClassifyActivity;
import com.lanrafen.ui.course.activity.AllCourseActivity;
import com.lanrafen.ui.course.activity.CourseListByClassifyActivity;
import com.lanrafen.ui.course.activity.CourseListBySearchActivity;
import com.lanrafen.ui.course.activity.CourseProductDetailActivity;
import com.lanrafen.ui.course.activity.SubjectSyncCourseListActivity;
import com.lanrafen.ui.course.activity.TextbookCourseActivity;
import com.lanrafen.ui.feedback.activity.FeedbackActivity;
import com.lanrafen.ui.idiom.IdiomActivity;
import com.lanrafen.ui.login.LoginWithPasswordActivity;
import com.lanrafen.ui.login.LoginWithSmsActivity;
import com.lanrafen.ui.tabLearn.correction.EnglishCorrectionActivity;
import com.lanrafen.ui.tabLearn.correction.MathCorrectionActivity;
import com.lanrafen.ui.tabLearn.speech.SpeechLearnActivity;
import com.lanrafen.ui.tabLearn.speech.SpeechResultActivity;
import com.lanrafen.ui.testPaper.TestPaperActivity;
import com.lanrafen.ui.testPaper.TestPaperDetailActivity;
import com.lanrafen.ui.usercenter.UserCenterActivity;
import com.lanrafen.ui.vip.VipInfoActivity;
import com.lanrafen.ui.ximalaya.XmlySearchActivity;

import java.util.ArrayList;

public class Navigator {
    public static void go2feedback(Activity context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same target as go2feedback, but the text rides along as a string extra under the key
     * "message". A null message still puts the key, just with no value.
     */
    public static void go2feedbackWithMessage(Activity context, String message) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    public static void go2taobao(Context context) {
        Intent intent=Taobao.getInitIntent(context);
        context.startActivity(intent);
    }

    /**
     * The Book goes to BookShowActivity's own factory, so the extra keys are chosen there and not
     * here.
     */
    public static void go2BookShow(Activity context, Book book){
        Intent intent= BookShowActivity.getIntent(context, book);
        context.startActivity(intent);
    }

    /**
     * Uses BookClickReadActivity's factory, while go2TempTextbook below sets its extra by hand.
     * Both take the same Book type.
     */
    public static void go2TextbookOld(Activity context, Book book){
        Intent intent = BookClickReadActivity.getInitIntent(context, book);
        context.startActivity(intent);
    }

    public static void go2TempTextbook(Activity context, Book book) {
        Intent intent = new Intent(context, SomeReadActivity.class);
        // This putExtra call compiles only because Book is Serializable or Parcelable.
        // SomeReadActivity gets it back under the key "obj".
        intent.putExtra("obj", book);
        context.startActivity(intent);
    }

    /**
     * canShare and isNeedTitle go unchanged into CommonWebViewActivity's factory. go2ToolActivity,
     * jumpByClickType's "inLink" case and go2Article call this with both set to true.
     */
    public static void go2WebViewActivity(Context context, String title, String url,
                                          boolean canShare, boolean isNeedTitle) {
        Intent intent = CommonWebViewActivity.getInitIntent(context, title, url, canShare, isNeedTitle);
        context.startActivity(intent);
    }

    public static void go2VipInfoActivity(Context context) {
        // 0L is passed when no activity record applies. The overload below forwards a
        // caller-supplied id instead.
        Intent intent = VipInfoActivity.getInitIntent(context, 0L);
        context.startActivity(intent);
    }

    public static void go2VipInfoActivity(Context context, long activityRecordId) {
        Intent intent = VipInfoActivity.getInitIntent(context, activityRecordId);
        context.startActivity(intent);
    }

    public static void go2SplashAdActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
        // application. Most other helpers here add no flag, so they depend on the caller passing
        // an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void go2CourseListActivity(Context context, long courseId, String courseName) {
        Intent intent = CourseListActivity.getCallingIntent(context, courseId, courseName);
        context.startActivity(intent);
    }

    public static void go2CourseActivity(Context context, long courseId) {
        Intent intent = CourseActivity.getInitIntent(context, courseId);
        context.startActivity(intent);
    }

    public static void go2LoginWithSmsActivity(Context context) {
        Intent intent = new Intent(context, LoginWithSmsActivity.class);
        context.startActivity(intent);
    }

    public static void go2LoginWithSmsActivityAndHuaweiUnionId(Context context, String unionId) {
        // The union id is handed to LoginWithSmsActivity's factory. A plain SMS login uses
        // go2LoginWithSmsActivity with no extras.
        Intent intent = LoginWithSmsActivity.getCallingIntentWithHuaweiUnionId(context, unionId);
        context.startActivity(intent);
    }

    public static void LoginWithPasswordActivity(Context context) {
        Intent intent = new Intent(context, LoginWithPasswordActivity.class);
        context.startActivity(intent);
    }

    public static void go2TaobaoGoods(Context context, String goodsId) {
        // The check is by package name, via AppUtils. If the app is missing, nothing starts and
        // only the toast in the else branch is shown.
        if (AppUtils.isAppInstalled("com.taobao.taobao")) {
            Intent intent = new Intent();
            intent.setAction("Android.intent.action.VIEW");
            // goodsId is parsed as a full URI, so callers pass a link rather than a bare numeric
            // id.
            Uri uri = Uri.parse(goodsId);
            intent.setData(uri);
            // Sets an explicit component, so the intent goes straight to that package's detail
            // screen instead of through a chooser.
            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
            context.startActivity(intent);
        } else {
            // Shows a short toast asking the user to install the app before buying.
            ToastUtils.showShort("请下载淘宝app在进行商品的购买!");
        }
    }

    public static void go2UserCenterActivity(Context activity) {
        Intent intent = new Intent(activity, UserCenterActivity.class);
        activity.startActivity(intent);
    }

    public static void go2BookListActivity(Context context) {
        Intent intent = new Intent(context, BookListActivity.class);
        context.startActivity(intent);
    }

    public static void go2ToolActivity(Context context) {
        // The "tool.page.url" system property overrides the URL. If the property is unset, the
        // given default is used, with sharing and the title bar both enabled.
        go2WebViewActivity(context, "实用工具", System.getProperty("tool.page.url", "http://www.learning-site.example/tool"), true, true);
    }

    /**
     * 根据ClickType跳转内页
     */
    public static void jumpByClickType(Context context, String clickType, String link) {
        // The check covers both null and "". It comes first because a switch on a null String
        // throws NullPointerException. Any value that matches no case below also does nothing.
        if (TextUtils.isEmpty(clickType)) {
            return;
        }
        switch (clickType) {
            case "vip":
                Navigator.go2VipInfoActivity(context);
                break;
            case "taobao":
                Navigator.go2TaobaoGoods(context, link);
                break;
            // The link goes to whatever app handles ACTION_VIEW for its URI, for example a browser
            // for an http link. NEW_TASK is added so that a non-Activity context also works.
            case "outLink":
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "inLink":
                Navigator.go2WebViewActivity(context, "", link, true, true);
                break;
            case "cibn":
                // For "cibn", "course" and "tbookProduct" the link must be a decimal id. For
                // example, "42" opens id 42, while "" or "abc" throws NumberFormatException out of
                // this method.
                Navigator.go2CibnCourseActivity(context, Long.parseLong(link));
                break;
            case "classify":
                // For "classify" the link is the classify id, and the name is left empty.
                Navigator.go2CourseListByClassify(context, link, "");
                break;
            case "store":
                Navigator.go2store(context);
                break;
            case "miniProgram":
                // go2WXMiniProgram needs Activity.getApplication(), so with a non-Activity context
                // this case quietly does nothing.
                if (context instanceof Activity) {
                    Gson gson = new Gson();
                    // The link holds a JSON object that Gson maps onto WxMiniProgramParam. Its
                    // user name and path feed the launch request.
                    WxMiniProgramParam param = gson.fromJson(link, WxMiniProgramParam.class);
                    go2WXMiniProgram((Activity) context, param);
                }
                break;
            case "course":
                go2CourseActivity(context, Long.parseLong(link));
                break;
            case "tbookProduct":
                go2courseProductDetailActivity(context, Long.parseLong(link));
                break;
            case "learningKits":
                go2LearningKitActivity(context);
                break;
            case "learningKitsSearch":
                // For "learningKitsSearch" the link is used as the search text, and for "ellaBook"
                // as the book id, with an empty name.
                go2LearningKitSearchActivity(context, link);
                break;
            case "ellaBook":
                go2EllaBookShowActivity(context, link, "");
                break;
            case "aiWriting":
                go2WritingMainActivity(context);
                break;
            case "testPaper":
                go2testPaperActivity(context);
                break;
        }

    }

    public static void go2CourseListByClassify(Context context, String classifyId, String classifyName) {
        Intent intent = CourseListByClassifyActivity.getCallingIntent(context, classifyId, classifyName);
        context.startActivity(intent);
    }

    public static void go2CourseSearch(Context context, String searchString) {
        Intent intent = CourseListBySearchActivity.getCallingIntent(context, searchString);
        context.startActivity(intent);
    }

    public static void go2CourseDetailPlay(Context context, String goodType, long courseId) {
        // The goodType string is first mapped to a number: "cibn_video" gives 0, "tbook" 1,
        // "liyue" 2, "tbook_product" 3, and any other string stays -1. For example,
        // "tbook_product" becomes 3 and opens CourseActivity, while "cibn_video" becomes 0 and
        // only shows the toast. A null goodType throws NullPointerException at the switch.
        int type = -1;
        switch (goodType) {
            case "cibn_video":
                type = 0;
                break;
            case "tbook":
                type = 1;
                break;
            case "liyue":
                type = 2;
                break;
            case "tbook_product":
                type = 3;
                break;
        }

        // Only CIBN videos take the CIBN route; every other type opens the course page
        switch (type) {
            case 0:
                go2CibnCourseActivity(context, courseId);
                break;
            default:
                go2CourseActivity(context, courseId);
                break;
        }
    }

    public static void go2CibnCourseActivity(Context context, Long id) {
        ToastUtils.showLong("对不起，该视频因版权原因被下架，请观看其他视频！");
    }

    public static void go2SeriesActivity(Context context) {
        // CommonFragmentActivity gets a layout resource and a title. go2LearningKitActivity and
        // go2courseActivity use the same host with different layouts.
        Intent intent = CommonFragmentActivity.getInitIntent(context, R.layout.activity_series, "系列课程");
        context.startActivity(intent);
    }

    public static void go2LearningKitActivity(Context context) {
        Intent intent = CommonFragmentActivity.getInitIntent(context, R.layout.activity_learning_kit, "学习资料包");
        context.startActivity(intent);
    }

    public static void go2testPaperActivity(Context context) {
        Intent intent = new Intent(context, TestPaperActivity.class);
        context.startActivity(intent);
    }

    public static void go2GradeSelect(Context context) {
        Intent intent = new Intent(context, GradeSelectActivity.class);
        context.startActivity(intent);
    }

    public static void go2SyncCourseListActivity(Context context, String subjectId) {
        Intent intent = SubjectSyncCourseListActivity.getInitIntent(context, subjectId);
        context.startActivity(intent);
    }

    public static void go2FavoriteActivity(Context context) {
        Intent intent = new Intent(context, FavoriteActivity.class);
        context.startActivity(intent);
    }

    public static void go2AllCourseActivity(Context context) {
        Intent intent = new Intent(context, AllCourseActivity.class);
        context.startActivity(intent);
    }

    public static void go2TextbookCourseActivity(Context context) {
        Intent intent = new Intent(context, TextbookCourseActivity.class);
        context.startActivity(intent);
    }

    public static void go2AllClassifyActivity(Context context) {
        Intent intent = new Intent(context, AllClassifyActivity.class);
        context.startActivity(intent);
    }

    public static void go2Article(Context context) {
        // Loads an HTML page bundled in the APK's assets. The page title comes from the
        // article_garden string resource.
        String url = "file:////android_asset/article/index.html";
        Intent intent = CommonWebViewActivity.getInitIntent(context, context.getString(R.string.article_garden), url, true, true);
        context.startActivity(intent);
    }

    public static void go2store(Context context) {
        Intent intent = new Intent(context, StoreActivity.class);
        context.startActivity(intent);
    }

    public static void go2RecordList(Activity activity, String subjectId) {
        Intent intent = new Intent(activity, RecordingListActivity.class);
        // The subject id is passed as a string extra under the key "subjectId".
        intent.putExtra("subjectId", subjectId);
        activity.startActivity(intent);
    }

    public static void go2RecordDetail(Activity activity, LessonCache lesson, String subjectId) {
        Intent intent = new Intent(activity, RecordingDetailsActivity.class);
        // The lesson is put under the key "cache", which requires LessonCache to be Serializable
        // or Parcelable. The same "subjectId" key as go2RecordList is also set.
        intent.putExtra("cache", lesson);
        intent.putExtra("subjectId", subjectId);
        activity.startActivity(intent);
    }

    /**
     * selectPosition is the index into coverList handed to the gallery's factory, for example 0
     * for the first cover.
     */
    public static void go2CoverImageGalleryActivity(Context context, ArrayList<String> coverList, int selectPosition) {
        Intent intent = CoverImageGalleryActivity.getCallingIntent(context, coverList, selectPosition);
        context.startActivity(intent);
    }

    public static void go2LearningKitSearchActivity(Context context, String searchString) {
        Intent intent = LearningKitListBySearchActivity.getCallingIntent(context, searchString);
        context.startActivity(intent);
    }

    public static void go2WXMiniProgram(Activity context, WxMiniProgramParam param) {
        // Builds the WeChat launch request from the mini program's user name and path.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = param.getUserName();
        req.path = param.getPath();
        ((MyApplication) context.getApplication()).msgApi.sendReq(req);
    }

    public static void go2courseProductDetailActivity(Context context, long courseId) {
        Intent intent = CourseProductDetailActivity.getCallingIntent(context, courseId);
        context.startActivity(intent);
    }

    public static void go2ConfirmOrderActivity(Activity context, Production production) {
        // Unlike most helpers, this takes an Activity. The Production is handed to
        // ConfirmOrderActivity's factory.
        Intent intent = ConfirmOrderActivity.getCallingIntent(context, production);
        context.startActivity(intent);
    }

    public static void go2CheckInActivity(Context context) {
        Intent intent = new Intent(context, CheckInActivity.class);
        context.startActivity(intent);
    }

    public static void go2myTradeOrderActivity(Context context) {
        Intent intent = new Intent(context, MyTradeOrderActivity.class);
        context.startActivity(intent);
    }

    public static void go2myTextbookActivity(Context context) {
        Intent intent = new Intent(context, MyTextbookActivity.class);
        context.startActivity(intent);
    }

    /**
     * id and name go to EllaBookShowActivity's factory. jumpByClickType's "ellaBook" case passes
     * the link as the id with an empty name.
     */
    public static void go2EllaBookShowActivity(Context context, String id, String name) {
        Intent intent = EllaBookShowActivity.getCallingIntent(context, id, name);
        context.startActivity(intent);
    }

    public static void go2EllaBookListActivity(Context context) {
        Intent intent = new Intent(context, EllaBookListActivity.class);
        context.startActivity(intent);
    }

    /**
     * This overload narrows the list to one classify id through the factory. The overload above
     * opens the list with no extras.
     */
    public static void go2EllaBookListActivity(Context context, String ellaClassifyId) {
        Intent intent = EllaBookListActivity.getCallingIntent(context, ellaClassifyId);
        context.startActivity(intent);
    }

    public static void go2EllaBookMineActivity(Context context) {
        Intent intent = new Intent(context, EllaBookMineActivity.class);
        context.startActivity(intent);
    }

    public static void go2AccountDelHintActivity(Context context) {
        Intent intent = new Intent(context, AccountDelHintActivity.class);
        context.startActivity(intent);
    }

    public static void go2WritingContentActivity(Context context, String topicName, String logId) {
        // topicName and logId are both passed through WritingContentActivity's callingIntent
        // factory.
        Intent intent = WritingContentActivity.callingIntent(context, topicName, logId);
        context.startActivity(intent);
    }

    public static void go2WritingMainActivity(Context context) {
        Intent intent = new Intent(context, AiWritingMainActivity.class);
        context.startActivity(intent);
    }

    public static void go2HandWritingActivity(Context context) {
        Intent intent = new Intent(context, HandWritingActivity.class);
        context.startActivity(intent);
    }

    public static void go2TextbookWordList(Context context, Book book, String subjectName) {
        // The Book and subjectName both go to TextbookWordListActivity's factory.
        Intent callingIntent = TextbookWordListActivity.getCallingIntent(context, book, subjectName);
        context.startActivity(callingIntent);
    }

    public static void playVideoByUrl(Context context, String videoUrl, String videoName) {
        // Plays one video: the URL and a display name go to SingleVideoPlayerActivity's factory.
        Intent intent = SingleVideoPlayerActivity.getCallingIntent(context, videoUrl, videoName);
        context.startActivity(intent);
    }

    public static void go2idiomActivity(Context context) {
        Intent intent = new Intent(context, IdiomActivity.class);
        context.startActivity(intent);
    }

    public static void go2testPaperDetail(Context context, TestPaper testPaper) {
        // The TestPaper object is handed to TestPaperDetailActivity's factory.
        // go2testPaperActivity opens the list screen instead.
        Intent intent = TestPaperDetailActivity.getCallingIntent(context, testPaper);
        context.startActivity(intent);
    }

    public static void go2speechLearnActivity(Context context, int subject) {
        // subject is an int code passed unchanged to SpeechLearnActivity's factory.
        Intent intent = SpeechLearnActivity.getCallingIntent(context, subject);
        context.startActivity(intent);
    }

    public static void go2speechResultActivity(Context context, String resultId, String word) {
        // resultId and word go to SpeechResultActivity's factory.
        Intent intent = SpeechResultActivity.getCallingIntent(context, resultId, word);
        context.startActivity(intent);
    }

    public static void go2mathCorrectionActivity(Context context) {
        Intent intent = new Intent(context, MathCorrectionActivity.class);
        context.startActivity(intent);
    }

    public static void go2englishCorrectionActivity(Context context){
        Intent intent = new Intent(context, EnglishCorrectionActivity.class);
        context.startActivity(intent);
    }

    public static void go2courseActivity(Context context) {
        // This differs from go2CourseActivity, which opens one course by id. Here
        // CommonFragmentActivity is reused with the activity_course_single_adapter layout.
        Intent intent = CommonFragmentActivity.getInitIntent(context, R.layout.activity_course_single_adapter, "视频微课");
        context.startActivity(intent);
    }

    public static void go2ellaMainActivity(Context context) {
        Intent intent = new Intent(context, EllaMainActivity.class);
        context.startActivity(intent);
    }

    public static void go2XmlyAlbumSearchActivity(Context context) {
        Intent intent = new Intent(context, XmlySearchActivity.class);
        context.startActivity(intent);
    }

}
