/*
 * ButterKnife's generated binder for AboutActivity. The constructor looks up each annotated view,
 * casts it, stores it on the activity, and attaches debounced click listeners that call
 * AboutActivity.onClick. unbind reverses all of this. The clickable views are also kept here so
 * unbind can detach their listeners after the activity's fields are nulled.
 */
package com.mitalio.movteam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View termsConditionTvView;

  private View privacyPolicyTvView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // findRequiredView throws when the id is missing from source, with a message that names the
    // field and method needing it. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.terms_condition_tv, "field 'termsConditionTv' and method 'onClick'");
    target.termsConditionTv = Utils.castView(view, R.id.terms_condition_tv, "field 'termsConditionTv'", TextView.class);
    termsConditionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "field 'privacyPolicyTv' and method 'onClick'");
    target.privacyPolicyTv = Utils.castView(view, R.id.privacy_policy_tv, "field 'privacyPolicyTv'", TextView.class);
    privacyPolicyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running on fields that are
    // already null.
    this.target = null;

    target.titleTxt = null;
    target.termsConditionTv = null;
    target.privacyPolicyTv = null;

    termsConditionTvView.setOnClickListener(null);
    termsConditionTvView = null;
    privacyPolicyTvView.setOnClickListener(null);
    privacyPolicyTvView = null;
  }
}
