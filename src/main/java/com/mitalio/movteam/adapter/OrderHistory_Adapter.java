/*
 * Shows order-history records as RecyclerView rows. onCreateViewHolder inflates the
 * order_history_adapter layout, and MyViewHolder looks up its seven views once. onBindViewHolder
 * copies the record at the given position into those views, loads the profile picture with Glide,
 * and sets a click handler that passes the record on in a Bundle. The adapter keeps the list
 * reference it was given, so getItemCount and binding reflect that list's current contents.
 */
package com.mitalio.movteam.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitalio.movteam.BookingDescribtionActivity;
import com.mitalio.movteam.R;
import com.mitalio.movteam.models.Order_History.ArrayDatum;
import com.mitalio.utility.ErrorMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderHistory_Adapter extends RecyclerView.Adapter<OrderHistory_Adapter.MyViewHolder> {

    Activity context;
    List<ArrayDatum> arrayList;
    /**
     * Holds the row's views so that binding a recycled row does not repeat the findViewById
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView authore_tv;
        TextView pick_up_tv;
        TextView drop_location_tv;
        CircleImageView proffileImage;
        TextView amount_tv;
        TextView vihical_number_tv;
        TextView time_ago_tv;

        public MyViewHolder(View v) {
            super(v);
            authore_tv = v.findViewById(R.id.authore_tv);
            pick_up_tv = v.findViewById(R.id.pick_up_tv);
            drop_location_tv = v.findViewById(R.id.drop_location_tv);
            proffileImage = v.findViewById(R.id.proffileImage);
            amount_tv = v.findViewById(R.id.amount_tv);
            vihical_number_tv = v.findViewById(R.id.vihical_number_tv);
            time_ago_tv = v.findViewById(R.id.time_ago_tv);


        }
    }


    public OrderHistory_Adapter(Activity context, List<ArrayDatum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @Override
    public OrderHistory_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_adapter, parent, false);

        return new OrderHistory_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Declared final so the click listener below can capture this row's record.
        final ArrayDatum myOrderResult = arrayList.get(position);
        // Concatenating with an empty string makes a null name show as the text "null" instead of
        // passing null to setText.
        holder.authore_tv.setText(""+ myOrderResult.getCustomerName());
        holder.vihical_number_tv.setText(myOrderResult.getBookingDate());
        holder.pick_up_tv.setText(myOrderResult.getFromPlace());
        // The amount gets a rupee prefix and the payment method goes on a second line, e.g. 250
        // and "Cash" give "₹ 250 \nCash".
        holder.amount_tv.setText("₹ "+myOrderResult.getTotalAmount()+" \n"+myOrderResult.getPayment_method());
        holder.drop_location_tv.setText(myOrderResult.getToPlace());
        holder.time_ago_tv.setText(myOrderResult.getAgo());

        Glide.with(context).load(myOrderResult.getProfileImg()).placeholder(R.drawable.ic_default_profile).into(holder.proffileImage);

        // The listener is replaced on every bind, so a recycled row acts on the record it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The key "Allresponse" carries the whole record, and ArrayDatum must be
                // Serializable for this call to compile.
                bundle.putSerializable("Allresponse", myOrderResult);
                ErrorMessage.I(context, BookingDescribtionActivity.class, bundle);
            }
        });
    }
    @Override
    public int getItemCount () {
        return arrayList.size();
    }
}
