/*
 * Links FeedbackFragment's description field and submit button to views in the inflated layout,
 * and sends submit clicks to onViewClicked. unbind clears the fields and the click listener, and
 * it throws if called twice.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View feedbackSubView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", EditText.class);
    // One lookup serves both the sub field and the click handler; the view is then cast to Button.
    view = Utils.findRequiredView(source, R.id.feedback_sub, "field 'sub' and method 'onViewClicked'");
    // castView throws if the feedback_sub view is not a Button.
    target.sub = Utils.castView(view, R.id.feedback_sub, "field 'sub'", Button.class);
    // The view is kept so that unbind can remove the listener after the target's fields are
    // cleared.
    feedbackSubView = view;
    // A debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.sub = null;

    // Removing the listener also drops the anonymous listener's reference to the fragment.
    feedbackSubView.setOnClickListener(null);
    feedbackSubView = null;

  }
}
