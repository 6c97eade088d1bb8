/*
 * Provides a sign-up form. It checks that email and name are filled and that both consent boxes
 * are ticked, then posts name, email, password and phone number to the join API. The phone number
 * is not entered on the form; it comes from the "pref" preferences, where IntroActivity stored it.
 * When the server reports success, the user info is refreshed and LockChoiceActivity opens; other
 * outcomes leave the form open for another try. Two buttons open the privacy policy and terms
 * pages in WebViewActivity.
 */
package kr.fenvolio.passphone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.databinding.ActivityJoinBinding;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JoinActivity extends AppCompatActivity{
    private ActivityJoinBinding binding;
    private Retrofit retrofit;
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_join);

        // All five buttons share one listener that dispatches on the view id.
        binding.btnBack.setOnClickListener(this.onClickListener);
        binding.btnOk.setOnClickListener(this.onClickListener);
        binding.btnCancel.setOnClickListener(this.onClickListener);
        binding.btnPrivacy.setOnClickListener(this.onClickListener);
        binding.btnTerms.setOnClickListener(this.onClickListener);
    }

    /**
     * As a field initializer, this runs during construction, before onCreate, so the listener is
     * already set when the buttons receive it.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.btnBack:
                // Back and Cancel both close the form without sending anything.
                case R.id.btnCancel:
                    finish();
                    break;
                case R.id.btnOk:
                    if(check() == true){
                        join();
                    }
                    break;
                case R.id.btnPrivacy:{
                    Intent intent = new Intent(JoinActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "개인정보취급방침");
                    // WebViewActivity reads the "title" and "url" extras to show the privacy page.
                    intent.putExtra("url", ApiService.PRIVACY_URL);
                    startActivity(intent);
                }break;
                case R.id.btnTerms:{
                    Intent intent = new Intent(JoinActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "이용약관");
                    intent.putExtra("url", ApiService.TERMS_URL);
                    startActivity(intent);
                }break;
            }
        }
    };

    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one toast appears
     * per tap. A value of only spaces has a length above zero and passes.
     */
    private boolean check(){
        if(binding.etEmail.getText() == null || binding.etEmail.getText().toString().length() == 0){
            Toast.makeText(this, "이메일을 입력하세요.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(binding.etName.getText() == null || binding.etName.getText().toString().length() == 0){
            Toast.makeText(this, "이름을 입력하세요.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(binding.cbPrivacy.isChecked() == false){
            Toast.makeText(this, "개인정보취급방침 동의에 체크해주세요.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(binding.cbTerms.isChecked() == false){
            Toast.makeText(this, "이용약관 동의에 체크해주세요.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void join(){
        // Uses the same lazy Retrofit setup as IntroActivity, kept per activity instance.
        if(this.apiService ==null){
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(interceptor);

            this.retrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();

            this.apiService = retrofit.create(ApiService.class);
        }

        SharedPreferences sharedPreferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Null when IntroActivity stored no number, for example when getLine1Number returned null;
        // then no request is sent.
        String phoneNumber = sharedPreferences.getString("phoneNumber", null);

        if(phoneNumber == null){
            Toast.makeText(this, "전화번호 수집에 실패하였습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The four form values are sent as a string map under these keys.
        HashMap<String, String> param = new HashMap<>();
        param.put("name", binding.etName.getText().toString());
        param.put("email", binding.etEmail.getText().toString());
        param.put("password", binding.etPassword.getText().toString());
        param.put("phone", phoneNumber);

        Call<BaseResponse> call = this.apiService.join(param);
        call.enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()){
                    // The server's message is shown whether or not the join succeeded.
                    Toast.makeText(JoinActivity.this.getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // Only a true result moves on. Otherwise the form stays open so the user can
                    // correct it and retry.
                    if(response.body().isResult() == true){
                        // Refreshes the user info held in Statics, which LockChoiceActivity later
                        // reads through USER_DATA.
                        Statics.updateUserInfo(JoinActivity.this.getApplicationContext());
                        Intent intent = new Intent(JoinActivity.this, LockChoiceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                else{
                    // Non-2xx responses and transport failures show the same network-error toast
                    // and keep the form open.
                    Toast.makeText(JoinActivity.this.getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable thr) {
                Toast.makeText(JoinActivity.this.getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
