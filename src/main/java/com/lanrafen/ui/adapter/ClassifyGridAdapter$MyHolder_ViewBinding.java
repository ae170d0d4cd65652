/*
 * Attaches the single category name label to a grid holder and detaches it again. The constructor
 * finds the label by id, and unbind nulls it. unbind clears the target first, so a second call
 * throws.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ClassifyGridAdapter$MyHolder_ViewBinding implements Unbinder {
  private ClassifyGridAdapter.MyHolder target;

  @UiThread
  public ClassifyGridAdapter$MyHolder_ViewBinding(ClassifyGridAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no TextView with this id.
    target.tv_classify_name = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tv_classify_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyGridAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classify_name = null;
  }
}
