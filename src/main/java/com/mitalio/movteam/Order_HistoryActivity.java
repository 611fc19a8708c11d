/*
 * Ride history screen. onCreate installs the toolbar, binds the list and, if a network is up, asks
 * BookingHistory for the rides of the first stored profile. A 200 reply's array_data is mapped by
 * Gson to ArrayDatum objects and handed to OrderHistory_Adapter. Any other status toasts the
 * server's message, and a malformed reply toasts "Server not responding !".
 */
package com.mitalio.movteam;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitalio.movteam.adapter.OrderHistory_Adapter;
import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.movteam.models.Order_History.ArrayDatum;
import com.mitalio.utility.AppConfig;
import com.mitalio.utility.ErrorMessage;
import com.mitalio.utility.LoadInterface;
import com.mitalio.utility.NetworkUtil;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's past rides from BookingHistory; a row opens BookingDescribtionActivity.
 */
public class Order_HistoryActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getContentResId() {
        return R.layout.activity_order_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarWithBackButton("Ride History");
        // Binding follows super.onCreate, where BaseActivity has already set the layout, so
        // recyclerView is found.
        ButterKnife.bind(this);
        // The layout manager is in place before any adapter arrives, so the list can lay out as
        // soon as the reply sets one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            bookingHistory();
        } else {
            ErrorMessage.T(this, "No Internet");
        }
    }

    private void bookingHistory() {
        final Dialog materialDialog = ErrorMessage.initProgressDialog(this);
        LoadInterface apiInterface = AppConfig.getClient().create(LoadInterface.class);
        // The screen expects a stored profile: the id comes from row 0 of the stored list.
        Call<ResponseBody> call = apiInterface.BookingHistory(UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                materialDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getInt("status") == 200) {
                        // The array is turned back into a string so Gson can map it through a
                        // TypeToken that keeps the element type List<ArrayDatum>. A missing
                        // array_data throws into the catch.
                        List<ArrayDatum> arrayData = new Gson().fromJson(jsonObject.getJSONArray("array_data").toString(), new TypeToken<List<ArrayDatum>>() {
                        }.getType());
                        recyclerView.setAdapter(new OrderHistory_Adapter(Order_HistoryActivity.this, arrayData));
                    } else {
                        ErrorMessage.T(Order_HistoryActivity.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorMessage.T(Order_HistoryActivity.this, "Server not responding !");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                materialDialog.dismiss();
                ErrorMessage.T(Order_HistoryActivity.this, "Server Fail");
            }
        });
    }
}
