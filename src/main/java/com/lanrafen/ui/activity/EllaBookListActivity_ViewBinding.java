/*
 * Binds EllaBookListActivity's book list and language filter list by id into its rcv_ella_List and
 * rcv_condition_language fields when constructed, and sets both to null in unbind. The
 * one-argument constructor searches the activity's whole window from its decor view. unbind may
 * run only once: a second call throws IllegalStateException.
 */
package com.lanrafen.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class EllaBookListActivity_ViewBinding implements Unbinder {
  private EllaBookListActivity target;

  @UiThread
  public EllaBookListActivity_ViewBinding(EllaBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EllaBookListActivity_ViewBinding(EllaBookListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, so the
    // layout must contain both lists.
    target.rcv_ella_List = Utils.findRequiredViewAsType(source, R.id.rcv_ella_List, "field 'rcv_ella_List'", RecyclerView.class);
    target.rcv_condition_language = Utils.findRequiredViewAsType(source, R.id.rcv_condition_language, "field 'rcv_condition_language'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EllaBookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_ella_List = null;
    target.rcv_condition_language = null;
  }
}
