/*
 * Asks for the stored password before continuing. An empty or wrong entry only shows a toast. A
 * match opens the next screen, chosen by the "type" extra and the payment state, and then closes
 * this one.
 */
package kr.fenvolio.passphone;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import kr.fenvolio.passphone.databinding.ActivityEnterPasswordBinding;

public class EnterPasswordActivity extends AppCompatActivity {
    private ActivityEnterPasswordBinding binding;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_password);

        // Defaults to 2 when no extra is given, and 2 falls through to the payment-based choice
        // below.
        type = getIntent().getIntExtra("type", 2);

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
                case R.id.btnOk:{
                    // Compares the text exactly, with no trimming, to the password in
                    // Statics.USER_DATA.
                    if(!binding.etPassword.getText().toString().equals(Statics.USER_DATA.getPhonePassword())){
                        Toast.makeText(EnterPasswordActivity.this, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    Intent intent;
                    // Type 3 opens PasswordActivity and type 4 opens PatternActivity with type 0.
                    // Any other type opens MainActivity when payment is 1, and PaymentActivity
                    // otherwise.
                    if(type == 3){
                        intent = new Intent(EnterPasswordActivity.this, PasswordActivity.class);
                        intent.putExtra("type", 3);
                    }
                    else if(type == 4){
                        intent = new Intent(EnterPasswordActivity.this, PatternActivity.class);
                        intent.putExtra("type", 0);
                    }
                    else if(Statics.USER_DATA.getPayment() == 1) intent = new Intent(EnterPasswordActivity.this, MainActivity.class);
                    else intent = new Intent(EnterPasswordActivity.this, PaymentActivity.class);

                    startActivity(intent);
                    finish();
                }
                break;
            }
        }
    };
}
