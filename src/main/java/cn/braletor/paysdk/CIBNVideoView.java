/*
 * Wraps a CIBNPlayerPage in a full-size RelativeLayout and drives on-demand, live and carousel
 * playback through a VideoLoader. The data setters reset contentType, contentId, childId and
 * loaderType, then hand those values to the loader they create. Protected hooks let other code
 * supply stream data, trial limits and ad state. The player page reports events through the
 * PlayerCallback methods, and most of these are forwarded to the CIBNPlayerListener. When limited
 * is set, a trial is enforced: on-demand playback is kept inside startPosition..endPosition, while
 * live and carousel playback spend freeTime as the position advances, and the remaining time is
 * saved on reset and read back when data is set.
 */
package cn.braletor.paysdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.braletor.paysdk.Listener.CIBNGetStreamListener;
import cn.braletor.paysdk.Listener.CIBNPlayerListener;
import cn.braletor.paysdk.base.GlobalState;
import cn.braletor.paysdk.base.util.Logger;
import cn.braletor.paysdk.base.util.Prefs;
import cn.braletor.paysdk.base.util.TaskExecutor;
import cn.braletor.paysdk.base.util.TimeUtil;
import cn.braletor.paysdk.base.bean.PlaySave;
import cn.braletor.paysdk.base.bean.VideoUrlBean;
import cn.braletor.paysdk.base.bean.VideoUrlInfoBean;
import cn.braletor.paysdk.base.config.PlayConfig;
import cn.braletor.paysdk.base.jni.HttpRequest;
import cn.braletor.paysdk.base.jni.HttpResponseListener;
import cn.braletor.paysdk.player.CIBNPlayerPage;
import cn.braletor.paysdk.player.PlayerCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * CIBNVideoView 视频播放, 集直播、点播和轮播于一身<br>
 * <br>
 * 播放操作流程: <br>
 * 1.创建CIBNVideoView <br>
 * 2.通过setCIBNPlayerListener设置CIBNPlayerListener回调 <br>
 * 3.设置播放数据 <br>
 * 4.开始播放cibnVideoview.start(); <br>
 * 5.退出时销毁资源cibnVideoview.playerDestroy(); <br>
 */
public class CIBNVideoView extends RelativeLayout implements PlayerCallback {

    public static final String TAG = CIBNVideoView.class.getSimpleName();

    private Context context;
    //// 视频容器
    private RelativeLayout container;
    //布局参数
    private LayoutParams layoutParams;
    ////直播视频播放器类
    private CIBNPlayerPage playerPage;

    private int contentType = 0; // 关联视频类型0点播,1直播,2轮播
    protected String contentId = ""; //直播节目单ID或直播频道ID, 点播视频ID或者媒体ID
    private String childId = "";// 点播视频集数


    private boolean trialEnded = false;//直播/轮播试看是否结束
    private boolean limited = false; // 限免版
    private boolean adPlaying = false;
    /**
     * Once true, setLookTime no longer overwrites freeTime, so a stored remainder survives the
     * default trial length supplied later.
     */
    private boolean freeTimeLoaded=false;//是否已取得存储的剩余试看时间
    private long startPosition = 0;// 试看开始时间
    private long endPosition = 0;// 试看结束时间
    /**
     * lastPosition and positionDelta are used only by currUpdate for live and carousel, to turn
     * successive position reports into elapsed milliseconds.
     */
    private long lastPosition = 0; // 上一个时间
    private long positionDelta = 0; // 轮播回调时间间隔
    /**
     * Milliseconds left in a live or carousel trial. A value of -1 means no stored value was found
     * for live content.
     */
    private long freeTime = 0;// 试看剩余时间相关数据

    private int screenMode ;
    /**
     * Position captured when a new playUrl replaces the running stream. isprepared seeks back to
     * it whenever it is non-zero.
     */
    private long savedPosition = 0;
    /**
     * Makes trialStart fire only on the first onStart; nothing in this class sets it back to true.
     */
    private boolean firstStart = true;
    private CIBNPlayerListener playerListener;//CIBN播放监听
    private CIBNGetStreamListener getStreamListener;
    /**
     * Uses a different numbering from contentType: on-demand is 0 in both, but live is contentType
     * 1 and loaderType 2, and carousel is contentType 2 and loaderType 3.
     */
    private int loaderType; // 0点播,2直播,3轮播
    private VideoLoader loader;

