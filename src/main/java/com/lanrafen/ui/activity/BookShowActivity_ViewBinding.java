/*
 * Connects BookShowActivity's annotated fields to views in its layout and wires click listeners to
 * its handler methods; unbind undoes both. The constructor looks up each id in the source view and
 * throws if a required view is missing. Every view that has a handler is also kept in a private
 * field so unbind can remove its listener. Views with only a handler, such as the second video
 * button and the list buttons, get no activity field. Bindings can be cleared once; a second
 * unbind throws.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookShowActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Set to null by unbind, which also marks the binding as cleared.
   */
  private BookShowActivity target;

  /**
   * This and the following view fields hold only click-wired views, so that unbind can detach
   * their listeners.
   */
  private View viewTextbookNew;

  private View viewTextbookOld;

  private View viewTextvideo;

  private View viewVipBanner;

  private View viewHandWrite;

  private View viewTextvideo2;

  private View viewRecommendVideo;

  private View viewWordList;

  private View viewSentenceList;

  @UiThread
  public BookShowActivity_ViewBinding(BookShowActivity target) {
    // The one-argument form searches the activity window's decor view, i.e. the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookShowActivity_ViewBinding(final BookShowActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is absent or the view is not an
    // ImageView.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.iv_cover_bg = Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'iv_cover_bg'", ImageView.class);
    // No cast is needed because the activity field is declared as a plain View.
    view = Utils.findRequiredView(source, R.id.btn_textbook_new, "field 'btn_textbook_new' and method 'onTextbookClickNew'");
    target.btn_textbook_new = view;
    viewTextbookNew = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextbookClickNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_textbook_old, "field 'btn_textbook_old' and method 'onTextbookClickOld'");
    target.btn_textbook_old = view;
    viewTextbookOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextbookClickOld();
      }
    });
    // btn_textvideo and btn_textvideo_2 both end up in onTextvideoClick.
    view = Utils.findRequiredView(source, R.id.btn_textvideo, "field 'btn_textvideo' and method 'onTextvideoClick'");
    target.btn_textvideo = view;
    viewTextvideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextvideoClick();
      }
    });
    target.ll_recommend_book_1 = Utils.findRequiredViewAsType(source, R.id.ll_recommend_book_1, "field 'll_recommend_book_1'", LinearLayout.class);
    target.rcv_recommend_book_1 = Utils.findRequiredViewAsType(source, R.id.rcv_recommend_book_1, "field 'rcv_recommend_book_1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip_banner, "field 'iv_vip_banner' and method 'go2payVip'");
    // The view is looked up as a plain View first because it also needs a listener, then cast. The
    // cast throws if the layout view is not an ImageView.
    target.iv_vip_banner = Utils.castView(view, R.id.iv_vip_banner, "field 'iv_vip_banner'", ImageView.class);
    viewVipBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2payVip();
      }
    });
    target.iv_2024 = Utils.findRequiredViewAsType(source, R.id.iv_2024, "field 'iv_2024'", ImageView.class);
    target.tv_book_title = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tv_book_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hand_write, "field 'btn_hand_write' and method 'go2handWrite'");
    target.btn_hand_write = Utils.castView(view, R.id.btn_hand_write, "field 'btn_hand_write'", ImageView.class);
    viewHandWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2handWrite();
      }
    });
    // Only a handler is bound here, so the description names just the method and no activity field
    // is set.
    view = Utils.findRequiredView(source, R.id.btn_textvideo_2, "method 'onTextvideoClick'");
    viewTextvideo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextvideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend_video, "method 'go2RecommendCourse'");
    viewRecommendVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2RecommendCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_word_list, "method 'go2textbookWordList'");
    viewWordList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2textbookWordList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sentence_list, "method 'go2sentenceList'");
    viewSentenceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2sentenceList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShowActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call always hits this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the views.
    target.iv_cover = null;
    target.iv_cover_bg = null;
    target.btn_textbook_new = null;
    target.btn_textbook_old = null;
    target.btn_textvideo = null;
    target.ll_recommend_book_1 = null;
    target.rcv_recommend_book_1 = null;
    target.iv_vip_banner = null;
    target.iv_2024 = null;
    target.tv_book_title = null;
    target.btn_hand_write = null;

    // Removing each listener drops the views' references to the anonymous listeners that point
    // back at the activity.
    viewTextbookNew.setOnClickListener(null);
    viewTextbookNew = null;
    viewTextbookOld.setOnClickListener(null);
    viewTextbookOld = null;
    viewTextvideo.setOnClickListener(null);
    viewTextvideo = null;
    viewVipBanner.setOnClickListener(null);
    viewVipBanner = null;
    viewHandWrite.setOnClickListener(null);
    viewHandWrite = null;
    viewTextvideo2.setOnClickListener(null);
    viewTextvideo2 = null;
    viewRecommendVideo.setOnClickListener(null);
    viewRecommendVideo = null;
    viewWordList.setOnClickListener(null);
    viewWordList = null;
    viewSentenceList.setOnClickListener(null);
    viewSentenceList = null;
  }
}
