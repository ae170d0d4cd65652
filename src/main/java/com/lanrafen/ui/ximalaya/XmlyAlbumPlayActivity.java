/*
 * Plays one album's tracks through the shared XmPlayerManager and keeps the screen in step with
 * the player. onCreate binds the views and reads the album id. It then sets up the player with a
 * notification, registers this activity as the status listener and asks the presenter for page 1
 * of the track list. The presenter returns pages through renderTrackList: page 1 replaces the
 * player's list and starts playback at index 0, while later pages are appended to mTrackList and
 * to the TrackListDialog. Player callbacks update the title, cover, play/pause icon and seek bar,
 * and onDestroy unregisters the listener.
 */
package com.lanrafen.ui.ximalaya;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrafen.R;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.ximalaya.presenter.XmlyAlbumPlayPresenter;
import com.lanrafen.utils.SharePreferencesUtils;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.appnotification.NotificationColorUtils;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.List;

public class XmlyAlbumPlayActivity extends BaseActivity implements IXmPlayerStatusListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Player singleton obtained in initView; every playback call and the listener registration go
     * through it, so initView must run before any of them.
     */
    private XmPlayerManager mPlayerManager;
    /**
     * Created lazily by initView or onPlayStartRenderView, whichever runs first.
     */
    private TrackListDialog trackListDialog;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_current_time)
    TextView tv_current_time;
    @BindView(R.id.tv_duration_time)
    TextView tv_duration_time;
    @BindView(R.id.iv_track_cover)
    ImageView iv_track_cover;

    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;

    @BindView(R.id.progress_bar)
    SeekBar progress_bar;

    /**
     * Stays 0 when the launching intent had no "albumId" extra; getAlbumId then falls back to the
     * current track's album.
     */
    private long albumId;
    /**
     * Last requested page; the value 1 makes renderTrackList replace the whole list, and
     * onLoadMoreRequested pre-increments it before each further request.
     */
    private int pageNo = 1;

    private XmlyAlbumPlayPresenter xmlyAlbumPlayPresenter;

    /**
     * The "albumId" key must match the one read in onCreate.
     */
    public static Intent getIntent(Context context, long albumId) {
        Intent intent = new Intent(context, XmlyAlbumPlayActivity.class);
        intent.putExtra("albumId", albumId);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmly_play);
        ButterKnife.bind(this);
        setBack();
        albumId = getIntent().getLongExtra("albumId", 0);
        // initView runs after ButterKnife.bind because it writes to bound views, and before the
        // presenter request so that mPlayerManager is set before renderTrackList uses it.
        initView();
        xmlyAlbumPlayPresenter = new XmlyAlbumPlayPresenter(this);
        xmlyAlbumPlayPresenter.getTrackList(1);
    }

    /**
     * Returns the playing item only when it is a track; gives null when nothing is loaded or the
     * item is of another kind.
     */
    private Track getCurrentTrack() {
        PlayableModel currSound = mPlayerManager.getCurrSound();
        if (currSound != null && currSound.getKind().equalsIgnoreCase(PlayableModel.KIND_TRACK) && currSound instanceof Track) {
            return (Track) currSound;
        }
        return null;
    }

    private void initView() {
        getNotchParams();
        // 初始化播放器
        mPlayerManager = XmPlayerManager.getInstance(this);

        // The SDK notification flag is set before the notification is built, and the notification
        // id given to init is the low 32 bits of the current time in milliseconds.
        NotificationColorUtils.isTargerSDKVersion24More = true;
        Notification notification = XmNotificationCreater.getInstanse(this).initNotification(this.getApplicationContext(), XmlyAlbumPlayActivity.class);
        mPlayerManager.init((int) System.currentTimeMillis(), notification);
        mPlayerManager.addPlayerStatusListener(this);

        // If the player already holds a track, it is rendered now, because onPlayStart fires only
        // when playback starts.
        PlayableModel currSound = mPlayerManager.getCurrSound();
        if (currSound != null && currSound.getKind().equalsIgnoreCase(PlayableModel.KIND_TRACK) && currSound instanceof Track) {
            Track track = (Track) currSound;
            onPlayStartRenderView(track);
        }


        progress_bar.setOnSeekBarChangeListener(this);

        if (trackListDialog == null) {
            trackListDialog = new TrackListDialog(this);
        }

        // Sets the icon from the player's state at creation; after that, the play, pause and stop
        // callbacks keep it in step.
        if (mPlayerManager.isPlaying()){
            iv_play_pause.setImageResource(R.mipmap.xmly_pause);
        }else{
            iv_play_pause.setImageResource(R.mipmap.xmly_play);
        }
    }

    /**
     * When the intent gave 0, takes the current track's album id and caches it in albumId; the
     * result stays 0 if there is no track or album.
     */
    public long getAlbumId() {
        if (albumId == 0) {
            Track currentTrack = getCurrentTrack();
            if (currentTrack != null && currentTrack.getAlbum() != null) {
                albumId = currentTrack.getAlbum().getAlbumId();
            }
        }
        return albumId;
    }

    /**
     * Tracks of every page loaded so far, in load order; playWithPosition indexes into this list.
     */
    private List<Track> mTrackList = new ArrayList<>();
    /**
     * Album intro from the latest page; the info dialog shows it when no track is current.
     */
    String ablumInfo;

    /**
     * Page 1 resets both the local list and the player's list and starts the first track. Later
     * pages are only appended here and in the dialog, and the player's list is left unchanged.
     * isLastPage goes only to the dialog.
     */
    public void renderTrackList(TrackList trackList, boolean isLastPage) {
        ablumInfo = trackList.getAlbumIntro();
        if (pageNo == 1) {
            mTrackList.clear();
            mPlayerManager.resetPlayList();
            mTrackList.addAll(trackList.getTracks());
            mPlayerManager.playList(mTrackList, 0);
        } else {
            mTrackList.addAll(trackList.getTracks());
            trackListDialog.addMoreData(trackList.getTracks(), isLastPage);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the singleton player stops calling into this
        // activity.
        mPlayerManager.removePlayerStatusListener(this);
        super.onDestroy();
    }


    private void onPlayStartRenderView(Track track) {
        // Guards against rendering into a destroyed activity and against a null track.
        if (isDestroyed() || track == null) {
            return;
        }
        tv_title.setText(track.getTrackTitle());
        Glide.with(this).load(track.getCoverUrlLarge()).into(iv_track_cover);
        if (trackListDialog == null) {
            trackListDialog = new TrackListDialog(this);
        }
        trackListDialog.setPlayingTrack(track);
    }

    @Override
    public void onPlayStart() {
        PlayableModel currSound = mPlayerManager.getCurrSound();
        if (currSound.getKind().equalsIgnoreCase(PlayableModel.KIND_TRACK) && currSound instanceof Track) {
            Track track = (Track) currSound;
            onPlayStartRenderView(track);
            iv_play_pause.setImageResource(R.mipmap.xmly_pause);
            // Saves the album id and the track's data id for each started track; getAlbumId may
            // fill in albumId at this point.
            SharePreferencesUtils.saveXimalayaTrackHistory(getAlbumId(), track.getDataId());
        }
    }


    @Override
    public void onPlayPause() {
        iv_play_pause.setImageResource(R.mipmap.xmly_play);
    }

    @Override
    public void onPlayStop() {
        iv_play_pause.setImageResource(R.mipmap.xmly_play);
    }

    @Override
    public void onSoundPlayComplete() {

    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {

    }


    /**
     * Position and duration are both in milliseconds. The bar runs from 0 to 100. For example,
     * 90000 of 180000 gives 50, with labels 01:30 and 03:00. The value is computed in int, and a
     * duration of 0 gives 0.
     */
    @Override
    public void onPlayProgress(int currPos, int duration) {
        progress_bar.setProgress(duration == 0 ? 0 : currPos * 100 / duration);
        // Minutes do not roll over into hours: 3725000 ms shows as 62:05.
        String currentTimeString = String.format("%02d:%02d", currPos / 1000 / 60, currPos / 1000 % 60);
        String durationString = String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60);
        tv_duration_time.setText(durationString);
        tv_current_time.setText(currentTimeString);
    }

    @Override
    public boolean onError(XmPlayerException e) {
        e.printStackTrace();
        return false;
    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int i) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * When the thumb is released, seeks to the bar's fraction: progress 25 seeks to 0.25 of the
     * track. If an ad is playing, play() is called after the seek.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        mPlayerManager.seekToByPercent(seekBar.getProgress() / 100f);
        if (mPlayerManager.isAdPlaying()) {
            mPlayerManager.play();
        }
    }


    @OnClick(R.id.iv_track_list)
    void showTrackListDialog() {
        // Passes the whole accumulated list each time the dialog opens, so pages appended since
        // the last opening are included.
        trackListDialog.setNewData(mTrackList);
        trackListDialog.show();
    }

    @OnClick(R.id.iv_info)
    void showInfoDialog() {
        View infoView = LayoutInflater.from(this).inflate(R.layout.dialog_xmly_ablum_info, null);
        TextView tv_info = infoView.findViewById(R.id.tv_info);
        // Shows the playing track's intro, or else the album intro saved by renderTrackList.
        Track currentTrack = getCurrentTrack();
        if (currentTrack != null) {
            tv_info.setText(currentTrack.getTrackIntro());
        } else {
            tv_info.setText(ablumInfo);
        }

        BottomSheetDialog infoDialog = new BottomSheetDialog(this);
        infoDialog.setContentView(infoView);
        infoDialog.show();
    }

    @OnClick(R.id.iv_play_pre)
    void playPre() {
        mPlayerManager.playPre();
    }

    @OnClick(R.id.iv_play_next)
    void playNext() {
        mPlayerManager.playNext();
    }

    @OnClick(R.id.iv_play_pause)
    void playOrPause() {
        if (mPlayerManager.isPlaying()) {
            mPlayerManager.pause();
        } else {
            mPlayerManager.play();
        }
    }


    /**
     * Because of the pre-increment, the request after page 1 is for page 2, and renderTrackList
     * sees pageNo above 1 and appends.
     */
    public void onLoadMoreRequested() {
        xmlyAlbumPlayPresenter.getTrackList(++pageNo);
    }

    /**
     * Reloads the player's list from mTrackList, including appended pages, and then plays the
     * given index within it.
     */
    public void playWithPosition(int position) {
        mPlayerManager.setPlayList(mTrackList, 0);
        mPlayerManager.play(position);
    }

}
