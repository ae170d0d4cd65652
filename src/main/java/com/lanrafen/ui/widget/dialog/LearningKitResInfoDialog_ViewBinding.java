/*
 * Finds the resource-info text field and the copy and ok views of a LearningKitResInfoDialog and
 * stores them in its fields, without setting any click listeners. unbind nulls those three fields
 * and throws if it is called a second time.
 */
package com.lanrafen.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class LearningKitResInfoDialog_ViewBinding implements Unbinder {
  private LearningKitResInfoDialog target;

  public LearningKitResInfoDialog_ViewBinding(LearningKitResInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningKitResInfoDialog_ViewBinding(LearningKitResInfoDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // shows up at bind time.
    target.et_res_info = Utils.findRequiredViewAsType(source, R.id.et_res_info, "field 'et_res_info'", EditText.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    LearningKitResInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_res_info = null;
    target.tv_copy = null;
    target.tv_ok = null;
  }
}
