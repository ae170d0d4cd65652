/*
 * Connects LearningFragment's @BindView fields and @OnClick methods to the inflated layout and
 * later detaches them. The constructor, which ButterKnife.bind in onCreateView invokes, looks up
 * each required view, casts it into its field and installs a click listener that calls the
 * matching fragment method. Every clickable view is also kept in one of the view7f fields so that
 * unbind can remove its listener. unbind, called from onDestroyView, undoes all of this exactly
 * once.
 */
package com.lanrafen.ui.aiLearn;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class LearningFragment_ViewBinding implements Unbinder {
  private LearningFragment target;

  private View view7f0801ca;

  private View view7f080386;

  private View view7f080437;

  private View view7f0803d2;

  private View view7f080216;

  private View view7f0803e1;

  public LearningFragment_ViewBinding(final LearningFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the layout lacks the view or
    // the view has another type.
    target.rcv_chat = Utils.findRequiredViewAsType(source, R.id.rcv_chat, "field 'rcv_chat'", RecyclerView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.ll_et_send = Utils.findRequiredViewAsType(source, R.id.ll_et_send, "field 'll_et_send'", LinearLayout.class);
    // Views that have both a field and a handler are looked up once, cast into the field and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'onSendClick'");
    target.iv_send = Utils.castView(view, R.id.iv_send, "field 'iv_send'", ImageView.class);
    view7f0801ca = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap sends one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_AI_writing, "field 'tv_AI_writing' and method 'go2AIwritingActivity'");
    target.tv_AI_writing = Utils.castView(view, R.id.tv_AI_writing, "field 'tv_AI_writing'", TextView.class);
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2AIwritingActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_list, "field 'tv_word_list' and method 'go2wordList'");
    target.tv_word_list = Utils.castView(view, R.id.tv_word_list, "field 'tv_word_list'", TextView.class);
    view7f080437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2wordList();
      }
    });
    // These views have only a click handler, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.tv_more_question, "method 'onMoreQuestionClick'");
    view7f0803e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreQuestionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hand_writing, "method 'go2HandWriting'");
    view7f0803d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2HandWriting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'photo'");
    view7f080216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
  }

  @Override
  public void unbind() {
    LearningFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so that the fragment holds no views after its view is
    // destroyed.
    target.rcv_chat = null;
    target.et_message = null;
    target.ll_et_send = null;
    target.iv_send = null;
    target.tv_AI_writing = null;
    target.tv_word_list = null;

    // Listeners are removed so that the views no longer hold a reference back to the fragment.
    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f080437.setOnClickListener(null);
    view7f080437 = null;
    view7f0803e1.setOnClickListener(null);
    view7f0803e1 = null;
    view7f0803d2.setOnClickListener(null);
    view7f0803d2 = null;
    view7f080216.setOnClickListener(null);
    view7f080216 = null;
  }
}
