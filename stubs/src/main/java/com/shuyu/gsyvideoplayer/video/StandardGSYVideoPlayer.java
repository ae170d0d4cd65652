/* Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, not served here): only the members this app calls. */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.io.File;

/**
 * Video player view over GSYVideoManager's MediaPlayer: a video surface, a top bar (back, title),
 * a play/pause button with a loading spinner, and a bottom bar (seek bar, fullscreen). Tapping
 * the video shows or hides the bars; with the touch widget on, a sideways drag seeks.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_COMPLETE = 6;
    private static final int STATE_ERROR = 7;

    private final TextureView textureView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView startButton;
    private final ProgressBar loading;
    private final TextView titleView;
    private final SeekBar seekBar;
    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            GSYVideoManager manager = GSYVideoManager.instance();
            seekBar.setMax(manager.getDuration());
            seekBar.setProgress(manager.getCurrentPosition());
            if (state == STATE_PLAYING) {
                handler.postDelayed(this, 500);
            }
        }
    };

    private Surface surface;
    private String url;
    private String title;
    private int state = STATE_NORMAL;
    private int videoWidth;
    private int videoHeight;
    private boolean touchWidget;
    private boolean needLockFull;
    private boolean autoFullWithSize;
    private boolean showFullAnimation;
    private boolean needShowWifiTip;
    private boolean fullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private VideoAllCallBack videoAllCallBack;
    private float downX;
    private int downPosition;
    private boolean seeking;
    private boolean pauseWhenPrepared;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = icon(context, android.R.drawable.ic_media_previous);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine();
        topBar.addView(backButton);
        topBar.addView(titleView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = icon(context, android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStart());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                GSYVideoManager.instance().seekTo(bar.getProgress());
            }
        });
        fullscreenButton = icon(context, android.R.drawable.ic_menu_crop);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottomBar.addView(fullscreenButton);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static ImageView icon(Context context, int resId) {
        ImageView view = new ImageView(context);
        view.setImageResource(resId);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Sets the video; cacheWithPlay and the cache folder are kept for the caller (streaming plays directly). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleView.setText(title);
        setState(STATE_NORMAL);
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    /** Starts playing the video set up; with the wifi tip on, asks first when not on wifi. */
    public void startPlayLogic() {
        if (needShowWifiTip && !"WIFI".equals(new NetInfoModule(getContext(), s -> { }).getCurrentConnectionType())) {
            new AlertDialog.Builder(getContext())
                    .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                    .setPositiveButton("继续播放", (d, w) -> startPrepare())
                    .setNegativeButton("停止播放", null)
                    .show();
            return;
        }
        startPrepare();
    }

    private void startPrepare() {
        if (url == null) {
            return;
        }
        setState(STATE_PREPARING);
        GSYVideoManager.instance().play(this, url, surface);
    }

    private void clickStart() {
        switch (state) {
            case STATE_PLAYING:
                GSYVideoManager.instance().pause();
                break;
            case STATE_PAUSE:
                GSYVideoManager.instance().resume();
                setState(STATE_PLAYING);
                break;
            case STATE_PREPARING:
                break;
            default:
                startPlayLogic();
        }
    }

    public void onVideoPause() {
        pauseWhenPrepared = state == STATE_PREPARING;
        if (state == STATE_PLAYING) {
            GSYVideoManager.instance().pause();
        }
    }

    public void onVideoResume() {
        pauseWhenPrepared = false;
        if (state == STATE_PAUSE) {
            GSYVideoManager.instance().resume();
            setState(STATE_PLAYING);
        }
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Moves this player over the whole activity window; hides the action bar and/or status bar. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Unlike GSYVideoPlayer, which builds a separate fullscreen player in the window's decor
        // view and returns it, this stub returns nothing and moves this same view into the
        // activity's content view.
        Context activityContext = CommonUtil.getActivityContext(context);
        if (fullscreen || !(activityContext instanceof Activity) || !(getParent() instanceof ViewGroup)) {
            return;
        }
        Activity activity = (Activity) activityContext;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        if (showFullAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        }
        fullscreen = true;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** Puts the player back where it was before fullscreen. */
    public void onBackFullscreen() {
        if (!fullscreen) {
            return;
        }
        Activity activity = (Activity) CommonUtil.getActivityContext(getContext());
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        fullscreen = false;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    /** Kept as set: this stand-in has no lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    /** Kept as set: fullscreen here never rotates by itself (OrientationUtils does that). */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = GSYVideoManager.instance().getCurrentPosition();
                seeking = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                seeking |= touchWidget && state == STATE_PLAYING && Math.abs(event.getX() - downX) > 30;
                return true;
            case MotionEvent.ACTION_UP:
                if (seeking) {
                    int duration = GSYVideoManager.instance().getDuration();
                    int shift = (int) ((event.getX() - downX) / Math.max(1, getWidth()) * duration);
                    GSYVideoManager.instance().seekTo(Math.max(0, Math.min(duration, downPosition + shift)));
                } else {
                    // The bars stay as set here until the next tap, unlike GSYVideoPlayer, which
                    // hides its controls again by itself after a delay.
                    int shown = topBar.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
                    topBar.setVisibility(shown);
                    bottomBar.setVisibility(shown);
                    startButton.setVisibility(state == STATE_PREPARING ? GONE : shown);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // Calls from GSYVideoManager

    public void onPrepared() {
        setState(STATE_PLAYING);
        if (pauseWhenPrepared) {
            pauseWhenPrepared = false;
            GSYVideoManager.instance().pause();
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url, title, this);
        }
    }

    public void onPaused() {
        setState(STATE_PAUSE);
    }

    public void onAutoCompletion() {
        setState(STATE_COMPLETE);
        if (videoAllCallBack != null) {
            videoAllCallBack.onAutoComplete(url, title, this);
        }
    }

    public void onError() {
        setState(STATE_ERROR);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPlayError(url, title, this);
        }
    }

    public void onReleased() {
        setState(STATE_NORMAL);
    }

    public void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            boolean fitWidth = (long) width * videoHeight <= (long) height * videoWidth;
            params.width = fitWidth ? width : height * videoWidth / videoHeight;
            params.height = fitWidth ? width * videoHeight / videoWidth : height;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setState(int state) {
        this.state = state;
        loading.setVisibility(state == STATE_PREPARING ? VISIBLE : GONE);
        startButton.setVisibility(state == STATE_PREPARING ? GONE : VISIBLE);
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        handler.removeCallbacks(progressTick);
        if (state == STATE_PLAYING) {
            handler.post(progressTick);
        } else if (state == STATE_NORMAL) {
            seekBar.setProgress(0);
        }
        Context context = CommonUtil.getActivityContext(getContext());
        if (context instanceof Activity) {
            if (state == STATE_PLAYING) {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        GSYVideoManager.instance().setSurface(this, surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        GSYVideoManager.instance().setSurface(this, null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
