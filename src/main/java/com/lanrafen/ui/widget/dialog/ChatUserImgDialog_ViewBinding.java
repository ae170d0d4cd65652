/*
 * Connects a ChatUserImgDialog to its layout. The constructor finds the image and text views by
 * id, stores them in the dialog's fields, then wires the cancel and submit views to tvCancel and
 * submit. The two clicked views are kept here so unbind can detach their listeners and drop every
 * reference to the dialog.
 */
package com.lanrafen.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ChatUserImgDialog_ViewBinding implements Unbinder {
  private ChatUserImgDialog target;

  private View view7f08039b;

  private View view7f08041b;

  public ChatUserImgDialog_ViewBinding(ChatUserImgDialog target) {
    // Looks up views under the dialog window's decor view, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatUserImgDialog_ViewBinding(final ChatUserImgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tvCancel'");
    view7f08039b = view;
    // A debounced listener: a tap that lands before the previous click is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view7f08041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ChatUserImgDialog target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_content = null;
    target.et_message = null;

    view7f08039b.setOnClickListener(null);
    view7f08039b = null;
    view7f08041b.setOnClickListener(null);
    view7f08041b = null;
  }
}
