/*
 * Generated ButterKnife binder for ApprovalActivity. It finds codeTv and okBtn in the window and
 * routes debounced OK taps to the no-argument onClick. unbind nulls both fields and detaches the
 * listener.
 */
package com.mitalio.movteam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  private View okBtnView;

  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onClick'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    okBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTv = null;
    target.okBtn = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
