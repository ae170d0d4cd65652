/*
 * Wires the answer-read popup to its layout: it looks up the pager and indicator by id, stores
 * them in the popup's fields, and forwards page selections and skip clicks to the popup's methods.
 * The listener and view references it keeps are what unbind needs to detach them, and unbind may
 * run only once.
 */
package com.lanrafen.ui.widget.popup;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class AnswerReadModePop_ViewBinding implements Unbinder {
  private AnswerReadModePop target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  private View skipView;

  public AnswerReadModePop_ViewBinding(final AnswerReadModePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; scroll and scroll-state events are ignored. The listener
    // is kept in a field so unbind can remove this exact instance.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);

    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", RadioGroup.class);

    view = Utils.findRequiredView(source, R.id.skip, "method 'skip'");
    skipView = view;
    // The debouncing listener drops extra clicks that land before it re-enables itself on a later
    // main-thread pass, so one quick double tap cannot run skip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerReadModePop target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicatorView = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
