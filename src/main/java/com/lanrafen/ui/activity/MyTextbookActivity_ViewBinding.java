package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

/**
 * Binds MyTextbookActivity's list and notice views and wires the notice's click to noticeClick().
 * unbind() clears both fields, removes that listener, and throws if called a second time.
 */
public class MyTextbookActivity_ViewBinding implements Unbinder {
  private MyTextbookActivity target;

  /**
   * Kept so unbind() can remove the click listener it installed.
   */
  private View noticeView;

  @UiThread
  public MyTextbookActivity_ViewBinding(MyTextbookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTextbookActivity_ViewBinding(MyTextbookActivity target, View source) {
    this.target = target;

    target.rcv_book_list = Utils.findRequiredViewAsType(source, R.id.rcv_book_list, "field 'rcv_book_list'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tv_notice' and method 'noticeClick'");
    target.tv_notice = Utils.castView(view, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    noticeView = view;
    // DebouncingOnClickListener drops taps that come too soon after an accepted one before calling
    // noticeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noticeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTextbookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_book_list = null;
    target.tv_notice = null;

    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
