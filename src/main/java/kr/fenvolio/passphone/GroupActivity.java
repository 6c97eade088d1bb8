/*
 * Lists the user's groups from the server and acts on a tap according to the "mode" extra. In edit
 * mode a tap opens a dialog for renaming the group. In any other mode it opens GroupMemberActivity
 * with the group's index and name. A successful rename closes the dialog and calls getGroup()
 * again, which replaces the adapter and the click listener with fresh ones.
 */
package kr.fenvolio.passphone;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.fenvolio.passphone.Adapter.GroupAdapter;
import kr.fenvolio.passphone.CustomView.CustomDialog;
import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.Data.GroupData;
import kr.fenvolio.passphone.databinding.ActivityGroupBinding;
import kr.fenvolio.passphone.databinding.DialogEdittextBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupActivity extends AppCompatActivity {

    private ActivityGroupBinding binding;

    private String mode;
    private GroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group);

        // The "mode" extra chooses both the title and what a tap does; only the exact value "edit"
        // enables renaming.
        mode = getIntent().getStringExtra("mode");
        binding.tvTitle.setText(mode.equals("edit") ? "그룹수정" : "그룹확인");

        binding.btnBack.setOnClickListener(onClickListener);

        getGroup();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.btnBack:
                    finish();
                    break;
            }
        }
    };

    /**
     * Fetches the groups for Statics.USER_DATA's idx. Each successful reply builds a new adapter
     * and listener, so calling this again fully refreshes the list.
     */
    private void getGroup() {
        Statics.api().getGroup(Statics.USER_DATA.getIdx()).enqueue(new Callback<List<GroupData>>() {
            @Override
            public void onResponse(Call<List<GroupData>> call, Response<List<GroupData>> response) {
                if(response.isSuccessful()) {
                    ArrayList<GroupData> arrGroup;
                    // A null body becomes an empty list, so the list still shows with no rows.
                    if(response.body() != null) {
                        arrGroup = new ArrayList<>(response.body());
                    } else {
                        arrGroup = new ArrayList<>();
                    }

                    adapter = new GroupAdapter(arrGroup, GroupActivity.this);
                    binding.lvGroup.setAdapter(adapter);
                    binding.lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            GroupData mData = (GroupData) adapter.getItem(position);

                            // mode is read when the tap happens, using the value stored in
                            // onCreate.
                            if(mode.equals("edit")) {
                                showEditDialog(mData);
                            } else {
                                Intent intent = new Intent(GroupActivity.this, GroupMemberActivity.class);
                                intent.putExtra("groupIdx", mData.getIdx());
                                intent.putExtra("groupName", mData.getName());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<GroupData>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showEditDialog(final GroupData mData) {
        // Inflated with no parent, because CustomDialog.setBody attaches it to the dialog's body
        // frame.
        final DialogEdittextBinding dBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_edittext, null, false);
        dBinding.etName.setText(mData.getName());

        // The dialog's right button carries the dialog itself as its tag, set by CustomDialog's
        // constructor.
        CustomDialog dialog = new CustomDialog(this, 1);
        dialog.setBody(dBinding.getRoot());
        dialog.setButtonText("취소", "수정");
        dialog.setButtonROnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Sends the field's text as it is when the button is pressed.
                Statics.api().editGroupName(mData.getIdx(), dBinding.etName.getText().toString()).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // On success the dialog is dismissed through the button's tag, then the
                        // list is fetched again so the new name shows. On failure the dialog stays
                        // open.
                        if(response.isSuccessful()) {
                            Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            ((CustomDialog) view.getTag()).dismiss();
                            getGroup();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        dialog.show();
    }
}
