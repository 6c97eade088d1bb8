/*
 * Takes a password for the lock. An empty field only shows a toast. Any non-empty text is handed
 * to Statics.setLock with lock type 0, which decides what happens next.
 */
package kr.fenvolio.passphone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import kr.fenvolio.passphone.databinding.ActivityPasswordBinding;

public class PasswordActivity extends AppCompatActivity {
    private ActivityPasswordBinding binding;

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
                    // Only emptiness is checked; there is no length or confirmation rule here.
                    if(binding.etPassword.getText().toString().length() == 0){
                        Toast.makeText(PasswordActivity.this, "비밀번호를 입력하세요.", Toast.LENGTH_SHORT).show();
                    }
                    else Statics.setLock(PasswordActivity.this, 0, binding.etPassword.getText().toString());
                    break;
            }
        }
    };
}
