/*
 * Wires the views of the dashboard screen to fields of a DashboardActivity, sends taps on ten of
 * them to its onClick methods, and undoes all of it in unbind. The constructor looks up each view
 * by id under a root view and casts it to the field's type. For each clickable view it also keeps
 * the view in a private field and attaches a debounced listener that calls back into the same
 * target. unbind may run only once: it nulls the target's view fields, then detaches the listeners
 * through the kept views, so the activity no longer holds the views and the views no longer hold
 * the activity.
 */
package com.mitalio.movteam;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ghyeok.stickyswitch.widget.StickySwitch;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and reset to null by unbind, which treats null as
   * the sign that the bindings are already cleared.
   */
  private DashboardActivity target;

  /**
   * Each View field below holds a view that got a click listener, so unbind can detach that
   * listener after the target's own fields have been nulled.
   */
  private View menuImgView;

  private View rideAcceptBtnView;

  private View rideRejectBtnView;

  private View phoneCallView;

  private View nextImgBtnView;

  private View startTripBtnView;

  private View completeRideBtnView;

  private View doneRideBtnView;

  private View cancelRideImgBtnView;

  private View cancelTripBtnView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set;
   * otherwise the first lookup finds no menu_img view and throws IllegalStateException.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views under any given root, in the order written. If an id is missing or its view has
   * another class, Utils throws IllegalStateException with the quoted field description, and the
   * fields and listeners set before that point stay in place.
   */
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the raw View so it can both be cast for the field and get a
    // listener; the description string names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.menu_img, "field 'menuImg' and method 'onClick'");
    target.menuImg = Utils.castView(view, R.id.menu_img, "field 'menuImg'", ImageView.class);
    menuImgView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, on this or any other debounced view, so a fast double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other nine listeners, this one calls the no-argument onClick, so the activity
        // is not told which view was tapped.
        target.onClick();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener; none of these views are kept here, since there is no listener to detach.
    target.sourceLocationTv = Utils.findRequiredViewAsType(source, R.id.source_location_tv, "field 'sourceLocationTv'", TextView.class);
    target.dropLocationTv = Utils.findRequiredViewAsType(source, R.id.drop_location_tv, "field 'dropLocationTv'", TextView.class);
    target.remaining_secondTv = Utils.findRequiredViewAsType(source, R.id.remaining_second_tv, "field 'remaining_secondTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ride_accept_btn, "field 'rideAcceptBtn' and method 'onClick'");
    target.rideAcceptBtn = Utils.castView(view, R.id.ride_accept_btn, "field 'rideAcceptBtn'", Button.class);
    rideAcceptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through; accept, reject and every other clickable view below
        // share this one onClick(View), which must tell them apart by the view or its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ride_reject_btn, "field 'rideRejectBtn' and method 'onClick'");
    target.rideRejectBtn = Utils.castView(view, R.id.ride_reject_btn, "field 'rideRejectBtn'", Button.class);
    rideRejectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rideRequestLayout = Utils.findRequiredViewAsType(source, R.id.ride_request_layout, "field 'rideRequestLayout'", RelativeLayout.class);
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_call_relative_layout, "field 'phoneCallRelativeLayout' and method 'onClick'");
    // The cast is to ImageButton, so the view with id phone_call_relative_layout must be an
    // ImageButton or a subclass of it, or binding throws IllegalStateException.
    target.phoneCallRelativeLayout = Utils.castView(view, R.id.phone_call_relative_layout, "field 'phoneCallRelativeLayout'", ImageButton.class);
    phoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customerInfoLayout = Utils.findRequiredViewAsType(source, R.id.customer_info_layout, "field 'customerInfoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.next_img_btn, "field 'nextImgBtn' and method 'onClick'");
    // Typed as TextView, so any TextView subclass, such as a Button, passes this cast.
    target.nextImgBtn = Utils.castView(view, R.id.next_img_btn, "field 'nextImgBtn'", TextView.class);
    nextImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextone = Utils.findRequiredViewAsType(source, R.id.editTextone, "field 'editTextone'", EditText.class);
    target.editTexttwo = Utils.findRequiredViewAsType(source, R.id.editTexttwo, "field 'editTexttwo'", EditText.class);
    target.editTextthree = Utils.findRequiredViewAsType(source, R.id.editTextthree, "field 'editTextthree'", EditText.class);
    target.editTextfour = Utils.findRequiredViewAsType(source, R.id.editTextfour, "field 'editTextfour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_trip_btn, "field 'startTripBtn' and method 'onClick'");
    target.startTripBtn = Utils.castView(view, R.id.start_trip_btn, "field 'startTripBtn'", Button.class);
    startTripBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enterOtpLayout = Utils.findRequiredViewAsType(source, R.id.enter_otp_layout, "field 'enterOtpLayout'", RelativeLayout.class);
    target.customerSecondNameTv = Utils.findRequiredViewAsType(source, R.id.customer_second_name_tv, "field 'customerSecondNameTv'", TextView.class);
    target.sourceSecondTv = Utils.findRequiredViewAsType(source, R.id.source_second_tv, "field 'sourceSecondTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_ride_btn, "field 'completeRideBtn' and method 'onClick'");
    target.completeRideBtn = Utils.castView(view, R.id.complete_ride_btn, "field 'completeRideBtn'", Button.class);
    completeRideBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.endTripLayout = Utils.findRequiredViewAsType(source, R.id.end_trip_layout, "field 'endTripLayout'", RelativeLayout.class);
    target.custImg = Utils.findRequiredViewAsType(source, R.id.cust_img, "field 'custImg'", CircleImageView.class);
    target.custName = Utils.findRequiredViewAsType(source, R.id.cust_name, "field 'custName'", TextView.class);
    target.custContectTv = Utils.findRequiredViewAsType(source, R.id.cust_contect_tv, "field 'custContectTv'", TextView.class);
    target.startRideLocationTv = Utils.findRequiredViewAsType(source, R.id.start_ride_location_tv, "field 'startRideLocationTv'", TextView.class);
    target.endRightLocationTv = Utils.findRequiredViewAsType(source, R.id.end_right_location_tv, "field 'endRightLocationTv'", TextView.class);
    target.totalKmTv = Utils.findRequiredViewAsType(source, R.id.total_km_tv, "field 'totalKmTv'", TextView.class);
    target.totalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'totalTimeTv'", TextView.class);
    target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driverNameTv'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.fare_tv, "field 'fareTv'", TextView.class);
    target.minutPerChargeTv = Utils.findRequiredViewAsType(source, R.id.minut_per_charge_tv, "field 'minutPerChargeTv'", TextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done_ride_btn, "field 'doneRideBtn' and method 'onClick'");
    target.doneRideBtn = Utils.castView(view, R.id.done_ride_btn, "field 'doneRideBtn'", Button.class);
    doneRideBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoice_layout, "field 'invoiceLayout'", RelativeLayout.class);
    target.minutPerAmountTv = Utils.findRequiredViewAsType(source, R.id.minut_per_amount_tv, "field 'minutPerAmountTv'", TextView.class);
    target.gstAmountTv = Utils.findRequiredViewAsType(source, R.id.gst_amount_tv, "field 'gstAmountTv'", TextView.class);
    target.gstChargeTv = Utils.findRequiredViewAsType(source, R.id.gst_charge_tv, "field 'gstChargeTv'", TextView.class);
    target.baseFareTv = Utils.findRequiredViewAsType(source, R.id.base_fare_tv, "field 'baseFareTv'", TextView.class);
    target.driverStatusSwitch = Utils.findRequiredViewAsType(source, R.id.driver_status_switch, "field 'driverStatusSwitch'", StickySwitch.class);
    target.rideCountTv = Utils.findRequiredViewAsType(source, R.id.ride_count_tv, "field 'rideCountTv'", TextView.class);
    target.rideTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.ride_total_amount_tv, "field 'rideTotalAmountTv'", TextView.class);
    // Typed as RelativeLayout, so the view with id total_earning_rtv must be a RelativeLayout or a
    // subclass of it for the cast to succeed.
    target.totalEarningRtv = Utils.findRequiredViewAsType(source, R.id.total_earning_rtv, "field 'totalEarningRtv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_ride_img_btn, "field 'cancelRideImgBtn' and method 'onClick'");
    target.cancelRideImgBtn = Utils.castView(view, R.id.cancel_ride_img_btn, "field 'cancelRideImgBtn'", ImageButton.class);
    cancelRideImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_trip_btn, "field 'cancelTripBtn' and method 'onClick'");
    target.cancelTripBtn = Utils.castView(view, R.id.cancel_trip_btn, "field 'cancelTripBtn'", Button.class);
    cancelTripBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Clearing
   * this.target before anything else means a failure partway through still leaves the binding
   * marked as cleared.
   */
  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases the activity's hold on the view tree; any later read of
    // these fields by the activity gets null.
    target.menuImg = null;
    target.sourceLocationTv = null;
    target.dropLocationTv = null;
    target.remaining_secondTv = null;
    target.rideAcceptBtn = null;
    target.rideRejectBtn = null;
    target.rideRequestLayout = null;
    target.customerNameTv = null;
    target.sourceTv = null;
    target.phoneCallRelativeLayout = null;
    target.customerInfoLayout = null;
    target.nextImgBtn = null;
    target.editTextone = null;
    target.editTexttwo = null;
    target.editTextthree = null;
    target.editTextfour = null;
    target.startTripBtn = null;
    target.enterOtpLayout = null;
    target.customerSecondNameTv = null;
    target.sourceSecondTv = null;
    target.completeRideBtn = null;
    target.endTripLayout = null;
    target.custImg = null;
    target.custName = null;
    target.custContectTv = null;
    target.startRideLocationTv = null;
    target.endRightLocationTv = null;
    target.totalKmTv = null;
    target.totalTimeTv = null;
    target.driverNameTv = null;
    target.fareTv = null;
    target.minutPerChargeTv = null;
    target.totalAmountTv = null;
    target.doneRideBtn = null;
    target.invoiceLayout = null;
    target.minutPerAmountTv = null;
    target.gstAmountTv = null;
    target.gstChargeTv = null;
    target.baseFareTv = null;
    target.driverStatusSwitch = null;
    target.rideCountTv = null;
    target.rideTotalAmountTv = null;
    target.totalEarningRtv = null;
    target.cancelRideImgBtn = null;
    target.cancelTripBtn = null;

    // Listeners are detached through the kept views, not through the target's fields, which are
    // already null by this point. Each anonymous listener holds the activity, so this removes the
    // view's reference back to it.
    menuImgView.setOnClickListener(null);
    menuImgView = null;
    rideAcceptBtnView.setOnClickListener(null);
    rideAcceptBtnView = null;
    rideRejectBtnView.setOnClickListener(null);
    rideRejectBtnView = null;
    phoneCallView.setOnClickListener(null);
    phoneCallView = null;
    nextImgBtnView.setOnClickListener(null);
    nextImgBtnView = null;
    startTripBtnView.setOnClickListener(null);
    startTripBtnView = null;
    completeRideBtnView.setOnClickListener(null);
    completeRideBtnView = null;
    doneRideBtnView.setOnClickListener(null);
    doneRideBtnView = null;
    cancelRideImgBtnView.setOnClickListener(null);
    cancelRideImgBtnView = null;
    cancelTripBtnView.setOnClickListener(null);
    cancelTripBtnView = null;
  }
}
