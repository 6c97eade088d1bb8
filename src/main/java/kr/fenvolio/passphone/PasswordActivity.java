package kr.fenvolio.passphone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.databinding.ActivityPasswordBinding;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PasswordActivity extends AppCompatActivity {
    private ActivityPasswordBinding binding;
    private Retrofit retrofit;
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_password);

        binding.btnBack.setOnClickListener(onClickListener);
        binding.btnOk.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.btnOk:
                    if(binding.etPassword.getText().toString().length() == 0){
                        Toast.makeText(PasswordActivity.this, "비밀번호를 입력하세요.", Toast.LENGTH_SHORT).show();
                    }
                    else setLock(binding.etPassword.getText().toString());
                    break;
            }
        }
    };

    private void setLock(final String password){
        if(apiService == null){
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(interceptor);

            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();

            apiService = retrofit.create(ApiService.class);
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("memberIdx", "" + Statics.USER_DATA.getIdx());
        param.put("lockType", "0");
        param.put("phonePassword", password);

        apiService.setLock(param).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()){
                    Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    if(response.body().isResult()){
                        Statics.USER_DATA.setLockType(0);
                        Statics.USER_DATA.setPhonePassword(password);
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }
}
