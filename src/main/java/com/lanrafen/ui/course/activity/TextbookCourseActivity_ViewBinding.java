/*
 * Binds TextbookCourseActivity's two RecyclerView fields to the layout and nulls them again on
 * unbind. When only the activity is given, it searches the window's decor view. Both lookups are
 * required, so a missing view fails at bind time, and a second unbind throws.
 */
package com.lanrafen.ui.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class TextbookCourseActivity_ViewBinding implements Unbinder {
  private TextbookCourseActivity target;

  public TextbookCourseActivity_ViewBinding(TextbookCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextbookCourseActivity_ViewBinding(TextbookCourseActivity target, View source) {
    this.target = target;

    target.rcv_publisher = Utils.findRequiredViewAsType(source, R.id.rcv_publisher, "field 'rcv_publisher'", RecyclerView.class);
    target.rcv_book_list = Utils.findRequiredViewAsType(source, R.id.rcv_book_list, "field 'rcv_book_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TextbookCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_publisher = null;
    target.rcv_book_list = null;
  }
}
