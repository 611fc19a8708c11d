/*
 * Shows the details of one booking, handed over in the intent as a serialized ArrayDatum under
 * "Allresponse": customer, date, route, fare breakdown and profile picture. The view fields are
 * filled by the generated binding when ButterKnife.bind runs, so binding must happen before any
 * setText below. The send-invoice button hands DashboardActivity to ErrorMessage.I_clear with no
 * extras.
 */
package com.mitalio.movteam;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mitalio.movteam.models.Order_History.ArrayDatum;
import com.mitalio.utility.ErrorMessage;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookingDescribtionActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.proffileImage)
    CircleImageView proffileImage;
    @BindView(R.id.authore_tv)
    TextView authoreTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.ride_fare_amount_tv)
    TextView rideFareAmountTv;
    @BindView(R.id.ride_time_tv)
    TextView rideTimeTv;
    @BindView(R.id.pick_up_tv)
    TextView pickUpTv;
    @BindView(R.id.drop_up_tv)
    TextView dropUpTv;
    @BindView(R.id.fare_tv)
    TextView fareTv;
    @BindView(R.id.minut_per_amount_tv)
    TextView minutPerAmountTv;
    @BindView(R.id.minut_per_charge_tv)
    TextView minutPerChargeTv;
    @BindView(R.id.gst_amount_tv)
    TextView gstAmountTv;
    @BindView(R.id.gst_charge_tv)
    TextView gstChargeTv;
    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.base_fare_tv)
    TextView base_fare_tv;
    @BindView(R.id.send_invoice_btn)
    Button sendInvoiceBtn;
    String position = "";

    @Override
    protected int getContentResId() {
        return R.layout.activity_booking_describtion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarWithBackButton("Booking Description");
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras at all, every view keeps the text its layout gives it.
        if (bundle != null) {
            ArrayDatum arrayDatum = (ArrayDatum) bundle.getSerializable("Allresponse");

            // Concatenating with "" turns any value, including null, into text, so a null name
            // shows as "null".
            authoreTv.setText("" + arrayDatum.getCustomerName());
            dateTv.setText("" + arrayDatum.getBookingDate());
            // The header amount has no space after the rupee sign, while the breakdown rows below
            // have one. For example, a total of 250 shows as "₹250" here and as "₹ 250" in
            // totalAmountTv.
            rideFareAmountTv.setText("\u20B9" + arrayDatum.getTotalAmount());
            // Joins distance and time with " * ", so 12 and 30 become "12 * 30".
            rideTimeTv.setText(arrayDatum.getTravlingDistance() + " * " + arrayDatum.getTravlingTime());

            pickUpTv.setText(arrayDatum.getFromPlace());
            dropUpTv.setText(arrayDatum.getToPlace());
            fareTv.setText("\u20B9 " + arrayDatum.getFare());
            minutPerChargeTv.setText("\u20B9 " + arrayDatum.getTotalMinCharge());
            gstChargeTv.setText("\u20B9 " + arrayDatum.getGstAmount());
            totalAmountTv.setText("\u20B9 " + arrayDatum.getTotalAmount());
            base_fare_tv.setText("\u20B9 " + arrayDatum.getBase_fare());

            // Glide shows the default profile drawable until the image from getProfileImg loads
            // into the circular view.
            Glide.with(BookingDescribtionActivity.this).load(arrayDatum.getProfileImg()).placeholder(R.drawable.ic_default_profile).into(proffileImage);
        }

    }

    @OnClick(R.id.send_invoice_btn)
    public void onClick() {
        ErrorMessage.I_clear(BookingDescribtionActivity.this, DashboardActivity.class, null);
    }
}
