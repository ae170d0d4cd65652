/*
 * Shows one page image of a book and overlays clickable frame regions on it. The Page comes from
 * the arguments and its image is loaded with Glide. Once the bitmap arrives, renderFrame places
 * one FrameView per frame, scaled to the screen width. Frame clicks, page clicks, the book and the
 * settings config all go through the host activity's BookPageFragmentListener. EventBus
 * music-start events outline the frame that is playing.
 */
package com.lanrafen.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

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
import com.lanrafen.bean.Book;
import com.lanrafen.bean.BookSettingConfig;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Page;
import com.lanrafen.messageEvent.MusicStartMessageEvent;
import com.lanrafen.ui.widget.FrameView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookPageFragment extends Fragment implements FrameView.OnFrameClickListener {
    Unbinder unbinder;
    @BindView(R.id.iv_page)
    ImageView iv_page;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    /**
     * The frame views from the latest render, kept for hint toggling and playback outlining.
     */
    List<FrameView> frameViewList = new ArrayList<>();
    Page page;
    Book book;


    public static BookPageFragment newInstance(Page page) {
        BookPageFragment fragment = new BookPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onFrameClick(FrameView frameView) {
        // Relies on the host activity implementing BookPageFragmentListener, which onAttach checks
        // and stores.
        bookPageFragmentListener.onFrameClick(frameView.getFrame());
    }


    private BookPageFragmentListener bookPageFragmentListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BookPageFragmentListener) {
            bookPageFragmentListener = (BookPageFragmentListener) getActivity();
            book = bookPageFragmentListener.getBook();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page given to newInstance is read back from the arguments here, before the image
        // load that needs it.
        page = getArguments().getParcelable("page");
        // Integer.MIN_VALUE is Glide's original-size marker, so the bitmap is delivered at its own
        // dimensions.
        int targetWidth = Integer.MIN_VALUE;
        int targetHeight = Integer.MIN_VALUE;
        Glide.with(getActivity())
                .asBitmap()
                .load(page.getLocalPath() == null ? page.getPageUrl() : page.getLocalPath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(new SimpleTarget<Bitmap>(targetWidth, targetHeight) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // iv_page is null once the view is unbound, so a bitmap that arrives after
                        // onDestroyView is dropped.
                        if (iv_page != null) {
                            iv_page.setImageBitmap(resource);
                            int bmpWidth = resource.getWidth();
                            int bmpHeight = resource.getHeight();
                            //渲染框架
                            double screenWidth = ScreenUtils.getScreenWidth();
                            //按屏幕宽度缩放后的图片高度
                            renderFrame(screenWidth, (int) (bmpHeight * (screenWidth / bmpWidth)));
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered along with the view and unregistered in onDestroyView, so events arrive only
        // while the frame views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Frame edges are fractions of the page: left and right scale by screenWidth, top and bottom
     * by imageHeight. Example: a 1080 px screen and a 540x900 bitmap give imageHeight 1800. A
     * frame with left 0.25, right 0.75, top 0.5 and bottom 0.75 then becomes 540x450 px, with left
     * margin 270 and top margin 900.
     */
    public void renderFrame(double screenWidth, int imageHeight) {
        frameViewList.clear();
        for (Frame frame : page.getFrameList()) {
            //框架宽度
            double frameViewWidth = (frame.getRight() - frame.getLeft()) * screenWidth;
            //框架高度
            double frameViewHeight = (frame.getBottom() - frame.getTop()) * (double) imageHeight;
            //框架距离容器上边距
            double topMargin = frame.getTop() * (double) imageHeight;
            //框架距离容器左边距
            double leftMargin = frame.getLeft() * screenWidth;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) frameViewWidth, (int) frameViewHeight);
            params.topMargin = (int) topMargin;
            params.leftMargin = (int) leftMargin;
            FrameView frameView = new FrameView(getContext(), frame, this);
            frameView.setLayoutParams(params);
            // New frames take the current hint setting from the host's config.
            frameView.setBackgroundHint(bookPageFragmentListener.getBookSettingConfig().isShowFrameHint());
            if (fl_container != null) {
                fl_container.addView(frameView);
            }
            frameViewList.add(frameView);
        }
    }

    public interface BookPageFragmentListener {
        void onViewPagerClick();

        void onFrameClick(Frame frame);

        BookSettingConfig getBookSettingConfig();

        Book getBook();
    }

    @OnClick(R.id.rl_page)
    void onRlContainerClick() {
        bookPageFragmentListener.onViewPagerClick();
    }

    /**
     * Applies a changed hint setting to the frames already on screen without rendering them again.
     */
    public void onShowFrameHintChange(boolean isShowFrameHint) {
        for (FrameView frameView : frameViewList) {
            frameView.setBackgroundHint(isShowFrameHint);
        }
    }

    @Subscribe
    public void onVoiceStart(MusicStartMessageEvent messageEvent) {
        for (FrameView frameView : frameViewList) {
            // The frame whose audio started gets a stroke, and the stroke is cleared on every
            // other frame.
            if (frameView.getFrame().equals(messageEvent.getMusicMessageEvent().getFrame())) {
                frameView.setFrameViewStroke(true);
            } else {
                frameView.setFrameViewStroke(false);
            }
        }
    }

}
