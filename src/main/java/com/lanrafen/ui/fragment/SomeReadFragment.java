/*
 * Shows a page image and lays one tappable box over each of the page's frames, sized from the
 * image scaled to screen width. It also keeps two markers, A and B, that select a range of frames.
 * initView loads the image, and its callback calls renderFrame, which turns each frame's
 * fractional bounds into a FrameView2 tagged with its index, so frameViewList, the page's frame
 * list and the tags share one index. Box taps go to the BookPageFragmentListener, and showABTips
 * moves the markers and asks SomeReadActivity to play or stop. Box shades come from the saved read
 * setting, which reset and onImageClick read afresh.
 */
package com.lanrafen.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanrafen.R;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Page;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.ui.activity.SomeReadActivity;
import com.lanrafen.ui.widget.CropFrameView2;
import com.lanrafen.ui.widget.FrameView2;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SomeReadFragment extends BaseFragment {
    @BindView(R.id.iv_lesson)
    ImageView ivLesson;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.cropView)
    CropFrameView2 cropView;
    @BindView(R.id.aTips)
    CropFrameView2 aTips;
    @BindView(R.id.bTips)
    CropFrameView2 bTips;
    public CropFrameView2 getCropView() {
        return cropView;
    }


    private View view;
    private Page itemPage;
    private Unbinder unbinder;
    private BookPageFragmentListener fragmentListener;
    /**
     * One box per frame of itemPage, in order; position i here, the box's tag and frame i of the
     * page all mean the same frame.
     */
    private List<FrameView2> frameViewList = new ArrayList<>();
    private SomeReadSetting readSetting;

    /**
     * Frame indexes under the A and B markers; -1 means that marker is not placed.
     */
    private int curAPosition = -1;
    private int curBPosition = -1;

    /**
     * The loaded page image; it is null until Glide delivers it, and it is passed with every frame
     * click and playback request.
     */
    private Bitmap bitmap;

    public static SomeReadFragment newInstance(Page itemPage) {
        SomeReadFragment fragment = new SomeReadFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("obj", itemPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Re-shades one box from the current settings, but only when the read show type is 1: blue
     * when the readable area is shown, otherwise white. Positions at or past the list size are
     * ignored.
     */
    public void reset(int position) {
        if (position >= frameViewList.size()) {
            return;
        }
        readSetting = SharePreferencesUtils.getPlaySetting();
        FrameView2 frameView = frameViewList.get(position);
        if (readSetting.getReadShowType() == 1){
            frameView.setBackgroundColor(readSetting.isShowCanReadArea() ? FrameView2.BgColor.BLUE : FrameView2.BgColor.WHITE);
            if (fl_container != null) {
                fl_container.invalidate();
            }
        }
    }




    /**
     * Paints every box blue and redraws the container; resetCurPage below does the same with
     * white.
     */
    public void setcurPage2Blue(){
        int size = frameViewList.size();
        for (int i = 0; i < size; i++) {
            frameViewList.get(i).setBackgroundColor(FrameView2.BgColor.BLUE);
        }
        if (fl_container != null) {
            fl_container.invalidate();
        }
    }

    public void resetCurPage() {
        int size = frameViewList.size();
        for (int i = 0; i < size; i++) {
            frameViewList.get(i).setBackgroundColor(FrameView2.BgColor.WHITE);
        }
        if (fl_container != null) {
            fl_container.invalidate();
        }
    }

    /**
     * A tap on the page image: when the readable area is already shown there is nothing to do;
     * otherwise, with the miss hint setting on, every box turns blue.
     */
    @OnClick({R.id.iv_lesson})
    public void onImageClick() {
        readSetting = SharePreferencesUtils.getPlaySetting();
        if (readSetting.isShowCanReadArea()) {
            return;
        }
       if (readSetting.isShowMissHint()){
           setcurPage2Blue();
       }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_same_read, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void fetchData() {
        super.fetchData();

    }

    private void initView() {
        readSetting = SharePreferencesUtils.getPlaySetting();
        itemPage = getArguments().getParcelable("obj");
        // Uses the local copy when its path is set, otherwise the page URL, skipping the disk
        // cache and keeping the bitmap's full size so its width and height give the true ratio.
        Glide.with(getActivity()).asBitmap().load(itemPage.getLocalPath() == null ? itemPage.getPageUrl() : itemPage.getLocalPath()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                // The load can finish after onDestroyView has unbound the views; the null check
                // drops the result then.
                if (ivLesson != null) {
                    bitmap = resource;
                    ivLesson.setImageBitmap(bitmap);
                    int intrinsicWidth = resource.getWidth();
                    int intrinsicHeight = resource.getHeight();

                    double screenWidth = ScreenUtils.getScreenWidth();
                    // Scales the image to screen width and derives its shown height: a 720x960
                    // bitmap on a 1080 px wide screen gives scale 1.5 and height 1440.
                    double scaleSize = screenWidth / intrinsicWidth;
                    double screenHeight = scaleSize * intrinsicHeight;
                    renderFrame(readSetting.isShowCanReadArea(), itemPage.getFrameList(), screenWidth, (int) screenHeight);
                }
            }
        });
    }

    /**
     * Frame bounds are treated as fractions of the displayed image: with width 1080 and height
     * 1440, left 0.25, right 0.75, top 0.5 and bottom 0.6 give a 540x144 box at margins left 270,
     * top 720.
     */
    private void renderFrame(boolean showCanReadArea, List<Frame> frameList, double screenWidth, int imageHeight) {
        // Emptying the list keeps its indexes matching the frame list when frames are rendered
        // again.
        if (!frameViewList.isEmpty()) {
            frameViewList.clear();
        }
        for (int i = 0; i < frameList.size(); i++) {
            Frame frame = frameList.get(i);
            double left = frame.getLeft() * screenWidth;
            double width = (frame.getRight() - frame.getLeft()) * screenWidth;

            double top = frame.getTop() * imageHeight;
            double height = (frame.getBottom() - frame.getTop()) * imageHeight;

            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height);
            params.topMargin = ((int) top);
            params.leftMargin = (int) left;
            FrameView2 frameView = new FrameView2(getActivity());
            frameView.setLayoutParams(params);
            frameView.setBackgroundColor(showCanReadArea ? FrameView2.BgColor.BLUE : FrameView2.BgColor.WHITE);
            // The index tag is how the click listener maps a box back to its frame and list
            // position.
            frameView.setTag(i);
            frameView.setOnFrameClickListener(onFrameClickListener);
            frameViewList.add(frameView);
            if (fl_container != null) {
                fl_container.addView(frameView);
            }
        }
    }

    /**
     * Forwards the tag index to the listener; a long press also looks up the matching Frame. With
     * no listener set, taps do nothing.
     */
    private FrameView2.OnFrameClickListener onFrameClickListener = new FrameView2.OnFrameClickListener() {
        @Override
        public void onFrameClick(FrameView2 view) {
           if (fragmentListener != null){
               int position = (Integer) view.getTag();
               fragmentListener.onFrameClick(bitmap,frameViewList,position);
           }
        }

        @Override
        public void onFrameLongClick(FrameView2 view) {
            if (fragmentListener != null){
                int position = (Integer) view.getTag();
                Frame frame = itemPage.getFrameList().get(position);
                fragmentListener.onFrameLongClick(view, frame, bitmap,position);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Falls back to looking the markers up in the stored root view when the bound fields are null,
     * as after unbind.
     */
    public void hideABTips(){
        if (aTips == null || bTips == null){
            aTips = view.findViewById(R.id.aTips);
            bTips = view.findViewById(R.id.bTips);
        }
        aTips.setVisibility(View.GONE);
        bTips.setVisibility(View.GONE);
    }

    /**
     * Advances the A/B marker state for a tap on the box at position; the cases are checked in
     * order and the first match wins. A marker is moved to the box's left and to its top less the
     * marker's getMHeight().
     */
    public void showABTips(FrameView2 frameView,int position){
        if (aTips == null || bTips == null){
            aTips = view.findViewById(R.id.aTips);
            bTips = view.findViewById(R.id.bTips);
        }
        int aStatus = aTips.getVisibility();
        int bStatus = bTips.getVisibility();
        int top = frameView.getTop();
        int left = frameView.getLeft();
        List<Frame> frameList = itemPage.getFrameList();
        if (aStatus == View.VISIBLE && bStatus == View.VISIBLE && curAPosition != position && curBPosition != position) {
            // Both markers shown and a third box tapped: A restarts there, B is cleared and the
            // activity's stop is called with A's new index.
            aTips.moveLocation(left, top - aTips.getMHeight());
            curAPosition = position;
            bTips.setVisibility(View.GONE);
            curBPosition = -1;
            ((SomeReadActivity) getActivity()).stop(curAPosition);
        } else if (aStatus == View.VISIBLE && position < curAPosition) {
            // A shown and an earlier box tapped: A moves back to it, and B, if shown, is left as
            // is.
            aTips.moveLocation(left, top - aTips.getMHeight());
            curAPosition = position;
        } else if (aStatus == View.VISIBLE && bStatus == View.VISIBLE && curBPosition == position) {
            // Tapping B's box, not before A, collapses the range: A moves onto it and B is
            // cleared.
            aTips.moveLocation(left, top - aTips.getMHeight());
            curAPosition = position;
            bTips.setVisibility(View.GONE);
            curBPosition = -1;
            ((SomeReadActivity) getActivity()).stop(curAPosition);
        } else if (aStatus == View.VISIBLE && bStatus == View.VISIBLE && curAPosition == position) {
            // Tapping A's box while both are shown clears only B.
            bTips.setVisibility(View.GONE);
            curBPosition = -1;
            ((SomeReadActivity) getActivity()).stop(curAPosition);
        } else if (aStatus == View.GONE) {
            // No A yet: A is placed on the tapped box.
            aTips.moveLocation(left, top - aTips.getMHeight());
            aTips.setVisibility(View.VISIBLE);
            curAPosition = position;
        } else if (aStatus == View.VISIBLE && curAPosition == position) {
            // Tapping A's box while B is hidden removes A.
            aTips.setVisibility(View.GONE);
            curAPosition = -1;
        } else if (aStatus == View.VISIBLE && bStatus == View.GONE) {
            // A shown, B hidden and a later box tapped: B is placed, and every frame from A to B
            // inclusive goes to playAudio with its box. For A at 2 and a tap on 5, frames 2, 3, 4
            // and 5 are sent.
            bTips.moveLocation(left, top - bTips.getMHeight());
            bTips.setVisibility(View.VISIBLE);
            curBPosition = position;
            List<Frame> frames = new ArrayList<>();
            int start = Math.min(position, curAPosition);
            int end = start == position ? curAPosition: position;
            for (int i = start; i <=end ; i++) {
                frames.add(frameList.get(i));
            }
            List<FrameView2> frameViews = new ArrayList<>();
            for (int j = start; j <=end; j++) {
                frameViews.add(frameViewList.get(j));
            }
            if (frames.isEmpty()){
                return;
            }
            // Playback starts at offset 0 within the selected range sent to playAudio; A keeps its
            // page frame index.
            ((SomeReadActivity) getActivity()).playAudio(bitmap,frames,3, 0,frameViews);
        }
    }

    public boolean isABShow(){
        return aTips.getVisibility() == View.VISIBLE && bTips.getVisibility() == View.VISIBLE;
    }


    /**
     * Callbacks the host supplies for box taps; the list and position let it address the tapped
     * box, and bitmap may be null.
     */
    public interface BookPageFragmentListener{
        void onFrameClick(Bitmap bitmap, List<FrameView2> frameViewList, int position);
        void onFrameLongClick(FrameView2 frameView, Frame frame, Bitmap bitmap, int position);
        SomeReadSetting getBookSetting();
    }

    public void setBookPageFragmentListener(BookPageFragmentListener listener){
        this.fragmentListener = listener;
    }

    public List<FrameView2> getFrameViewList() {
        return frameViewList;
    }

    public Bitmap getBgBitmap(){
        return bitmap;
    }
}
