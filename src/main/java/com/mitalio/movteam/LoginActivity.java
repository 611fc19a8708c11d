/*
 * Login screen. The next button checks that a number was typed and that a network is up, then
 * sends the number with the saved FCM id, the platform "android" and the saved coordinates. On
 * status 200 the returned profile goes into the local database and the app restarts at
 * SplashSecondActivity. Any other status toasts the server's message. The progress dialog opened
 * before the call is dismissed first in both callbacks.
 */
package com.mitalio.movteam;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.movteam.database.UserProfileModel;
import com.mitalio.utility.AppConfig;
import com.mitalio.utility.ErrorMessage;
import com.mitalio.utility.LoadInterface;
import com.mitalio.utility.NetworkUtil;
import com.mitalio.utility.SavedData;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the driver in by mobile number. The stored profile then decides the next screen, as at the
 * start.
 */
public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.terms_condition_tv)
    TextView termsConditionTv;
    @BindView(R.id.mobile_number_et)
    EditText mobileNumberEt;
    @BindView(R.id.next_btn)
    FloatingActionButton nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, since the annotated fields are looked up in that
        // layout and stay null otherwise.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.next_btn)
    public void onClick() {
        // The number is trimmed both here and when sent, so a number of only spaces counts as
        // empty and keeps focus on the box.
        if (mobileNumberEt.getText().toString().trim().equals("")) {
            mobileNumberEt.setError("Please Enter Mobile Number");
            mobileNumberEt.requestFocus();
        } else if (NetworkUtil.isNetworkAvailable(LoginActivity.this)) {
            login(mobileNumberEt.getText().toString().trim());
        } else {
            ErrorMessage.T(LoginActivity.this, "No Internet");
        }
    }

    private void login(String contact) {
        final Dialog materialDialog = ErrorMessage.initProgressDialog(LoginActivity.this);
        LoadInterface serviceInterface = AppConfig.getClient().create(LoadInterface.class);
        Call<ResponseBody> loginCall = serviceInterface.login(contact, SavedData.getFCM_ID(), "android", SavedData.getLatitude(), SavedData.getLongitude());
        loginCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                materialDialog.dismiss();
                try {
                    // response.body() is null on a non-2xx reply. That case, like a missing
                    // "status" or "result" key, ends in the catch with the "Server not responding
                    // !" toast.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    ErrorMessage.E("DriverLogin response" + jsonObject.toString());
                    if (jsonObject.getInt("status") == 200) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        UserProfileModel model = new UserProfileModel();
                        // user_id is read with getString, so a missing id fails the whole login.
                        // The other fields use optString and become "" when absent.
                        model.setUser_id(result.getString("user_id"));
                        model.setName(result.optString("name"));
                        model.setLast_name(result.optString("last_name"));
                        model.setEmail(result.optString("email"));
                        model.setContact(result.optString("contact"));
                        model.setImage(result.optString("image"));
                        model.setUser_type(result.optString("user_type"));
                        UserProfileHelper.getInstance().insertUserProfileModel(model);
                        // Clearing the task leaves no way back to this screen once the profile is
                        // stored.
                        ErrorMessage.I_clear(LoginActivity.this, SplashSecondActivity.class, null);
                    } else {
                        ErrorMessage.T(LoginActivity.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorMessage.E("DriverLogin exception" + e);
                    ErrorMessage.T(LoginActivity.this, "Server not responding !");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                materialDialog.dismiss();
                ErrorMessage.T(LoginActivity.this, "Server Fail");
            }
        });
    }
}
