/*
 * Binds the login screen's terms text, mobile number field and floating next button to a
 * LoginActivity, and sends a tap on the button to the activity's no-argument onClick. unbind
 * clears all three fields and detaches that listener, throwing if it is called twice.
 */
package com.mitalio.movteam;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can detach the listener after target.nextBtn has been nulled.
   */
  private View nextBtnView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.termsConditionTv = Utils.findRequiredViewAsType(source, R.id.terms_condition_tv, "field 'termsConditionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", FloatingActionButton.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onClick with no arguments, so the handler is not given the tapped view; the
        // debounce drops a second tap that arrives before the first has been handled.
        target.onClick();
      }
    });
    target.mobileNumberEt = Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'mobileNumberEt'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsConditionTv = null;
    target.nextBtn = null;
    target.mobileNumberEt = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
