/*
 * Shows the members of one group passed in through the intent and lets the user remove the ones
 * they select. onCreate reads the group index, wires the buttons and calls getGroupMember, which
 * builds the Retrofit service on first use and fills the list. Tapping a row toggles its checkbox
 * and keeps arrSelected in step with it. delGroupMember joins the selected numbers into one
 * string, sends it with the group index, then clears the selection and reloads the list through
 * getGroupMember. The service field is created by the first load in onCreate, before any button
 * click can reach delGroupMember.
 */
package kr.fenvolio.passphone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.Adapter.HideContactsAdapter;
import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.Data.HidePhoneData;
import kr.fenvolio.passphone.databinding.ActivityGroupMemberBinding;
import kr.fenvolio.passphone.databinding.ListitemHideContactsBinding;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GroupMemberActivity extends AppCompatActivity {

    private ApiService apiService;
    private Retrofit retrofit;
    private ActivityGroupMemberBinding binding;

    /**
     * Group index from the intent; -1 means the extra was absent, and the screen does nothing
     * further.
     */
    private int groupIdx;
    private String groupName;

    /**
     * Rows the user has checked, added and removed by the row click listener and cleared after a
     * successful delete.
     */
    private ArrayList<HidePhoneData> arrSelected;
    private ArrayList<HidePhoneData> arrMember;
    private HideContactsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_member);

        this.groupIdx = getIntent().getIntExtra("groupIdx", -1);
        this.groupName = getIntent().getStringExtra("groupName");
        // On a missing index the method returns before the listeners, the selection list and the
        // load are set up, so the screen stays open and empty with only the toast shown.
        if(groupIdx == -1) {
            // 그룹정보를 가져오는데 실패하였습니다.
            Toast.makeText(this, "그룹정보를 가져오는데 실패하였습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.tvTitle.setText(this.groupName);

        binding.btnBack.setOnClickListener(onClickListener);
        binding.btnGroupCancel.setOnClickListener(onClickListener);

        arrSelected = new ArrayList<>();

        getGroupMember();
    }

    /**
     * Shared by both buttons; it dispatches on the clicked view's id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.btnGroupCancel:
                    delGroupMember();
                    break;
            }
        }
    };


    private void getGroupMember() {

        // retrofit이 생성되지 않았다면,
        if(apiService == null) {
            // retrofit 생성
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE means the interceptor is added but records nothing.
            logging.setLevel( HttpLoggingInterceptor.Level.NONE );
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor( logging );

            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
            // Built once and kept in the field, so later reloads and the delete call reuse the
            // same service.
            apiService = retrofit.create(ApiService.class);
        }

        apiService.getGroupMember(this.groupIdx).enqueue(new Callback<List<HidePhoneData>>() {
            @Override
            public void onResponse(Call<List<HidePhoneData>> call, Response<List<HidePhoneData>> response) {
                // A response that is not successful leaves the list as it was and shows no
                // message.
                if(response.isSuccessful()) {
                    if(response.body() !=  null) {
                        arrMember = new ArrayList<>(response.body());
                    } else {
                        arrMember = new ArrayList<>();
                    }


                    // Each load creates a new adapter and sets the click listener again, so the
                    // list shows the latest server result.
                    adapter = new HideContactsAdapter(arrMember, GroupMemberActivity.this);
                    binding.lvContacts.setAdapter(adapter);
                    binding.lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The cast relies on each row view carrying its item binding as its
                            // tag.
                            ListitemHideContactsBinding lBinding = (ListitemHideContactsBinding) view.getTag();
                            // The checkbox is flipped first, and its new state then decides
                            // whether the item joins or leaves the selection.
                            lBinding.checkbox.setChecked(!lBinding.checkbox.isChecked());

                            HidePhoneData mData = (HidePhoneData) binding.lvContacts.getAdapter().getItem(position);

                            if(lBinding.checkbox.isChecked())
                            {
                                arrSelected.add(mData);
                            } else {
                                // Removes the first element equal to mData, using HidePhoneData's
                                // equals.
                                arrSelected.remove(mData);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<HidePhoneData>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void delGroupMember() {

        // Without this guard, the trim below would call substring with end -2 on an empty string
        // and throw.
        if(arrSelected.size() == 0) {
            // 선택된 연락처가 없습니다.
            Toast.makeText(getApplicationContext(), "선택된 연락처가 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        String phoneNumber = "";
        for(HidePhoneData mData : arrSelected) {
            phoneNumber += mData.getPhoneNumber();
            phoneNumber += "||";
        }
        // Drops the trailing separator: with "111" and "222" selected, the loop builds
        // "111||222||" and this leaves "111||222".
        phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 2);

        apiService.delGroupMember(this.groupIdx, phoneNumber).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()) {
                    Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // The selection is cleared before the reload so it keeps no members that the
                    // refreshed list may no longer show.
                    arrSelected.clear();
                    getGroupMember();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
