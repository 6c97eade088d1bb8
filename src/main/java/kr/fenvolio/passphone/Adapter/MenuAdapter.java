/*
 * Supplies a fixed two-level menu to an ExpandableListView: five group labels built in the
 * constructor, each paired by index with a list of child labels. Group rows get an icon chosen by
 * group position. Child rows show a label, plus a switch that appears only on the Bluetooth entry.
 * Toggling that switch opens a dialog that is created on first use and kept in dlgCode; its right
 * button opens a web page in a browser and then dismisses the dialog.
 */
package kr.fenvolio.passphone.Adapter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

import kr.fenvolio.passphone.CustomView.CustomDialog;
import kr.fenvolio.passphone.R;

public class MenuAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<String> group;
    /**
     * Indexed in step with group: child.get(k) holds the entries shown under group.get(k), so the
     * two lists must stay the same length.
     */
    private ArrayList<ArrayList<String>> child;
    private CustomDialog dlgCode;

    public MenuAdapter(Context context) {
        this.context = context;
        group = new ArrayList<>();
        child = new ArrayList<>();
        group.add("수신차단");
        group.add("차단해제");
        group.add("문자");
        group.add("그룹정보");
        group.add("설정");

        // One empty list per group must exist before the add calls below, since child.get(k) on a
        // missing index would throw.
        child.add(new ArrayList<String>());
        child.add(new ArrayList<String>());
        child.add(new ArrayList<String>());
        child.add(new ArrayList<String>());
        child.add(new ArrayList<String>());
        child.get(0).add("개별 선택 차단");
        child.get(0).add("연락처 외 모든 수신 차단");
        child.get(0).add("연락처 외 모든 수신 + 선택 연락처 차단");
        child.get(0).add("모든 수신 차단");
        child.get(0).add("차단된 부재중 목록");
        child.get(1).add("개별 차단 해제");
        child.get(1).add("연락처 외 모든 수신 차단 해제");
        child.get(1).add("모든 차단 설정 해제");
        child.get(1).add("모든 설정 초기화");
        child.get(2).add("문자보관함");
        child.get(2).add("차단된 문자보관함");
        child.get(3).add("신규 등록");
        child.get(3).add("그룹확인");
        child.get(3).add("그룹수정");
        child.get(4).add("개인정보 설정");
        child.get(4).add("업데이트 확인");
        child.get(4).add("웹사이트 방문");
        child.get(4).add("블루투스");
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return child.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return group.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return child.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Only the child index is returned, so children in different groups share ids such as 0,
        // and hasStableIds reports false.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.listitem_menu, viewGroup, false);
        }

        TextView tv = view.findViewById(R.id.name);
        ImageView img = view.findViewById(R.id.icon);

        String data = group.get(i);

        // Icons are chosen by group position, not by label, so reordering the group list also
        // requires changing these cases.
        switch(i) {
            case 0:
                img.setImageResource(R.drawable.ic_menu1);
                break;
            case 1:
                img.setImageResource(R.drawable.ic_menu2);
                break;
            case 2:
                img.setImageResource(R.drawable.ic_menu3);
                break;
            case 3:
                img.setImageResource(R.drawable.ic_menu4);
                break;
            case 4:
                img.setImageResource(R.drawable.ic_menu5);
                break;
        }

        tv.setText(data);

        return view;
    }

    @Override
    public View getChildView(int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.listitem_sub_menu, viewGroup, false);
        }

        TextView tv = view.findViewById(R.id.name);
        Switch s = view.findViewById(R.id.btnSwitch);
        tv.setText(child.get(i).get(i1));
        // The Bluetooth entry is recognised by its label text after that text has been set, so
        // renaming the label in the constructor would stop the switch from appearing.
        if (tv.getText().toString().equals("블루투스")) {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            s.setVisibility(View.VISIBLE);
            // getDefaultAdapter returns null when the device has no Bluetooth support; the label
            // is then replaced and the switch hidden.
            if (mBluetoothAdapter == null) {
                tv.setText("블루투스 지원 안 함");
                s.setVisibility(View.GONE);
                Log.i("DEBUG_TAG", "============블루투스지원안해요");
            } else {
                s.setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Any change of the switch, on or off, shows the same dialog, and
                                // the checked state itself is not read.
                                showDownloadDialog();
                            }
                        }
                );
            }

        } else {
            s.setVisibility(View.GONE);
        }

        return view;
    }

    private void showDownloadDialog() {
        View v;
        // The dialog is built only once, and later toggles just show the existing instance.
        if (dlgCode == null) {
            v = LayoutInflater.from(context).inflate(R.layout.dialog_textview, null, false);
            dlgCode = new CustomDialog(context, 1);
            dlgCode.setBody(v);
            dlgCode.setButtonText("취소", "확인");
            dlgCode.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://download.example/api/download.html"));
                    context.startActivity(intent);
                    // The dialog to close is taken from the clicked view's tag rather than from
                    // dlgCode.
                    CustomDialog dlg = (CustomDialog) view.getTag();
                    dlg.dismiss();
                }
            });
        }

        dlgCode.show();
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // True for any group with children, and every group built in the constructor has at least
        // two.
        return child.get(i).size() > 0;
    }
}
