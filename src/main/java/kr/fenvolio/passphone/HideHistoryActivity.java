/*
 * Shows the user's hide-history entries grouped under date headers and lets the user clear them.
 * onCreate wires the buttons and calls getHideHistory, which creates the Retrofit service on first
 * use, fetches the entries and passes them through convertData. convertData inserts a header row
 * before each run of entries that share one day. deleteAll asks for confirmation in a dialog and,
 * once confirmed, calls the delete endpoint and reloads the list. The service is created by the
 * first load in onCreate, before the delete button can be pressed.
 */
package kr.fenvolio.passphone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.Adapter.HideHistoryAdapter;
import kr.fenvolio.passphone.CustomView.CustomDialog;
import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.Data.HideHistoryData;
import kr.fenvolio.passphone.databinding.ActivityHideHistoryBinding;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HideHistoryActivity extends AppCompatActivity {

    private ApiService apiService;
    private Retrofit retrofit;

    private ActivityHideHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hide_history);

        binding.btnBack.setOnClickListener(onClickListener);
        binding.btnDeleteAll.setOnClickListener(onClickListener);

        getHideHistory();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId())
            {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.btnDeleteAll:
                    deleteAll();
                    break;
            }
        }
    };

    private void getHideHistory() {
        // retrofit이 생성되지 않았다면,
        if(apiService == null) {
            // retrofit 생성
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel( HttpLoggingInterceptor.Level.NONE );
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor( logging );

            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
            // Kept in the field so the reload after a delete reuses it.
            apiService = retrofit.create(ApiService.class);
        }

        apiService.getHideHistory(Statics.USER_DATA.getIdx()).enqueue(new Callback<List<HideHistoryData>>() {
            @Override
            public void onResponse(Call<List<HideHistoryData>> call, Response<List<HideHistoryData>> response) {
                // A response that is not successful leaves the current list on screen and shows no
                // message.
                if(response.isSuccessful()) {
                    // The body may be null; convertData turns that into an empty list, so the
                    // adapter always gets a list.
                    ArrayList<HideHistoryData> arrHideHistory = convertData(response.body());
                    HideHistoryAdapter adapter = new HideHistoryAdapter(arrHideHistory, HideHistoryActivity.this);
                    binding.lvContacts.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<HideHistoryData>> call, Throwable t) {
                Toast.makeText(HideHistoryActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void deleteAll() {
        // Only the right-hand button gets a listener here.
        final CustomDialog dialog = new CustomDialog(this, 1);
        dialog.setTitle("차단된 부재중 목록 비우기");
        dialog.setText("차단된 부재중 목록을 모두 삭제하시겠습니까?");
        dialog.setButtonText("취소", "확인");

        dialog.setButtonROnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast expects the clicked view's tag to be the dialog itself.
                CustomDialog dialog = (CustomDialog) v.getTag();
                dialog.dismiss();

                // The dialog is closed before the request goes out, so a failure shows only the
                // network toast.
                apiService.deleteHideHistory(Statics.USER_DATA.getIdx()).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if(response.isSuccessful()) {
                            Toast.makeText(HideHistoryActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            // Reloads so the emptied history replaces the old rows.
                            getHideHistory();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        Toast.makeText(HideHistoryActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        dialog.show();
    }


    /**
     * Returns a new list with header rows inserted; a null input gives an empty list.
     */
    private ArrayList<HideHistoryData> convertData(List<HideHistoryData> arrHideHistory) {

        ArrayList<HideHistoryData> arrData = new ArrayList<>();

        // 데이터가 없다면,
        if(arrHideHistory == null) {
            return arrData;
        }

        // Starts empty so the first entry always gets a header, because getHeaderString never
        // returns an empty string.
        String header = "";
        for(int i = 0 ; i < arrHideHistory.size(); i++)
        {
            HideHistoryData hideData = arrHideHistory.get(i);
            String curDate = getHeaderString(hideData.getRecvDate());

            // A header is added whenever the day differs from the previous entry's day, so the
            // input order decides the grouping: days A, A, B give header A, entry, entry, header
            // B, entry, while A, B, A would give three headers.
            if(!header.equals(curDate)) {
                HideHistoryData headerData = new HideHistoryData();
                // Header rows reuse HideHistoryData, with the header flag set and the day label
                // stored in the name field.
                headerData.setHeader(true);
                headerData.setName(curDate);

                arrData.add(headerData);
                header = curDate;
            }

            arrData.add(hideData);
        }

        return arrData;
    }


    /**
     * Turns a millisecond timestamp into the day label used for grouping and display, using the
     * device's default time zone.
     */
    private String getHeaderString(Long timestamp) {

        Date date = new Date(timestamp);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dow = c.get(Calendar.DAY_OF_WEEK);

        // The pattern ends in ". ", so the weekday follows after a space, giving yyyy.MM.dd. and
        // then the Korean weekday name.
        String dateType = "yyyy.MM.dd. ";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateType);
        String curDate = simpleDateFormat.format(new Date(timestamp));

        // The seven cases cover every DAY_OF_WEEK value, so each label gets a weekday name.
        switch (dow)
        {
            case Calendar.SUNDAY:
                curDate += "일요일";
                break;
            case Calendar.MONDAY:
                curDate += "월요일";
                break;
            case Calendar.TUESDAY:
                curDate += "화요일";
                break;
            case Calendar.WEDNESDAY:
                curDate += "수요일";
                break;
            case Calendar.THURSDAY:
                curDate += "목요일";
                break;
            case Calendar.FRIDAY:
                curDate += "금요일";
                break;
            case Calendar.SATURDAY:
                curDate += "토요일";
                break;
        }

        // Two timestamps on the same local day give the same string, which is what convertData
        // compares to group them.
        return curDate;
    }
}
