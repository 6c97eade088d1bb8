/*
 * Shows a screen with a back button and an edit button. Edit shows a confirmation toast and closes
 * the screen, returning to whichever activity started it.
 */
package kr.fenvolio.passphone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import kr.fenvolio.passphone.databinding.ActivityUserInfoEditBinding;

public class UserInfoEditActivity extends AppCompatActivity {

    private ActivityUserInfoEditBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info_edit);

        binding.btnBack.setOnClickListener(onClickListener);
        binding.btnEdit.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.btnBack:
                    finish();
                    break;

                case R.id.btnEdit:
                    edit();
                    break;
            }
        }
    };

    /**
     * finish is called without setResult, so a caller that used startActivityForResult receives
     * RESULT_CANCELED. The toast stays visible after the activity closes.
     */
    private void edit(){
        //수정되었습니다.
        Toast.makeText(this, "수정되었습니다.", Toast.LENGTH_SHORT).show();
        finish();
    }
}
