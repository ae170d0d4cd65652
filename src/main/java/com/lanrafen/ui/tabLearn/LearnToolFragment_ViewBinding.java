/*
 * ButterKnife binding for LearnToolFragment: the constructor finds lv_learn_tool in the inflated
 * view and assigns it, failing if the view is missing or of the wrong type; unbind nulls the field
 * and throws if called a second time.
 */
package com.lanrafen.ui.tabLearn;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class LearnToolFragment_ViewBinding implements Unbinder {
  private LearnToolFragment target;

  public LearnToolFragment_ViewBinding(LearnToolFragment target, View source) {
    this.target = target;

    target.lv_learn_tool = Utils.findRequiredViewAsType(source, R.id.lv_learn_tool, "field 'lv_learn_tool'", ListView.class);
  }

  @Override
  public void unbind() {
    LearnToolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_learn_tool = null;
  }
}
