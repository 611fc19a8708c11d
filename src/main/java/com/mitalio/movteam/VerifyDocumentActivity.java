/*
 * Collects photos of six documents for the stored user profile and uploads them together in one
 * multipart request. Each tile opens TakePhotoActivity with a "Check" key that names the document.
 * onActivityResult reads that key back, stores the returned "IMAGE" path in the matching field,
 * styles the tile as selected and saves the path in SavedData. onCreate reads those saved paths
 * back, so earlier picks survive a relaunch. The next button needs all six paths before
 * updateProfileOnServer sends them with the user id, and a JSON status of 200 marks the upload as
 * done and moves on to ApprovalActivity.
 */
package com.mitalio.movteam;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.utility.AppConfig;
import com.mitalio.utility.ErrorMessage;
import com.mitalio.utility.LoadInterface;
import com.mitalio.utility.NetworkUtil;
import com.mitalio.utility.SavedData;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each document has the same group of bound views: a container layout, an icon and a title and
 * content TextView. The selected styling always changes all four at once, so a tile looks either
 * untouched or done.
 */
public class VerifyDocumentActivity extends AppCompatActivity {

    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.commercial_layout)
    LinearLayout commercialLayout;
    @BindView(R.id.image1_img)
    ImageView image1Img;
    @BindView(R.id.commercial_tv)
    TextView commercialTv;
    @BindView(R.id.commercial_contnt_tv)
    TextView commercialContntTv;
    @BindView(R.id.vehicle_insurance_layout)
    LinearLayout vehicleInsuranceLayout;
    @BindView(R.id.image2_img)
    ImageView image2Img;
    @BindView(R.id.vehicle_insurance_tv)
    TextView vehicleInsuranceTv;
    @BindView(R.id.vehicle_insurance_contnt_tv)
    TextView vehicleInsuranceContntTv;
    @BindView(R.id.vehicle_registration_layout)
    LinearLayout vehicleRegistrationLayout;
    @BindView(R.id.image3_img)
    ImageView image3Img;
    @BindView(R.id.vehicle_registration_tv)
    TextView vehicleRegistrationTv;
    @BindView(R.id.vehicle_registration_contnt_tv)
    TextView vehicleRegistrationContntTv;
    @BindView(R.id.pan_card_layout)
    LinearLayout panCardLayout;
    @BindView(R.id.image4_img)
    ImageView image4Img;
    @BindView(R.id.pan_card_tv)
    TextView panCardTv;
    @BindView(R.id.pan_card_contnt_tv)
    TextView panCardContntTv;
    @BindView(R.id.vehicle_permit_layout)
    LinearLayout vehiclePermitLayout;
    @BindView(R.id.image5_img)
    ImageView image5Img;
    @BindView(R.id.vehicle_permit_tv)
    TextView vehiclePermitTv;
    @BindView(R.id.vehicle_permit_contnt_tv)
    TextView vehiclePermitContntTv;
    @BindView(R.id.adhar_card_layout)
    LinearLayout adharCardLayout;
    @BindView(R.id.image6_img)
    ImageView image6Img;
    @BindView(R.id.adhar_card_tv)
    TextView adharCardTv;
    @BindView(R.id.adhar_card_contnt_tv)
    TextView adharCardContntTv;

    @BindView(R.id.next_btn)
    FloatingActionButton nextBtn;
    /**
     * The six document fields hold file paths, not images, because updateProfileOnServer passes
     * each one to new File. Each stays null until onCreate restores it from SavedData or
     * onActivityResult fills it, and the next button tests only for null, so a restored path
     * counts as chosen.
     */
    String adhar_card;
    String pan_card;
    String vehicle_permit;
    String vehicle_registration;
    String vehicle_insurance_bitmap;
    String Commercial_bitmap;
    /**
     * Holds the last "Check" extra returned by TakePhotoActivity. It is read only inside
     * onActivityResult, so its initial empty value is never compared.
     */
    private String Check = "";

    /**
     * Binding must happen right after setContentView and before the restore blocks below, because
     * those blocks style the bound views directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_document);
        ButterKnife.bind(this);
        // The size test keeps get(0) off an empty list. When no profile is stored, the greeting
        // keeps its layout text.
        if (UserProfileHelper.getInstance().getUserProfileModel().size() > 0) {
            userNameTv.setText("WELCOME " + UserProfileHelper.getInstance().getUserProfileModel().get(0).getName());
        }

        // An empty saved value means nothing was picked for that document. A non-empty one fills
        // the field, so the next button accepts it without a retake, and it applies the same
        // styling onActivityResult uses for a fresh pick.
        if (!SavedData.getCommercial_Result().equals("")) {
            Commercial_bitmap = SavedData.getCommercial_Result();
            commercialLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
            image1Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
            commercialTv.setTextColor(getResources().getColor(R.color.white));
            commercialContntTv.setTextColor(getResources().getColor(R.color.white));
        }
        if (!SavedData.getVehicle_insurance().equals("")) {
            vehicle_insurance_bitmap = SavedData.getVehicle_insurance();
            vehicleInsuranceLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
            image2Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
            vehicleInsuranceTv.setTextColor(getResources().getColor(R.color.white));
            vehicleInsuranceContntTv.setTextColor(getResources().getColor(R.color.white));
        }
        if (!SavedData.getVehicle_registration().equals("")) {
            vehicle_registration = SavedData.getVehicle_registration();
            vehicleRegistrationLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
            image3Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
            vehicleRegistrationContntTv.setTextColor(getResources().getColor(R.color.white));
            vehicleRegistrationTv.setTextColor(getResources().getColor(R.color.white));
        }
        if (!SavedData.getPan_card().equals("")) {
            pan_card = SavedData.getPan_card();
            panCardLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
            image4Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
            panCardTv.setTextColor(getResources().getColor(R.color.white));
            panCardContntTv.setTextColor(getResources().getColor(R.color.white));
        }
        if (!SavedData.getVehicle_permit().equals("")) {
            vehicle_permit = SavedData.getVehicle_permit();
            vehiclePermitLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
            image5Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
            vehiclePermitTv.setTextColor(getResources().getColor(R.color.white));
            vehiclePermitContntTv.setTextColor(getResources().getColor(R.color.white));
        }
        // The aadhaar-card block is the last restore. It follows the same pattern as the five
        // above it.
        if (!SavedData.getAdhar_card().equals("")) {
            adhar_card = SavedData.getAdhar_card();
            adharCardLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
            image6Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
            adharCardContntTv.setTextColor(getResources().getColor(R.color.white));
            adharCardTv.setTextColor(getResources().getColor(R.color.white));
        }


    }

    /**
     * All seven clickable views route to this one method, which dispatches on the view id. Six of
     * them open the camera screen and next_btn starts the submission checks.
     */
    @OnClick({R.id.pan_card_layout, R.id.adhar_card_layout, R.id.next_btn, R.id.vehicle_registration_layout, R.id.vehicle_permit_layout, R.id.commercial_layout, R.id.vehicle_insurance_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pan_card_layout:
                // The intent variable is declared in the first case and reused by the later cases,
                // because every case in a Java switch shares one scope.
                Intent intent = new Intent(VerifyDocumentActivity.this, TakePhotoActivity.class);
                intent.putExtra("Check", "pan_card");
                // Every tile uses request code 1. onActivityResult tells them apart by the "Check"
                // extra that TakePhotoActivity sends back, not by the code.
                startActivityForResult(intent, 1);
                break;
            case R.id.adhar_card_layout:
                intent = new Intent(VerifyDocumentActivity.this, TakePhotoActivity.class);
                intent.putExtra("Check", "adhar_card");
                startActivityForResult(intent, 1);
                break;
            case R.id.vehicle_registration_layout:
                intent = new Intent(VerifyDocumentActivity.this, TakePhotoActivity.class);
                intent.putExtra("Check", "vehicle_registration");
                startActivityForResult(intent, 1);
                break;
            case R.id.vehicle_permit_layout:
                intent = new Intent(VerifyDocumentActivity.this, TakePhotoActivity.class);
                intent.putExtra("Check", "vehicle_permit");
                startActivityForResult(intent, 1);
                break;
            case R.id.vehicle_insurance_layout:
                intent = new Intent(VerifyDocumentActivity.this, TakePhotoActivity.class);
                intent.putExtra("Check", "vehicle_insurance");
                startActivityForResult(intent, 1);
                break;
            // The documents are checked in a fixed order: commercial, insurance, registration,
            // pan, permit, aadhaar. Only the first missing one is reported. For example, with pan
            // and aadhaar both missing, only the pan message appears, and the aadhaar message
            // shows only after a pan photo is picked.
            case R.id.next_btn:
                if (Commercial_bitmap != null) {
                    if (vehicle_insurance_bitmap != null) {
                        if (vehicle_registration != null) {
                            if (pan_card != null) {
                                if (vehicle_permit != null) {
                                    if (adhar_card != null) {
                                        updateProfileOnServer();
                                    } else {
                                        ErrorMessage.T(VerifyDocumentActivity.this, "Please Select Adhar Card Photo");
                                    }
                                } else {
                                    ErrorMessage.T(VerifyDocumentActivity.this, "Please Select Vehicle Permit Photo");
                                }
                            } else {
                                ErrorMessage.T(VerifyDocumentActivity.this, "Please Select Pan Card Photo");
                            }
                        } else {
                            ErrorMessage.T(VerifyDocumentActivity.this, "Please Select Vehicle Registration Photo");
                        }
                    } else {
                        ErrorMessage.T(VerifyDocumentActivity.this, "Please Select Vehicle Insurance Photo");
                    }
                } else {
                    ErrorMessage.T(VerifyDocumentActivity.this, "Please Select Commercial Photo");
                }
                break;
            // The commercial tile sends "Commercial_Photo" rather than its field name.
            // onActivityResult must compare against that exact key to route the result back to
            // Commercial_bitmap.
            case R.id.commercial_layout:
                intent = new Intent(VerifyDocumentActivity.this, TakePhotoActivity.class);
                intent.putExtra("Check", "Commercial_Photo");
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Handles the photo result for whichever tile launched the camera screen. It runs only for
     * request code 1 with RESULT_OK, so a cancelled capture leaves the earlier path and styling
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The key echoed in the returned intent picks the branch. A value that matches
                // none of the six keys changes nothing.
                Check = data.getStringExtra("Check");
                if (Check.equals("Commercial_Photo")) {
                    // The returned "IMAGE" string becomes the path that updateProfileOnServer
                    // later opens as a File.
                    Commercial_bitmap = data.getStringExtra("IMAGE");
                    commercialLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
                    image1Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
                    commercialTv.setTextColor(getResources().getColor(R.color.white));
                    commercialContntTv.setTextColor(getResources().getColor(R.color.white));
                    // Saving the path lets onCreate restore this tile on the next launch. The same
                    // pattern repeats in each branch below with its own SavedData setter.
                    SavedData.saveCommercial(data.getStringExtra("IMAGE"));
                } else if (Check.equals("vehicle_insurance")) {
                    vehicle_insurance_bitmap = data.getStringExtra("IMAGE");
                    vehicleInsuranceLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
                    image2Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
                    vehicleInsuranceTv.setTextColor(getResources().getColor(R.color.white));
                    vehicleInsuranceContntTv.setTextColor(getResources().getColor(R.color.white));
                    SavedData.saveVehicle_insurance(data.getStringExtra("IMAGE"));
                } else if (Check.equals("vehicle_registration")) {
                    vehicle_registration = data.getStringExtra("IMAGE");
                    vehicleRegistrationLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
                    image3Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
                    vehicleRegistrationContntTv.setTextColor(getResources().getColor(R.color.white));
                    vehicleRegistrationTv.setTextColor(getResources().getColor(R.color.white));
                    SavedData.saveVehicle_registration(data.getStringExtra("IMAGE"));
                } else if (Check.equals("pan_card")) {
                    pan_card = data.getStringExtra("IMAGE");
                    panCardLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
                    image4Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
                    panCardTv.setTextColor(getResources().getColor(R.color.white));
                    panCardContntTv.setTextColor(getResources().getColor(R.color.white));
                    SavedData.savePan_card(data.getStringExtra("IMAGE"));
                } else if (Check.equals("vehicle_permit")) {
                    vehicle_permit = data.getStringExtra("IMAGE");
                    vehiclePermitLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
                    image5Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
                    vehiclePermitTv.setTextColor(getResources().getColor(R.color.white));
                    vehiclePermitContntTv.setTextColor(getResources().getColor(R.color.white));
                    SavedData.saveVehicle_permit(data.getStringExtra("IMAGE"));
                } else if (Check.equals("adhar_card")) {
                    adhar_card = data.getStringExtra("IMAGE");
                    adharCardLayout.setBackground(getResources().getDrawable(R.drawable.background_selected_box));
                    image6Img.setImageDrawable(getResources().getDrawable(R.drawable.ic_verified));
                    adharCardContntTv.setTextColor(getResources().getColor(R.color.white));
                    adharCardTv.setTextColor(getResources().getColor(R.color.white));
                    SavedData.saveAdhar_card(data.getStringExtra("IMAGE"));
                }
            }
        }
    }

    /**
     * Builds one multipart request from the six stored paths plus the user id, then handles the
     * server's JSON reply asynchronously. It is called only after the next button finds all six
     * fields non-null.
     */
    private void updateProfileOnServer() {
        // With no stored profile there is no user id to send, so the start screen takes over.
        if (UserProfileHelper.getInstance().getUserProfileModel().size() == 0) {
            ErrorMessage.I_clear(VerifyDocumentActivity.this, SplashSecondActivity.class, null);
            return;
        }
        // Without a network, no dialog is created and nothing is sent. The failure is passed to
        // ErrorMessage.T with "No Internet".
        if (NetworkUtil.isNetworkAvailable(VerifyDocumentActivity.this)) {
            // The dialog is created before the parts are built. Every branch of the callback below
            // dismisses it: success, other status, each exception, non-successful HTTP and
            // failure.
            final Dialog materialDialog = ErrorMessage.initProgressDialog(VerifyDocumentActivity.this);
            // Each path becomes a file body, and the part takes its filename from the last path
            // segment. Part names map registration to rc_image, commercial to licence_image,
            // insurance to insurance_image, permit to permit, pan to pancard and aadhaar to
            // aadharcard.
            File file1 = new File(vehicle_registration);
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part photoRegistration = MultipartBody.Part.createFormData("rc_image", file1.getName(), requestFile1);

            File file2 = new File(Commercial_bitmap);
            RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            MultipartBody.Part photoCommercial = MultipartBody.Part.createFormData("licence_image", file2.getName(), requestFile2);

            File file3 = new File(vehicle_insurance_bitmap);
            RequestBody requestFile3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            MultipartBody.Part photoInsurance = MultipartBody.Part.createFormData("insurance_image", file3.getName(), requestFile3);

            File file5 = new File(vehicle_permit);
            RequestBody requestFile5 = RequestBody.create(MediaType.parse("multipart/form-data"), file5);
            MultipartBody.Part photoPermit = MultipartBody.Part.createFormData("permit", file5.getName(), requestFile5);


            File file6 = new File(pan_card);
            RequestBody requestFile6 = RequestBody.create(MediaType.parse("multipart/form-data"), file6);
            MultipartBody.Part photoPan = MultipartBody.Part.createFormData("pancard", file6.getName(), requestFile6);

            File file7 = new File(adhar_card);
            RequestBody requestFile7 = RequestBody.create(MediaType.parse("multipart/form-data"), file7);
            MultipartBody.Part photoAdharCard = MultipartBody.Part.createFormData("aadharcard", file7.getName(), requestFile7);

            // The check at the top of this method leaves a stored profile here.
            RequestBody UserId = RequestBody.create(MediaType.parse("text/plain"), UserProfileHelper.getInstance().getUserProfileModel().get(0).getUser_id());

            // AppConfig supplies the configured client that creates the LoadInterface
            // implementation. The upload arguments must follow UploadDocument's parameter order:
            // user id, registration, commercial, insurance, permit, pan, aadhaar.
            LoadInterface serviceInterface = AppConfig.getClient().create(LoadInterface.class);
            Call<ResponseBody> uploadCall = serviceInterface.UploadDocument(UserId, photoRegistration, photoCommercial, photoInsurance, photoPermit, photoPan, photoAdharCard);
            // enqueue sends the request in the background and reports back through this callback.
            // The progress dialog stays up until one of the callback methods dismisses it.
            uploadCall.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A successful HTTP code alone does not mean the upload was accepted. The
                    // "status" value inside the JSON body decides.
                    if (response.isSuccessful()) {
                        String result = null;
                        try {
                            // The body can be read only once, so it is kept as a string and parsed
                            // from there. An IOException from reading it falls to the general
                            // catch below.
                            result = response.body().string();
                            JSONObject jsonObject1 = new JSONObject(result);
                            ErrorMessage.E("=======Register code:" + jsonObject1.toString());
                            // If "status" is missing or not a number, getInt throws a
                            // JSONException. The handler below then dismisses the dialog without
                            // showing the user anything.
                            int status = jsonObject1.getInt("status");
                            if (status == 200) {
                                materialDialog.dismiss();
                                // Saving "Done" records the finished upload in SavedData. Passing
                                // "Check" = "VerifyDocument" in the bundle tells ApprovalActivity
                                // which screen sent it.
                                SavedData.saveUpload_Document("Done");
                                ErrorMessage.T(VerifyDocumentActivity.this, jsonObject1.getString("message"));
                                Bundle bundle = new Bundle();
                                bundle.putString("Check", "VerifyDocument");
                                ErrorMessage.I_clear(VerifyDocumentActivity.this, ApprovalActivity.class, bundle);
                            } else {
                                materialDialog.dismiss();
                                ErrorMessage.T(VerifyDocumentActivity.this, jsonObject1.getString("message"));
                            }
                        } catch (JSONException e) {
                            materialDialog.dismiss();
                            e.printStackTrace();
                            ErrorMessage.E("========json Ex  :" + e);
                            System.out.println("========json Ex  :" + e.toString());
                        } catch (Exception e) {
                            materialDialog.dismiss();
                            e.printStackTrace();
                            ErrorMessage.E("========io Ex  :" + e);
                        }
                    } else {
                        materialDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    ErrorMessage.E("error on failure" + t);
                    materialDialog.dismiss();
                }
            });
        } else {
            ErrorMessage.T(VerifyDocumentActivity.this, "No Internet");
        }
    }

}
