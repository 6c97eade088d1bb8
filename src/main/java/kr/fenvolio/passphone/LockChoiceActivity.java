/*
 * Lets the user pick a password or a pattern lock. It opens the matching setup screen with type 0
 * and waits for its result. On RESULT_OK it continues to MainActivity when the stored user's
 * payment value is 1, and to PaymentActivity otherwise.
 */
package kr.fenvolio.passphone;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import kr.fenvolio.passphone.databinding.ActivityLockChoiceBinding;

public class LockChoiceActivity extends AppCompatActivity{
    private ActivityLockChoiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_choice);

        binding.btnPassword.setOnClickListener(onClickListener);
        binding.btnPattern.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.btnPassword:{
                    Intent intent = new Intent(LockChoiceActivity.this, PasswordActivity.class);
                    intent.putExtra("type", 0);
                    // Both buttons use request code 1000, so their results are handled the same
                    // way.
                    startActivityForResult(intent, 1000);
                }
                break;
                case R.id.btnPattern:{
                    Intent intent = new Intent(LockChoiceActivity.this, PatternActivity.class);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1000);
                }
                break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1000){
            // A cancelled setup leaves the user on this screen to choose again.
            if(resultCode == RESULT_OK){
                Intent intent = null;

                // Reads Statics.USER_DATA, which must already be set, for example by IntroActivity
                // or JoinActivity. Only a payment value of exactly 1 skips the payment screen.
                if(Statics.USER_DATA.getPayment() == 1) intent = new Intent(LockChoiceActivity.this, MainActivity.class);
                else intent = new Intent(LockChoiceActivity.this, PaymentActivity.class);

                startActivity(intent);
                // Finishing keeps back navigation from returning to the lock choice.
                finish();
            }
        }
    }
}
