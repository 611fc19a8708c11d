/*
 * Binds the three round image views of HelpActivity by id and sends taps on call_img and mail_img
 * to its onClick(View); location_img gets a field only and no listener. The constructor throws
 * IllegalStateException if a view is missing or has another type. unbind clears the three fields
 * and both listeners, and throws if called twice.
 */
package com.mitalio.movteam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * These two views are kept so unbind can remove their listeners after the target's fields have
   * been nulled.
   */
  private View callImgView;

  private View mailImgView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set, or the
    // call_img lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.call_img, "field 'callImg' and method 'onClick'");
    target.callImg = Utils.castView(view, R.id.call_img, "field 'callImg'", CircleImageView.class);
    callImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_img, "field 'mailImg' and method 'onClick'");
    target.mailImg = Utils.castView(view, R.id.mail_img, "field 'mailImg'", CircleImageView.class);
    mailImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callImg = null;
    target.mailImg = null;
    target.locationImg = null;

    callImgView.setOnClickListener(null);
    callImgView = null;
    mailImgView.setOnClickListener(null);
    mailImgView = null;
  }
}
