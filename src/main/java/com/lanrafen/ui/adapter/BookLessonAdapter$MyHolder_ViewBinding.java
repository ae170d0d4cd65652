/*
 * Looks up the four views of a lesson row inside its item view, assigns them to the holder's
 * fields, and clears them again on unbind. Every lookup is required, so a layout missing one of
 * these ids, or holding a view of another type there, fails when the holder is created.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookLessonAdapter$MyHolder_ViewBinding implements Unbinder {
  private BookLessonAdapter.MyHolder target;

  @UiThread
  public BookLessonAdapter$MyHolder_ViewBinding(BookLessonAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_page_hint = Utils.findRequiredViewAsType(source, R.id.tv_page_hint, "field 'tv_page_hint'", TextView.class);
    target.iv_vip_lock = Utils.findRequiredViewAsType(source, R.id.iv_vip_lock, "field 'iv_vip_lock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookLessonAdapter.MyHolder target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_unit = null;
    target.tv_title = null;
    target.tv_page_hint = null;
    target.iv_vip_lock = null;
  }
}
