/*
 * Generated ButterKnife binder for BookingDescribtionActivity. The constructor fills every
 * annotated field from the source view, failing on the first missing or mistyped id, and attaches
 * a debounced listener to the send-invoice button that calls onClick. That button is the only view
 * with a listener, so it is the only view kept in a field of its own. unbind nulls the activity's
 * fields, detaches the listener, and may be called only once.
 */
package com.mitalio.movteam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookingDescribtionActivity_ViewBinding implements Unbinder {
  private BookingDescribtionActivity target;

  private View sendInvoiceBtnView;

  public BookingDescribtionActivity_ViewBinding(BookingDescribtionActivity target) {
    // The decor view is the root of the whole window, so both the toolbar and the content views
    // are searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous listener below can call it; the listener does
   * not depend on the this.target field that unbind clears.
   */
  public BookingDescribtionActivity_ViewBinding(final BookingDescribtionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and puts the quoted field description in its message. A layout change
    // that drops or retypes any of these ids therefore makes binding fail.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.proffileImage = Utils.findRequiredViewAsType(source, R.id.proffileImage, "field 'proffileImage'", CircleImageView.class);
    target.authoreTv = Utils.findRequiredViewAsType(source, R.id.authore_tv, "field 'authoreTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.rideFareAmountTv = Utils.findRequiredViewAsType(source, R.id.ride_fare_amount_tv, "field 'rideFareAmountTv'", TextView.class);
    target.rideTimeTv = Utils.findRequiredViewAsType(source, R.id.ride_time_tv, "field 'rideTimeTv'", TextView.class);
    target.pickUpTv = Utils.findRequiredViewAsType(source, R.id.pick_up_tv, "field 'pickUpTv'", TextView.class);
    target.dropUpTv = Utils.findRequiredViewAsType(source, R.id.drop_up_tv, "field 'dropUpTv'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.fare_tv, "field 'fareTv'", TextView.class);
    target.minutPerAmountTv = Utils.findRequiredViewAsType(source, R.id.minut_per_amount_tv, "field 'minutPerAmountTv'", TextView.class);
    target.minutPerChargeTv = Utils.findRequiredViewAsType(source, R.id.minut_per_charge_tv, "field 'minutPerChargeTv'", TextView.class);
    target.gstAmountTv = Utils.findRequiredViewAsType(source, R.id.gst_amount_tv, "field 'gstAmountTv'", TextView.class);
    target.gstChargeTv = Utils.findRequiredViewAsType(source, R.id.gst_charge_tv, "field 'gstChargeTv'", TextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    target.base_fare_tv = Utils.findRequiredViewAsType(source, R.id.base_fare_tv, "field 'base_fare_tv'", TextView.class);
    // The button is looked up and cast in two steps so the raw view can be stored for unbind as
    // well as assigned to the activity's field.
    view = Utils.findRequiredView(source, R.id.send_invoice_btn, "field 'sendInvoiceBtn' and method 'onClick'");
    target.sendInvoiceBtn = Utils.castView(view, R.id.send_invoice_btn, "field 'sendInvoiceBtn'", Button.class);
    sendInvoiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BookingDescribtionActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.titleTxt = null;
    target.proffileImage = null;
    target.authoreTv = null;
    target.dateTv = null;
    target.rideFareAmountTv = null;
    target.rideTimeTv = null;
    target.pickUpTv = null;
    target.dropUpTv = null;
    target.fareTv = null;
    target.minutPerAmountTv = null;
    target.minutPerChargeTv = null;
    target.gstAmountTv = null;
    target.gstChargeTv = null;
    target.totalAmountTv = null;
    target.base_fare_tv = null;
    target.sendInvoiceBtn = null;

    // Detaching the listener stops later taps from calling onClick on an activity whose view
    // fields have been cleared.
    sendInvoiceBtnView.setOnClickListener(null);
    sendInvoiceBtnView = null;
  }
}
