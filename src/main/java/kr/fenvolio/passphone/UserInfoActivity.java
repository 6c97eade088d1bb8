/*
 * Shows the signed-in user's email and name from Statics.USER_DATA and routes button taps to
 * editing, the pattern or password screens, logout and sign-out. Logout clears USER_DATA locally
 * and restarts the app at IntroActivity with the task cleared. Sign-out first calls
 * ApiService.signOut and restarts only when the server reports success. Both confirmation dialogs
 * and the Retrofit client are created lazily on first use and then reused.
 */
package kr.fenvolio.passphone;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.CustomView.CustomDialog;
import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.databinding.ActivityUserInfoBinding;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserInfoActivity extends AppCompatActivity {

    private ActivityUserInfoBinding binding;

    /**
     * Stays null until the first confirmed sign-out, which builds the client once for this
     * activity.
     */
    private ApiService apiService;
    private Retrofit retrofit;

    /**
     * Built on first use and reused, so repeated taps show the same dialog instead of creating a
     * new one.
     */
    private CustomDialog dlgLogout, dlgSignout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);

        // Statics.USER_DATA must be non-null when the screen opens. The texts are set only in
        // onCreate, so later changes to the user data do not show here.
        binding.tvEmail.setText(Statics.USER_DATA.getEmail());
        binding.tvName.setText(Statics.USER_DATA.getName());

        binding.btnBack.setOnClickListener(onClickListener);
        binding.btnEdit.setOnClickListener(onClickListener);
        binding.btnPattern.setOnClickListener(onClickListener);
        binding.btnPassword.setOnClickListener(onClickListener);
        binding.btnLogout.setOnClickListener(onClickListener);
        binding.btnSignOut.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;

            switch (view.getId()){
                case R.id.btnBack:
                    finish();
                    break;

                case R.id.btnEdit:
                    intent = new Intent(UserInfoActivity.this, UserInfoEditActivity.class);
                    // Started for a result with request code 1001.
                    startActivityForResult(intent, 1001);
                    break;

                // This case has no break and falls through into btnPassword, so both buttons share
                // one branch and are told apart by view id.
                case R.id.btnPattern:

                case R.id.btnPassword:
                    // lock type 1 is handled by the pattern screen
                    if(Statics.USER_DATA.getLockType() == 1){
                        intent = new Intent(UserInfoActivity.this, PatternActivity.class);
                        // The type extra is 4 for the pattern button and 3 for the password
                        // button, with the same values for either target screen.
                        intent.putExtra("type", view.getId() == R.id.btnPattern ? 4 : 3);
                    } else{
                        // Any lock type other than 1 opens the password-entry screen.
                        intent = new Intent(UserInfoActivity.this, EnterPasswordActivity.class);
                        intent.putExtra("type", view.getId() == R.id.btnPattern ? 4 : 3);
                    }
                    startActivity(intent);
                    break;

                case R.id.btnLogout:
                    logout();
                    break;

                case R.id.btnSignOut:
                    signout();
                    break;
            }
        }
    };

    private void logout(){
        //로그아웃 하시겠습니까?
        if(dlgLogout == null) {
            // The dialog's right button confirms the action. Its click handler is attached only
            // when the dialog is first created.
            dlgLogout = new CustomDialog(this, 1);
            dlgLogout.setText("로그아웃 하시겠습니까?");
            dlgLogout.setButtonText("취소", "완료");
            dlgLogout.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dlgLogout.dismiss();
                    // The session is cleared before restarting, so the next screen sees no user.
                    Statics.USER_DATA = null;
                    Intent intent = new Intent(UserInfoActivity.this, IntroActivity.class);
                    // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so
                    // Back cannot return to signed-in screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        }
        dlgLogout.show();
    }

    private void signout(){
        //회원탈퇴 하시겠습니까?
        if(dlgSignout == null){
            dlgSignout = new CustomDialog(this, 1);
            dlgSignout.setText("회원탈퇴 하시겠습니까?");
            dlgSignout.setButtonText("취소", "완료");
            dlgSignout.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(apiService == null){
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        // Level NONE makes the interceptor log nothing.
                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                        httpClientBuilder.addInterceptor(loggingInterceptor);
                        // Uses API_BASE_URL as the base for the relative endpoint paths, and Gson
                        // to decode the BaseResponse body.
                        retrofit = new Retrofit.Builder()
                                .baseUrl(ApiService.API_BASE_URL)
                                .addConverterFactory(GsonConverterFactory.create())
                                .client(httpClientBuilder.build())
                                .build();
                        apiService =  retrofit.create(ApiService.class);
                    }
                    // enqueue sends the request in the background. On Android, Retrofit delivers
                    // the callbacks on the main thread, so the Toast and startActivity calls
                    // inside them are allowed.
                    apiService.signOut(""+Statics.USER_DATA.getIdx()).enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // A non-2xx reply does nothing visible. A 2xx reply always shows the
                            // server's message, and the app restarts only if isResult is true.
                            if(response.isSuccessful()){
                                Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                if(response.body().isResult()){
                                    Intent intent = new Intent(UserInfoActivity.this, IntroActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Called for network errors and for replies that cannot be converted.
                            Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
        dlgSignout.show();
    }

}
