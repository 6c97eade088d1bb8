/*
 * Collects a pattern by appending the tag of each tapped dot. On OK, the "type" extra decides what
 * happens. Type 0 saves the pattern as lock type 1 through Statics.setLock. Any other type checks
 * it against the stored secret and then continues, or switches into setting a new pattern.
 */
package kr.fenvolio.passphone;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import kr.fenvolio.passphone.databinding.ActivityPatternBinding;

public class PatternActivity extends AppCompatActivity {
    private ActivityPatternBinding binding;

    private int type;
    /**
     * The tags of the tapped dots in tap order; it is reset by clear().
     */
    private String pattern = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_pattern);

        // Type 0 is the default, so the screen starts in set-new-pattern mode.
        type = getIntent().getIntExtra("type", 0);
        if(type == 0) binding.tvTitle.setText("패턴 설정");

        binding.btnBack.setOnClickListener(onClickListener);
        binding.btnClear.setOnClickListener(onClickListener);
        binding.btnOk.setOnClickListener(onClickListener);
        binding.dot1.setOnClickListener(onClickListener);
        binding.dot2.setOnClickListener(onClickListener);
        binding.dot3.setOnClickListener(onClickListener);
        binding.dot4.setOnClickListener(onClickListener);
        binding.dot5.setOnClickListener(onClickListener);
        binding.dot6.setOnClickListener(onClickListener);
        binding.dot7.setOnClickListener(onClickListener);
        binding.dot8.setOnClickListener(onClickListener);
        binding.dot9.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.btnClear:
                    clear();
                    break;
                case R.id.btnOk:
                    // This is the length of the joined tag string, so it counts dots only if each
                    // tag is a single character.
                    if(pattern.length() < 4){
                        Toast.makeText(PatternActivity.this, "4개 이상의 점을 연결하세요.", Toast.LENGTH_SHORT).show();
                    }
                    else if(type == 0) Statics.setLock(PatternActivity.this, 1, pattern);
                    else check();
                    break;
                case R.id.dot1:
                case R.id.dot2:
                case R.id.dot3:
                case R.id.dot4:
                case R.id.dot5:
                case R.id.dot6:
                case R.id.dot7:
                case R.id.dot8:
                case R.id.dot9:
                    // A dot whose tag is already in the string is ignored, so each dot can be used
                    // once per pattern.
                    if(!pattern.contains((String)view.getTag())){
                        pattern += view.getTag();
                        binding.tvPattern.setText(pattern);
                    }
                    break;
            }
        }
    };

    private void clear(){
        pattern = "";
        binding.tvPattern.setText(pattern);
    }

    private void check(){
        // A wrong pattern shows a toast and clears the input; it can be retried without limit.
        if(!pattern.equals(Statics.USER_DATA.getPhonePassword())){
            Toast.makeText(this, "패턴이 일치하지 않습니다.", Toast.LENGTH_SHORT).show();
            clear();
            return;
        }

        // Type 4 first confirms the old pattern and then turns the screen into set mode (type 0),
        // so the next OK saves the new pattern through setLock.
        if(type == 4){
            type = 0;
            binding.tvTitle.setText("새 패턴 설정");
            clear();
            return;
        }

        Intent intent;
        // Type 3 goes on to PasswordActivity. Any other type picks MainActivity or PaymentActivity
        // by the payment value.
        if(type == 3){
            intent = new Intent(this, PasswordActivity.class);
            intent.putExtra("type", 3);
        }
        else if(Statics.USER_DATA.getPayment() == 1) intent = new Intent(this, MainActivity.class);
        else intent = new Intent(this, PaymentActivity.class);

        startActivity(intent);
        finish();
    }
}
