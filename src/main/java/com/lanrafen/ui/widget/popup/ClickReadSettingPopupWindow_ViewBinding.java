/*
 * Binds ClickReadSettingPopupWindow to its layout with ButterKnife. The constructor assigns the
 * seek bar, the radio group, the login row, the divider and the three switches to the target. It
 * passes each switch's new checked value to the matching handler, and it gives the login row, OK
 * button, popBg and feedback row debounced clicks. btnOk and popBg both call exit with the tapped
 * view, so exit can tell them apart. unbind nulls the fields and removes every listener added
 * here, and it may run only once.
 */
package com.lanrafen.ui.widget.popup;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ClickReadSettingPopupWindow_ViewBinding implements Unbinder {
  private ClickReadSettingPopupWindow target;

  /**
   * Each saved view received a listener in the constructor and is kept so unbind can detach it.
   */
  private View view7f0900fe;

  private View view7f090187;

  private View view7f090213;

  private View view7f090225;

  private View view7f0902e4;

  private View view7f090069;

  private View view7f0901bb;

  public ClickReadSettingPopupWindow_ViewBinding(final ClickReadSettingPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw with the quoted
    // description.
    target.speedController = Utils.findRequiredViewAsType(source, R.id.speedController, "field 'speedController'", SeekBar.class);
    target.clickReadEffectTipsController = Utils.findRequiredViewAsType(source, R.id.clickReadEffectTipsController, "field 'clickReadEffectTipsController'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.loginView, "field 'loginView' and method 'toLogin'");
    target.loginView = Utils.castView(view, R.id.loginView, "field 'loginView'", LinearLayout.class);
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
    view = Utils.findRequiredView(source, R.id.chineseTranslationSwitch, "field 'chineseTranslationSwitch' and method 'chineseTranslation'");
    target.chineseTranslationSwitch = Utils.castView(view, R.id.chineseTranslationSwitch, "field 'chineseTranslationSwitch'", Switch.class);
    // Switch changes are passed straight through without debouncing, so programmatic setChecked
    // calls that change a switch also reach its handler.
    view7f0900fe = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.chineseTranslation(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.missTipsSwitch, "field 'missTipsSwitch' and method 'missTipsSwitch'");
    target.missTipsSwitch = Utils.castView(view, R.id.missTipsSwitch, "field 'missTipsSwitch'", Switch.class);
    view7f090225 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.missTipsSwitch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickReadTipsSwitch, "field 'clickReadTipsSwitch' and method 'clickReadTipsSwitch'");
    target.clickReadTipsSwitch = Utils.castView(view, R.id.clickReadTipsSwitch, "field 'clickReadTipsSwitch'", Switch.class);
    view7f090187 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.clickReadTipsSwitch(p1);
      }
    });
    // btnOk and popBg get no field, only a listener, and both pass the clicked view so that only
    // btnOk leads to a save.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'exit'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popBg, "method 'exit'");
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit(p0);
      }
    });
    // The feedback row also has only a click binding, with no field on the target.
    view = Utils.findRequiredView(source, R.id.feedback_View, "method 'feedback'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
  }

  @Override
  public void unbind() {
    ClickReadSettingPopupWindow target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedController = null;
    target.clickReadEffectTipsController = null;
    target.loginView = null;
    target.line8 = null;
    target.chineseTranslationSwitch = null;
    target.missTipsSwitch = null;
    target.clickReadTipsSwitch = null;

    // Listeners are removed through the saved views after the fields are nulled, so these views no
    // longer call into the popup.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    ((CompoundButton) view7f0900fe).setOnCheckedChangeListener(null);
    view7f0900fe = null;
    ((CompoundButton) view7f090225).setOnCheckedChangeListener(null);
    view7f090225 = null;
    ((CompoundButton) view7f090187).setOnCheckedChangeListener(null);
    view7f090187 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