    public CIBNVideoView(Context context) {
        super(context);
        initView(context);
    }

    public CIBNVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CIBNVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // The view itself is the container, so the player page added below fills this layout and
        // is centred in it.
        container = this;
        layoutParams =new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutParams);
        container.setGravity(Gravity.CENTER);
        //创建直播播放器页面
        playerPage = new CIBNPlayerPage(this.context);
        playerPage.setLayoutParams(layoutParams);
        container.addView(playerPage);
    }


    /**
     * 设置播放数据
     *
     * @param url       点播视频ID
     * @param contentId 点播视频集数
     */
    public void setVideoDataResource(String url, String contentId) {
        setVideoDataResource(url, contentId, "", 0);
    }

    public void setVideoDataResource(String url, String contentId, String playUrl) {
        setVideoDataResource(url, contentId, playUrl, 0);
    }

    public void setVideoDataResource(String url, String contentId, int next) {
        setVideoDataResource(url, contentId, "", next);
    }

    public void setVideoDataResource(String url, String contentId, String playUrl, int next) {
        // The url argument becomes contentId and the contentId argument becomes childId, matching
        // the other setters that take the same pair.
        Log.i("54007", "contentId = " + url + "& childId = " + contentId);
        // With a non-empty playUrl the current stream is stopped, and its position is kept so that
        // isprepared can resume the new stream at the same point.
        if (playUrl != null && !playUrl.isEmpty()) {
            if (playerPage != null) {
                savedPosition = playerPage.getCurrentPosition();
                playerPage.stop();
            }
        }

        contentType = 0;
        this.contentId = url;
        childId = contentId;
        loaderType = 0;
        loader = new VodLoader();
        ((VodLoader) loader).setPlayUrl(playUrl);
        setNeedfulData(next);
    }


    public void setVideoMiddleData(String url, String contentId, int start, int end) {
        // Short clips are allowed only when the global appKey appears in
        // PlayConfig.shortVideoKeys; otherwise the call only logs and returns.
        if (!Arrays.asList(PlayConfig.shortVideoKeys).contains(GlobalState.getInstance().appKey)) {
            Log.e(TAG, "没有播放短视频权限");
            return;
        }
        // The clip must be ordered and span at most 600 units. For example, start 10 and end 700
        // gives 690, which is rejected.
        if (end < start || (end - start) > 600) {
            Log.e(TAG, "播放时间设置有误");
            return;
        }

        contentType = 0;
        this.contentId = url;
        childId = contentId;
        loaderType = 0;
        loader = new VodLoader();
        ((VodLoader) loader).setClipTime(start * 1000, end);
        reload();
    }

    /**
     * 设置代理播放数据
     *
     * @param url
     * @param contentId
     * @param cpcode
     */
    public void setProxyVideoDataResource(String url, String contentId, String cpcode) {
        // Only fields and a VodLoader carrying the cp code are set here; unlike the other setters,
        // this one neither calls loader.init nor load.
        contentType = 0;
        this.contentId = url;
        childId = contentId;
        loaderType = 0;
        loader = new VodLoader();
        ((VodLoader) loader).setCpCode(cpcode);
    }

    /**
     * 设置直播播放数据
     *
     * @param contentId  直播节目单ID或直播频道ID设置
     * @param liveChunId 直播渠道设置
     */
    public void setLiveDataResource(String contentId, String liveChunId) {
        contentType = 1;
        this.contentId = contentId;
        childId = liveChunId;
        loaderType = 2;
        // The value is read from Prefs under "cibn_live" + contentId + "&" + childId. For
        // contentId "12" and childId "3" the key is "cibn_live12&3", and it defaults to -1 when
        // nothing is stored.
        freeTime = getLiveFreeTime();
        if (freeTime != -1) freeTimeLoaded = true;
        loader = new LiveLoader();
        reload();
    }

    public void setCarouselDataResource(String contentId, String mediaId) {
        contentType = 2;
        this.contentId = contentId;
        childId = mediaId;
        loaderType = 3;
        loader = new CarouselLoader();
        // Loading is deferred until the stored carousel remainder is fetched, so freeTime and
        // freeTimeLoaded are already settled when the loader runs.
        requestFreeTime(new HttpResponseListener() {
            @Override
            public void onSuccess(String s) {
                Logger.debug("getFreeTime", s);
                // On an empty body the method returns before reload, so no load is started from
                // this callback.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.containsKey("progress") && jsonObject.containsKey("tmp")) {
                    long progress = jsonObject.getLongValue("progress");
                    String tmp = jsonObject.getString("tmp");
                    // A stored remainder counts only if its tmp date equals today's formatted
                    // date. An older record is ignored, which leaves freeTimeLoaded false so
                    // setLookTime can supply a fresh trial length.
                    if (TimeUtil.formatDate(System.currentTimeMillis()).equals(tmp)) {
                        freeTime = progress;
                        freeTimeLoaded=true;//请求成功后设置此变量
                    }
                }
                reload();
                // The ids are recorded in PlaySave so that bufStart can later refresh this same
                // carousel through the loader.
                PlaySave instance = PlaySave.getInstance();
                instance.setChildId(CIBNVideoView.this.childId);
                instance.setContentId(CIBNVideoView.this.contentId);
            }

            @Override
            public void onError(String s) {
                Logger.debug("getFreeTime", s);
                // On failure the load still runs, with the trial length left for setLookTime to
                // fill in.
                freeTimeLoaded=false;
                reload();
            }
        });
    }

    private void reload() {
        setNeedfulData(0);
    }

    private void setNeedfulData(int next) {
        // init receives the listener as it is at this moment; a listener set later reaches this
        // loader only on the next load.
        loader.init(context, this, playerListener);
        loader.load(contentId, childId, contentType, next);
        // The stream listener is handed over only after load has been called.
        loader.setStreamListener(getStreamListener);
    }


    /**
     * 请求结果回调
     *
     * @param getStreamListener
     */
    public void setOnGetStreamListener(CIBNGetStreamListener getStreamListener) {
        this.getStreamListener = getStreamListener;
    }

    /**
     * 请求服务器存储的轮播剩余试看时间
     *
     * @param callback
     */
    private void requestFreeTime(final HttpResponseListener callback) {
        // Long.parseLong throws NumberFormatException when contentId is not numeric, before any
        // request is sent. The 110 and contentId passed here correspond to the Lid and sid fields
        // that setFreetime uploads.
        HttpRequest.getInstance().excute("getComcaLivePreviewTimeGet",
                110L, Long.parseLong(contentId), new HttpResponseListener() {
            @Override
            public void onSuccess(String s) {
                if (callback != null) callback.onSuccess(s);
            }

            @Override
            public void onError(String s) {
                if (callback != null) callback.onError(s);
            }
        });
    }

    /**
     * 公共方法：停止
     */
    public void stop() {
        if (playerPage != null)
            playerPage.stop();
    }

    /**
     * 销毁视频播放
     */
    public void playerDestroy() {
        // The loader is released and dropped first, so later pause and start calls skip it until a
        // data setter creates a new one.
        if (loader != null) loader.release();
        loader = null;
        if (playerListener != null) {
            adPlaying = false;
        }
        if (playerPage != null) {
            releasePage();
        }
    }


    /**
     * 销毁视频播放,播放器在任务线程中释放
     */
    public void playerDestroyTask() {
        if (loader != null) loader.release();
        loader = null;
        if (playerListener != null) {
            adPlaying = false;
        }

        if (playerPage != null) {
            // Release runs on the TaskExecutor instead of the caller's thread. playerPage stays
            // non-null until the task runs, because releasePage is what clears it.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    releasePage();
                }
            });
        }
    }

    private void releasePage() {
        // Callers check playerPage for null first; after this call every method that guards on
        // playerPage becomes a no-op.
        playerPage.release();
        playerPage = null;
    }


    /**
     * 暂停
     */
    public void pause() {
        // While an ad is playing, pause, seekTo and start all return without acting.
        if (adPlaying) return;
        if (playerPage != null) playerPage.pause();
        if (loader != null) loader.pause();
    }

    /**
     * 设置视频播放的当前位置
     *
     * @param v 单位：毫秒。仅对点播视频有效
     */
    public void seekTo(long v) {
        if (adPlaying) return;
        // The requested position is recorded before the null check, so start can test it against
        // the trial window even when no seek happens.
        position = v;
        if (playerPage == null) return;
        // Seeks are applied only to on-demand content; live and carousel ignore them, apart from
        // recording the position.
        if (contentType == 0) {
            if (limited) {
                // In a limited on-demand video a target inside the trial window is applied,
                // clamped to 0 when not positive. With a window of 0 to 360000, seekTo(400000)
                // jumps to 360000, pauses, and is left for currUpdate or start to report.
                if (v <= endPosition && v >= startPosition) {
                    if (v <= 0) {
                        playerPage.seekTo(0L);
                    } else {
                        playerPage.seekTo(v);
                    }
                } else {
                    playerPage.seekTo(endPosition);
                    playerPage.pause();
                    Logger.debug(TAG, "seekTo(): trialCompletion");
                }
            } else {
                playerPage.seekTo(v);
            }
        }
    }


    /**
     * 启动播放
     */
    public void start() {
        if (adPlaying) return;
        if (playerPage != null)
            if (limited) {
                // Live restarts only until currUpdate marks the trial ended. After that, start
                // leaves the page untouched and reports nothing.
                if (contentType == 1 && !trialEnded) {
                    //直播
                    playerPage.start();
                } else if (contentType == 0) {
                    // On-demand resumes only if the last known position is inside the window;
                    // otherwise it reports trialCompletion instead of playing.
                    if (position >= startPosition && position <= endPosition) {
                        playerPage.start();
                    } else {
                        onTrialComplete();
                    }
                } else if (contentType == 2) {
                    // Carousel restarts only while trial time remains, so a zero or negative
                    // freeTime reports completion.
                    if (freeTime > 0) {
                        playerPage.start();
                    } else {
                        //结束试看
                        onTrialComplete();
                        Logger.debug(TAG, "carousel start(): trialCompletion");
                    }
                }
            } else {
                playerPage.start();
            }
        // The loader is started whatever the trial outcome, as long as one exists.
        if (loader != null) loader.start();

    }

    public void setPlayerDecode(int type) {
        if (playerPage != null) {
            playerPage.setPlayerDecode(type);
        }
    }

    @Override
    public void onStart() {
        if (playerListener != null) {
            playerListener.start();
            // trialStart is reported only for limited content, and only once per view.
            if (limited && firstStart) {
                playerListener.trialStart();
                firstStart = false;
            }
        }
    }

    @Override
    public void onPause() {
        if (playerListener != null) {
            playerListener.pause();
        }
    }

    @Override
    public void onStop() {
        if (playerListener != null) {
            playerListener.stop();
        }
    }

    @Override
    public void reset() {
        if (playerListener != null)
            playerListener.reset();
        // Every reset persists the remaining trial time through saveFreeTime.
        saveFreeTime();
    }

    /**
     * 保存剩余试看时间
     */
    public void saveFreeTime() {
        // Carousel time is uploaded to the server, live time goes to local Prefs, and on-demand
        // content saves nothing.
        if (contentType == 2) {
            setFreetime(freeTime);
        } else if (contentType == 1) {
            setLiveFreeTime(freeTime);
        }
    }

    @Override
    public void release() {
        if (playerListener != null)
            playerListener.onRelease();
    }

    @Override
    public void isprepared() {
        // Resumes at the position captured when a new playUrl was set.
        if (playerPage != null&& savedPosition != 0) {
            playerPage.seekTo(savedPosition);
        }
        if (playerListener != null) {
            playerListener.isprepared();
        }
    }

    @Override
    public void ffStart() {
        if (playerListener != null)
            playerListener.ffStart();
    }

    @Override
    public void error(int what, int extra, String desc) {
        if (playerListener != null) {
            Log.e(TAG, "54007"+"---what: " + what + "---extra: " + extra + "---desc: "
                    + desc+"---tid:"+ GlobalState.tid);
            playerListener.error(what, extra, desc, GlobalState.tid);
        }
    }

    @Override
    public void bufStart() {
        if (playerListener != null) {
            playerListener.bufStart();
            PlaySave instance1 = PlaySave.getInstance();
            // When PlaySave reports isPlayOneDay during carousel buffering, the loader is asked to
            // refresh using the ids stored by setCarouselDataResource.
            if (instance1.isPlayOneDay() && contentType == 2) {
                long l = System.currentTimeMillis();
                Logger.debug(TAG, "playBufStart:" + l);
                loader.refresh(instance1.getContentId(), instance1.getChildId(), contentType);
            }
        }
    }

    @Override
    public void bufEnd() {
        if (playerListener != null) {
            playerListener.bufEnd();
        }
    }

    @Override
    public void bufUpdate(int percent) {
        if (playerListener != null)
            playerListener.bufUpdate(percent);
    }

    /**
     * Last position reported by the player or requested by seekTo and setPlayDataSource; start
     * compares it with the on-demand trial window.
     */
    long position;

    @Override
    public void currUpdate(long v) {
        this.position = v;
        if (playerListener != null)
            playerListener.currUpdate(v);
        if (limited) {
            if (contentType == 0) {
                // Completion is posted to the view's message queue rather than run inside the
                // callback, and only while playing, so a paused player at the boundary does not
                // report it again on every update.
                if (v >= endPosition) {
                    if (playerPage.isPlaying()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                onTrialComplete();
                                Logger.debug(TAG, "video currUpdate(): trialCompletion");
                            }
                        });
                    }
                }
                if (playerListener != null)
                    playerListener.trialCountDown(endPosition - v > 0 ? (endPosition - v) : 0);
            } else if (contentType == 2 || contentType == 1) {
                // Elapsed time is derived from successive reports. For a last value of 5000 and v
                // of 5500, freeTime drops by 500. A backwards move counts as 0, and a jump of more
                // than 10000, such as from 0 to 60000 after a seek, is charged as 200.
                positionDelta = v - lastPosition;
                lastPosition = v;
                if (positionDelta <= 0) {
                    positionDelta = 0;
                } else if (positionDelta > 10 * 1000) {
                    positionDelta = 200;
                }
                freeTime -= positionDelta;
                if (freeTime <= 0 && isPlaying()) {
                    // trialEnded blocks start for live content; completion is posted only while
                    // playing.
                    trialEnded = true;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onTrialComplete();
                            Logger.debug(TAG, "carousel currUpdate(): trialCompletion");
                        }
                    });
                }
                if (playerListener != null)
                    playerListener.trialCountDown(freeTime > 0 ? freeTime : 0);
            }
        }
    }

    @Override
    public void completion() {
        if (playerListener != null)
            playerListener.completion();
    }

    @Override
    public void onSeekComplete() {
        if (playerListener != null)
            playerListener.onSeekComplete();
    }

    /**
     * 加载失败回调
     */
    public void loadFail() {
        if (playerListener != null)
            playerListener.loadFail();
    }

    /**
     * 网络监听
     *
     * @param netChange
     */
    public void netchange(int netChange) {
        if (playerListener != null)
            playerListener.netchange(netChange);
    }

    @Override
    public void videoSizeChange(int videoWidth, int videoHeight) {
        if (playerListener != null)
            playerListener.onVideoSizeChanged(videoWidth, videoHeight);
    }

    /**
     * 播放监听
     *
     * @param playerListener CIBNPlayerListener
     */
    public void setCIBNPlayerListener(CIBNPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * 设置播放模式
     *
     * @param fullScreen : 0默认, 1全屏, 2为16:9, 3为4:3
     */
    public void setPlayerScreen(int fullScreen) {
        if (playerPage == null) return;
        // The parent's size is read, so this expects the view to be attached to a ViewGroup parent
        // that has already been laid out.
        int maxWidth = ((ViewGroup) getParent()).getWidth();
        int maxHeight = ((ViewGroup) getParent()).getHeight();
        LayoutParams layoutParams = (LayoutParams) playerPage.getLayoutParams();
        if (fullScreen == 1) {
            screenMode = 1;
            layoutParams.height = LayoutParams.MATCH_PARENT;
            layoutParams.width = LayoutParams.MATCH_PARENT;
            playerPage.setLayoutParams(layoutParams);
        } else if (fullScreen == 2) {
            screenMode = 2;
            // 16:9 keeps the full width and derives the height, for example 1920 wide gives 1920 *
            // 9 / 16 = 1080 high.
            layoutParams.height = (maxWidth * 9) / 16;
            layoutParams.width = LayoutParams.MATCH_PARENT;
            playerPage.setLayoutParams(layoutParams);
        } else if (fullScreen == 3) {
            screenMode = 3;
            layoutParams.height = LayoutParams.MATCH_PARENT;
            // 4:3 keeps the full height and derives the width, for example 1080 high gives 1080 *
            // 4 / 3 = 1440 wide, with the page's content aligned to the left.
            layoutParams.width = (maxHeight * 4) / 3;
            playerPage.setGravity(Gravity.LEFT);
            playerPage.setLayoutParams(layoutParams);
        } else if (fullScreen == 0) {
            screenMode=0;
            layoutParams.height = LayoutParams.MATCH_PARENT;
            layoutParams.width = LayoutParams.MATCH_PARENT;
            playerPage.setLayoutParams(layoutParams);
        }
    }



    /**
     * 获取视频总时长 若未准备返回0, 获取的单位毫秒
     *
     * @return
     */
    public long getDuration() {
        if (playerPage != null) {
            return playerPage.getDuration();
        }
        return 0;
    }

    /**
     * 获取视频的码流
     *
     * @return
     */
    public String getByteRate() {
        if (playerPage != null) {
            return playerPage.getByteRate();
        }
        return "";
    }

    /**
     * 是否在播放视频
     *
     * @return true播放 false 暂停
     */
    public boolean isPlaying() {
        if (playerPage != null) {
            return playerPage.isPlaying();
        }
        return false;
    }

    /**
     * 设置播放地址及起始位置
     *
     * @param playurl
     * @param vcodeType 起始位置
     */
    public void setPlayDataSource(String playurl, int vcodeType) {
        // vcodeType is used as the starting position in milliseconds. It also becomes the start of
        // the on-demand trial window and the current position checked by start.
        startPosition=vcodeType;
        position=vcodeType;
        if (playerPage != null) {
            playerPage.setPlayDataSource(playurl, (long) vcodeType);
        }
    }
    protected void setEndTime(int endPosition2) {
        // Converts seconds to milliseconds, so 360 becomes 360000.
        this.endPosition = endPosition2 * 1000;
    }

    /**
     * Seconds become milliseconds, for example 300 becomes 300000. On-demand content is never
     * affected, because it is limited by endPosition instead.
     */
    protected void setLookTime(int lookTime) {
        //已取得存储的剩余试看时间时不覆盖
        if ((contentType == 1 || contentType == 2)
                && freeTimeLoaded==false) {
            freeTime = lookTime * 1000;
        }
    }

    public long getLookTime() {
        // On-demand returns the trial end position, while live and carousel return the remaining
        // milliseconds, so the meaning depends on contentType.
        if (contentType == 0) {
            return endPosition;
        }
        return freeTime;
    }

    protected void setIsLimit(boolean limit) {
        this.limited = limit;
    }

    public boolean isLimit() {
        return this.limited;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 通知Error信息
     *
     * @param what
     * @param extra
     * @param desc
     */
    protected void notifyError(int what, int extra, String desc) {
        if (playerListener != null) {
            Log.e(TAG, "54007"+"---what: " + what + "---extra: " + extra + "---desc: "
                    + desc+"---tid:"+ GlobalState.tid);
            playerListener.error(what, extra, desc, GlobalState.tid);
        }
    }

    protected void applyVideoInfo(final String playurl, final VideoUrlInfoBean videoInfo, int next) {
        if (playerPage == null) return;
        // Null or empty ids become 0. Any other value must parse as an int, or Integer.valueOf
        // throws NumberFormatException.
        int contentId = (videoInfo.getContentId() == null || videoInfo.getContentId().equals(""))
                ? 0 : Integer.valueOf(videoInfo.getContentId());
        int childId = (videoInfo.getChildId() == null || videoInfo.getChildId().equals(""))
                ? 0 : Integer.valueOf(videoInfo.getChildId());
        VideoUrlBean media = (VideoUrlBean) videoInfo.getMedia().get(0);
        // The content type is not pushed for a limited carousel with 5000 ms or less left.
        if (playerPage != null && !(contentType == 2 && limited && freeTime <= 5000)) {
            playerPage.setContentType(contentType);
        }
        switch (loaderType) {
            case 0:
                // On-demand passes the media code and player type, falling back to "" and 2 when
                // the first media entry is null.
                playerPage.setVideoDisc(contentId, childId, videoInfo.getContentName(),
                        loaderType, videoInfo.getVideoType(), 0, "", playurl, media != null ? media.getCode() : "",
                        media == null ? 2 : media.getPlayertype());
                break;
            case 2:
                // For live content, next 1 keeps live mode, and next 3 switches this view to
                // on-demand by setting loaderType and contentType to 0. Any other next value sends
                // nothing to the page.
                if (next == 1) {
                    loaderType = 2;
                    playerPage.setVideoDisc(contentId, childId, videoInfo.getContentName(), loaderType,
                            "", 0, "", playurl, media.getCode(),
                            media.getPlayertype());
                } else if (next == 3) {
                    loaderType = 0;
                    contentType = 0;
                    playerPage.setVideoDisc(contentId, childId, videoInfo.getContentName(), loaderType, "", 0,
                                                             "", playurl, media.getCode(),
                            media.getPlayertype());
                }
                break;
            case 3:
                // Carousel sends zero ids and an empty URL, and passes the parsed contentId as a
                // string in the seventh argument with player type 2.
                playerPage.setVideoDisc(
                        0, 0, videoInfo.getContentName(), loaderType,
                        "", 0, String.valueOf(contentId), "", "", 2);
                break;
        }

    }

    protected CIBNPlayerPage getCIBNPlayerPage() {
        return playerPage;
    }

    protected void bindPlayerCallback() {
        if (playerPage != null) playerPage.setPlayerCallback(this);
    }

    protected void setIsAdPlaying(boolean adPlaying) {
        this.adPlaying = adPlaying;
    }

    protected void setFreetime(final long leftTime) {
        // The fields uploaded here match those requestFreeTime reads back: progress holds the
        // remaining milliseconds and tmp holds today's formatted date, so the value is honoured
        // only on the same day.
        Map<String ,String> params=new HashMap<>();
        params.put("Lid","110");
        params.put("sid",contentId);
        params.put("progress",String.valueOf(leftTime));
        params.put("tmp",TimeUtil.formatDate(System.currentTimeMillis()));
        String s = JSON.toJSONString(params);
        Logger.debug("setFreetime", s);
        // 上传剩余时间
        HttpRequest.getInstance().excute("getComcaLivePreviewTimeAdd",
                s, new HttpResponseListener() {
                    @Override
                    public void onSuccess(String s) {
                        Logger.debug("setFreetime", s);

                        if (TextUtils.isEmpty(s)) {
                           return;
                        }


                    }

                    @Override
                    public void onError(String s) {
                        Logger.debug("setFreetime", s);
                        // 回调用户
                        notifyError(100000300, 50002, "存储轮播试看时间失败");
                    }
                });
    }

    private void setLiveFreeTime(long leftTime) {
        // The key combines contentId and childId, so each live channel and programme pair keeps
        // its own remainder.
        Prefs.putLong("cibn_live" + contentId + "&" + childId, leftTime);
    }

    private long getLiveFreeTime() {
        return Prefs.getLong("cibn_live" + contentId + "&" + childId, -1L);

    }

    public long getCurrentPosition() {
        if (playerPage != null) {
            return playerPage.getCurrentPosition();
        }
        return 0;
    }

    /**
     * The listener is told first, then playback pauses if it is still running, which leaves the
     * page ready to resume after a later unlock.
     */
    private void onTrialComplete() {
        if (playerListener != null) {
            playerListener.trialCompletion();
        }
        if (playerPage.isPlaying()) {
            playerPage.pause();
        }
    }
}
