/*
 * Connects a VerifyDocumentActivity to the views in its layout. The constructor finds each
 * required view in a source view tree, checks its type and stores it in a field of the activity.
 * Seven of those views also get a click listener that forwards to the activity's single onClick
 * method, and a private reference to each is kept. unbind undoes the work: it nulls every bound
 * field and detaches the seven listeners. It may run only once per binding object.
 */
package com.mitalio.movteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implementing Unbinder lets the activity hold this object and call unbind when its views go away.
 */
public class VerifyDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private VerifyDocumentActivity target;

  /**
   * Each private View field below holds the same view as one clickable activity field. unbind
   * nulls the activity's fields before it removes listeners, so it needs these separate references
   * to reach the views.
   */
  private View view7f090066;

  private View view7f0900f1;

  private View view7f0901ae;

  private View view7f0901b4;

  private View view7f090103;

  private View view7f0901b1;

  private View view7f09003e;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   * Otherwise Utils.findRequiredView throws on the first missing id.
   */
  public VerifyDocumentActivity_ViewBinding(VerifyDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and any missing or mistyped view throws at once. In that case
   * the fields bound earlier stay set and no Unbinder is returned.
   */
  public VerifyDocumentActivity_ViewBinding(final VerifyDocumentActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the exception message when the id is absent
    // from the source tree.
    view = Utils.findRequiredView(source, R.id.commercial_layout, "field 'commercialLayout' and method 'onClick'");
    // castView throws if the view is not a LinearLayout, naming the field in the message.
    target.commercialLayout = Utils.castView(view, R.id.commercial_layout, "field 'commercialLayout'", LinearLayout.class);
    view7f090066 = view;
    // Butter Knife's DebouncingOnClickListener ignores a second click that arrives before the
    // first one has finished dispatching. Every listener calls the same target.onClick, so the
    // activity must tell the views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", FloatingActionButton.class);
    view7f0900f1 = view;
    // Same pattern for the next button: it is bound as a FloatingActionButton and routed to the
    // shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_insurance_layout, "field 'vehicleInsuranceLayout' and method 'onClick'");
    target.vehicleInsuranceLayout = Utils.castView(view, R.id.vehicle_insurance_layout, "field 'vehicleInsuranceLayout'", LinearLayout.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_registration_layout, "field 'vehicleRegistrationLayout' and method 'onClick'");
    target.vehicleRegistrationLayout = Utils.castView(view, R.id.vehicle_registration_layout, "field 'vehicleRegistrationLayout'", LinearLayout.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pan_card_layout, "field 'panCardLayout' and method 'onClick'");
    target.panCardLayout = Utils.castView(view, R.id.pan_card_layout, "field 'panCardLayout'", LinearLayout.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_permit_layout, "field 'vehiclePermitLayout' and method 'onClick'");
    target.vehiclePermitLayout = Utils.castView(view, R.id.vehicle_permit_layout, "field 'vehiclePermitLayout'", LinearLayout.class);
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.adhar_card_layout, "field 'adharCardLayout' and method 'onClick'");
    target.adharCardLayout = Utils.castView(view, R.id.adhar_card_layout, "field 'adharCardLayout'", LinearLayout.class);
    view7f09003e = view;
    // The anonymous listener captures target. While attached, it keeps the activity reachable from
    // the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are display-only: findRequiredViewAsType finds and type-checks each one
    // in one call, and no listener or private reference is kept.
    target.image1Img = Utils.findRequiredViewAsType(source, R.id.image1_img, "field 'image1Img'", ImageView.class);
    target.image2Img = Utils.findRequiredViewAsType(source, R.id.image2_img, "field 'image2Img'", ImageView.class);
    target.image3Img = Utils.findRequiredViewAsType(source, R.id.image3_img, "field 'image3Img'", ImageView.class);
    target.image4Img = Utils.findRequiredViewAsType(source, R.id.image4_img, "field 'image4Img'", ImageView.class);
    target.image5Img = Utils.findRequiredViewAsType(source, R.id.image5_img, "field 'image5Img'", ImageView.class);
    target.image6Img = Utils.findRequiredViewAsType(source, R.id.image6_img, "field 'image6Img'", ImageView.class);
    target.commercialTv = Utils.findRequiredViewAsType(source, R.id.commercial_tv, "field 'commercialTv'", TextView.class);
    target.commercialContntTv = Utils.findRequiredViewAsType(source, R.id.commercial_contnt_tv, "field 'commercialContntTv'", TextView.class);
    target.vehicleInsuranceTv = Utils.findRequiredViewAsType(source, R.id.vehicle_insurance_tv, "field 'vehicleInsuranceTv'", TextView.class);
    target.vehicleInsuranceContntTv = Utils.findRequiredViewAsType(source, R.id.vehicle_insurance_contnt_tv, "field 'vehicleInsuranceContntTv'", TextView.class);
    target.vehicleRegistrationTv = Utils.findRequiredViewAsType(source, R.id.vehicle_registration_tv, "field 'vehicleRegistrationTv'", TextView.class);
    target.vehicleRegistrationContntTv = Utils.findRequiredViewAsType(source, R.id.vehicle_registration_contnt_tv, "field 'vehicleRegistrationContntTv'", TextView.class);
    target.panCardTv = Utils.findRequiredViewAsType(source, R.id.pan_card_tv, "field 'panCardTv'", TextView.class);
    target.panCardContntTv = Utils.findRequiredViewAsType(source, R.id.pan_card_contnt_tv, "field 'panCardContntTv'", TextView.class);
    target.vehiclePermitTv = Utils.findRequiredViewAsType(source, R.id.vehicle_permit_tv, "field 'vehiclePermitTv'", TextView.class);
    target.vehiclePermitContntTv = Utils.findRequiredViewAsType(source, R.id.vehicle_permit_contnt_tv, "field 'vehiclePermitContntTv'", TextView.class);
    target.adharCardTv = Utils.findRequiredViewAsType(source, R.id.adhar_card_tv, "field 'adharCardTv'", TextView.class);
    target.adharCardContntTv = Utils.findRequiredViewAsType(source, R.id.adhar_card_contnt_tv, "field 'adharCardContntTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be checked and cleared first, while the local is
    // still used to null the activity's fields.
    VerifyDocumentActivity target = this.target;
    // A second call, or a call after a failed clear, throws here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated unbind is rejected even if later steps throw.
    this.target = null;

    // Nulling these stops the activity from holding its old views; any later access to them gets
    // null.
    target.commercialLayout = null;
    target.nextBtn = null;
    target.vehicleInsuranceLayout = null;
    target.vehicleRegistrationLayout = null;
    target.panCardLayout = null;
    target.vehiclePermitLayout = null;
    target.adharCardLayout = null;
    target.image1Img = null;
    target.image2Img = null;
    target.image3Img = null;
    target.image4Img = null;
    target.image5Img = null;
    target.image6Img = null;
    target.commercialTv = null;
    target.commercialContntTv = null;
    target.vehicleInsuranceTv = null;
    target.vehicleInsuranceContntTv = null;
    target.vehicleRegistrationTv = null;
    target.vehicleRegistrationContntTv = null;
    target.panCardTv = null;
    target.panCardContntTv = null;
    target.vehiclePermitTv = null;
    target.vehiclePermitContntTv = null;
    target.adharCardTv = null;
    target.adharCardContntTv = null;
    target.userNameTv = null;

    // Removing each listener drops the captured target, so clicks no longer reach an unbound
    // activity. These private fields are then nulled as well.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f09003e.setOnClickListener(null);
    view7f09003e = null;
  }
}
