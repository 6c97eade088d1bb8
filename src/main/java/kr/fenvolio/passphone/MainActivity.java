/*
 * Runs the main screen of a phone-dialer and call-blocking app: a three-tab host (contacts, dial
 * pad, history), a right-side navigation drawer whose expandable menu routes to other activities
 * or confirmation dialogs, and a settings button with a context menu. onCreate builds the Retrofit
 * ApiService, binds the layout, then sets up the drawer and tabs; the drawer setup needs the
 * toolbar and binding to exist first. Each blocking dialog sends a request with the user index
 * from Statics.USER_DATA and, on a positive server result, mirrors the new state into the
 * "blockUnknownCallers" and "blockAll" ints of the private "pref" SharedPreferences file. Every
 * resume checks whether this app is the system default dialer and, if it is not, sends the user
 * through DefaultDialerActivity and then the system's change-default-dialer screen.
 */
package kr.fenvolio.passphone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telecom.TelecomManager;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.fenvolio.passphone.API.ApiService;
import kr.fenvolio.passphone.Adapter.MenuAdapter;
import kr.fenvolio.passphone.CustomView.CustomDialog;
import kr.fenvolio.passphone.CustomView.Tab;
import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.Fragment.ContactsFragment;
import kr.fenvolio.passphone.Fragment.DialFragment;
import kr.fenvolio.passphone.Fragment.HistoryFragment;
import kr.fenvolio.passphone.databinding.ActivityMainBinding;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity {
    /**
     * Each dialog is built lazily the first time its show method runs and is then reused, so its
     * texts and listeners are set only once; recreate() gives a fresh activity whose fields start
     * as null again.
     */
    private CustomDialog dlgReset, dlgExit, dlgCode, dlgBlockAll, dlgBlockAllExceptContacts, dlgBlockAllSelect, dlgUnblockAll, dlgUnblockExceptContacts;
    private Retrofit retrofit;
    /**
     * Used as the item id of the single context-menu entry, not as a request code for
     * startActivityForResult.
     */
    private static final int REQUEST_ID = 1;
    /**
     * Request code that onActivityResult matches to know it is returning from
     * DefaultDialerActivity.
     */
    private static final int REQUEST_DEFAULT_DIALER = 1000;
    private ApiService apiService;
    private ActivityMainBinding binding;
    private Toolbar toolbar;
    private ImageButton btnSetting;
    private FragmentTabHost mTabHost;
    /**
     * Holds the tab descriptors in the order they are added, so index 0 is contacts, 1 is dial and
     * 2 is history for setCurrentTab.
     */
    private List<Tab> mTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // The interceptor is attached but at Level.NONE it logs nothing; raising the level (for
        // example to BODY) turns on request and response logging with no other change.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);

        // The Retrofit instance is used only to create apiService below; Gson converts the JSON
        // bodies into BaseResponse objects.
        retrofit = new Retrofit
                .Builder()
                .baseUrl(ApiService.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build();

        apiService = retrofit.create(ApiService.class);
        // The binding must exist before initNavigationDrawer, which reads the drawer, navigation
        // view, buttons and list through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        toolbar = findViewById(R.id.custom_tool_bar);
        // The toolbar has to be assigned here because initNavigationDrawer looks up the
        // drawer-open button inside it.
        setSupportActionBar(toolbar);
        btnSetting = findViewById(R.id.setting);

        initNavigationDrawer();

        initTabHost();

        // Registering the settings button lets openContextMenu in onClickImageButtonSetting show
        // the menu built in onCreateContextMenu.
        registerForContextMenu(btnSetting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this on every resume, not once in onCreate, means the prompt comes back each
        // time the activity returns while another package is the default dialer.
        offerReplacingDefaultDialer();
    }

    private void offerReplacingDefaultDialer() {
        // getDefaultDialerPackage can return null when no default is set; calling equals on our
        // own package name keeps that case from throwing and treats it as "not default", so the
        // prompt is shown.
        if (!getPackageName().equals(getSystemService(TelecomManager.class).getDefaultDialerPackage())) {
            Intent intent = new Intent(MainActivity.this, DefaultDialerActivity.class);
            startActivityForResult(intent, REQUEST_DEFAULT_DIALER);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Adds one item in group 0 with id REQUEST_ID and order 100; onContextItemSelected matches
        // on that same id.
        menu.add(0, REQUEST_ID, 100, "연락처 숨김 해제");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // Opens HideContactsActivity in "hide" mode; the drawer's individual-unblock entry
            // opens the same activity with "block" instead.
            case REQUEST_ID:
                Intent intent = new Intent(MainActivity.this, HideContactsActivity.class);
                intent.putExtra("type", "hide");
                startActivity(intent);
                return true;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The resultCode is not checked, so the system change-default-dialer screen opens whatever
        // DefaultDialerActivity returned, asking the system to make this package the default.
        if (requestCode == REQUEST_DEFAULT_DIALER) {
            final Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The exit confirmation is built once; the left button ("no") has no listener set here, so
        // what it does is left to CustomDialog.
        if(dlgExit == null) {
            dlgExit = new CustomDialog(this, 1);
            dlgExit.setText("종료하시겠습니까?");
            dlgExit.setButtonText("아니오", "예");
            dlgExit.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls the superclass back handling directly so the activity finishes instead
                    // of re-entering this override and showing the dialog again.
                    MainActivity.super.onBackPressed();
                }
            });
        }
        dlgExit.show();
    }

    /**
     * Shared by the four drawer footer buttons and dispatched on view id; close collapses the
     * drawer, and the three social buttons only show a toast naming the service.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnClose:
                    binding.drawer.closeDrawers();
                    break;
                case R.id.btnFacebook:
                    Toast.makeText(getApplicationContext(), "페이스북", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.btnInsta:
                    Toast.makeText(getApplicationContext(), "인스타그램", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.btnKakao:
                    Toast.makeText(getApplicationContext(), "카카오스토리", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Opens the context menu for the clicked view, which for the registered settings button shows
     * the single unhide-contacts item.
     */
    public void onClickImageButtonSetting(View v){
        openContextMenu(v);
    }

    public void initNavigationDrawer() {
        binding.naviView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                binding.drawer.closeDrawers();
                return true;
            }
        });

        binding.btnClose.setOnClickListener(onClickListener);
        binding.btnFacebook.setOnClickListener(onClickListener);
        binding.btnKakao.setOnClickListener(onClickListener);
        binding.btnInsta.setOnClickListener(onClickListener);

        // The adapter supplies the menu labels; the child click handler below routes purely on
        // those label strings, so any label changed in MenuAdapter must be changed here too or
        // that entry falls into the final else.
        final MenuAdapter adapter = new MenuAdapter(this);
        binding.lvMenu.setAdapter(adapter);

        // ExpandableListView Group 클릭 이벤트
        binding.lvMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView exListView, View view, int groupPos, long l) {
                // 그룹 클릭은 기본 동작(펼침/접힘)을 그대로 둔다.
                return false;
            }
        });

        // ExpandableListView Child 클릭 이벤트
        binding.lvMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView exListView, View view, int groupPos, int childPos, long l) {

                // 선택된 메뉴 항목에 따라 다이얼로그나 화면을 열고 드로어 닫음
                int groupCount = adapter.getChildrenCount(groupPos);
                // Despite its name, groupCount is the number of children in the clicked group; a
                // group with no children skips routing.
                if (groupCount > 0) {
                    // getChild returns Object, so the cast assumes MenuAdapter stores child labels
                    // as Strings.
                    String selectedString = (String) adapter.getChild(groupPos, childPos);

                    // Stays null for entries that only open a dialog, so the check before
                    // startActivity skips launching anything for them.
                    Intent intent = null;
                    if (selectedString.equals("신규 등록")) {
                        showDownloadDialog();
                    } else if (selectedString.equals("개별 선택 차단")) {
                        intent = new Intent(MainActivity.this, BlockSelectActivity.class);
                        // BlockSelectActivity receives the menu label itself as its "type"; the
                        // combined-block dialog later passes a different label to the same
                        // activity.
                        intent.putExtra("type", selectedString);
                    } else if (selectedString.equals("연락처 외 모든 수신 차단")) {
                        showBlockAllExceptContactsDialog();
                    } else if (selectedString.equals("모든 수신 차단")) {
                        showBlockAllDialog();
                    } else if (selectedString.equals("연락처 외 모든 수신 + 선택 연락처 차단")) {
                        showBlockAllSelectDialog();
                    } else if (selectedString.equals("차단된 부재중 목록")) {
                        intent = new Intent(MainActivity.this, HideHistoryActivity.class);
                    } else if (selectedString.equals("개별 차단 해제")) {
                        intent = new Intent(MainActivity.this, HideContactsActivity.class);
                        intent.putExtra("type", "block");
                    } else if (selectedString.equals("연락처 외 모든 수신 차단 해제")) {
                        showUnblockExceptContactsDialog();
                    } else if (selectedString.equals("모든 차단 설정 해제")) {
                        showUnblockAllDialog();
                    } else if (selectedString.equals("모든 설정 초기화")) {
                        showResetDialog();
                    } else if (selectedString.equals("문자보관함")) {
                        intent = new Intent(MainActivity.this, MessageActivity.class);
                    } else if (selectedString.equals("차단된 문자보관함")) {
                        showDownloadDialog();
                    } else if (selectedString.equals("그룹확인")) {
                        intent = new Intent(MainActivity.this, GroupActivity.class);
                        intent.putExtra("mode", "check");
                    } else if (selectedString.equals("그룹수정")) {
                        intent = new Intent(MainActivity.this, GroupActivity.class);
                        intent.putExtra("mode", "edit");
                    } else if (selectedString.equals("개인정보 설정")) {
                        intent = new Intent(MainActivity.this, UserInfoActivity.class);
                    } else if (selectedString.equals("업데이트 확인")) {
                        intent = new Intent(MainActivity.this, SettingsActivity.class);
                        // SettingsActivity gets an int "type" (1000 here, 1001 for the website
                        // entry), unlike the String "type" extras passed to the other activities.
                        intent.putExtra("type", 1000);
                    } else if (selectedString.equals("웹사이트 방문")) {
                        intent = new Intent(MainActivity.this, SettingsActivity.class);
                        intent.putExtra("type", 1001);
                    } else if (selectedString.equals("블루투스")) {
                        showDownloadDialog();
                    } else {
                        // An unknown label returns before closing the drawer, so the drawer stays
                        // open and nothing is launched.
                        return false;
                    }
                    // The drawer is closed before the activity starts or right after the dialog
                    // was shown, so a dialog appears over the closing drawer.
                    binding.drawer.closeDrawers();
                    if (intent != null) startActivity(intent);
                }
                // Returning false lets the list keep its default child-click handling even after
                // the entry was acted on.
                return false;
            }
        });

        toolbar.findViewById(R.id.naviOpen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer from the right edge, matching the Gravity.RIGHT used here
                // rather than the start side.
                binding.drawer.openDrawer(Gravity.RIGHT);
            }
        });
    }

    private void showDownloadDialog() {
        if (dlgCode == null) {
            // The body view is inflated without a parent, so its root layout params come from
            // CustomDialog.setBody rather than from a container.
            View bodyView = getLayoutInflater().inflate(R.layout.dialog_textview, null, false);
            dlgCode = new CustomDialog(this, 1);
            dlgCode.setBody(bodyView);
            dlgCode.setButtonText("취소", "확인");
            // The confirm button opens the download page in whatever app handles ACTION_VIEW for
            // that http link, then dismisses the dialog it finds in the clicked view's tag.
            dlgCode.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://download-host.example/api/download.html"));
                    startActivity(intent);
                    ((CustomDialog) view.getTag()).dismiss();
                }
            });
        }
        dlgCode.show();
    }

    public void initTabHost() {
        mTabHost = findViewById(android.R.id.tabhost);
        // The fragment_content container is where FragmentTabHost swaps in the fragment of the
        // selected tab.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fragment_content);
        // Capacity 3 matches the three tabs added right after.
        mTab = new ArrayList<>(3);
        mTab.add(new Tab(R.string.tab_menu1,R.drawable.ic_mnb_call,ContactsFragment.class, false));
        mTab.add(new Tab(R.string.tab_menu2,R.drawable.ic_mnb_dial,DialFragment.class, false));
        mTab.add(new Tab(R.string.tab_menu3,R.drawable.ic_mnb_ht,HistoryFragment.class, false));

        for (Tab tab : mTab) {
            // Each tab gets an empty Bundle, so its fragment starts with no arguments.
            Bundle bundle = new Bundle();
            // The tab tag is the localized title string, so two tabs with the same title would
            // share a tag.
            TabHost.TabSpec spec = mTabHost.newTabSpec(getString(tab.getTitle()));
            spec.setIndicator(buildIndicator(tab));
            mTabHost.addTab(spec, tab.getFragment(), bundle);
        }
        // Dividers go only between tabs, with 10 px padding at their ends.
        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mTabHost.getTabWidget().setDividerPadding(10);
        mTabHost.setCurrentTab(0);
    }

    /**
     * Switches to the tab at index in mTab order (0 to 2).
     */
    public void setCurrentTab(int index){
        mTabHost.setCurrentTab(index);
    }

    private View buildIndicator(Tab tab) {
        // Inflating with a null root drops the layout params of view_tabhost's root, so the tab
        // widget sizes the indicator itself.
        final View view = LayoutInflater.from(this).inflate(R.layout.view_tabhost, null);
        // Adds 20 px above and below the icon and text inside each tab.
        view.setPadding(0,20,0,20);
        ImageView iv = view.findViewById(R.id.iv_tab_main);
        TextView tv = view.findViewById(R.id.tv_tab_main);
        // Shrinks the icon to 90 percent around its center; the scale is visual only and does not
        // change the measured size.
        iv.setScaleX(0.9f);
        iv.setScaleY(0.9f);

        // The icon is set as the ImageView background, so it stretches to the view's bounds
        // instead of being scaled like a src image.
        iv.setBackgroundResource(tab.getIcon());
        tv.setText(tab.getTitle());
        return view;
    }

    // 연락처 외 모든 수신 차단
    private void showBlockAllExceptContactsDialog() {
        if (dlgBlockAllExceptContacts == null) {
            dlgBlockAllExceptContacts = new CustomDialog(this, 1);
            dlgBlockAllExceptContacts.setTitle("연락처 외 모든 수신차단");
            dlgBlockAllExceptContacts.setText("연락처 외 모든 수신을 차단하시겠습니까?");
            dlgBlockAllExceptContacts.setButtonText("취소", "차단하기");
            // Confirming sends value 1 for unknown callers; the dialog closes only after an HTTP
            // success, while a network failure shows a toast and leaves it open so the user can
            // retry.
            dlgBlockAllExceptContacts.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // A non-2xx HTTP response does nothing visible: no toast, no
                            // preference change, and the dialog stays open.
                            if (response.isSuccessful()) {
                                BaseResponse res = response.body();
                                // Only a true result from the server updates the local flag,
                                // keeping "pref" in line with the server-side state.
                                if (res.isResult()) {
                                    // apply() writes asynchronously, so the stored 1 is visible in
                                    // memory at once but reaches disk later.
                                    SharedPreferences.Editor pref = getSharedPreferences("pref", AppCompatActivity.MODE_PRIVATE).edit();
                                    pref.putInt("blockUnknownCallers", 1);
                                    pref.apply();

                                    Toast.makeText(MainActivity.this, "연락처 외 모든 수신을 차단하였습니다.", Toast.LENGTH_SHORT).show();
                                }
                                ((CustomDialog) v.getTag()).dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            Toast.makeText(MainActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    };
                    // The second argument 1 turns blocking of unknown callers on; the unblock
                    // dialog sends 0 through the same call.
                    apiService.setBlockUnknownCallers(Statics.USER_DATA.getIdx(), 1).enqueue(callback);
                }
            });
        }
        dlgBlockAllExceptContacts.show();
    }

    // 모든 수신 차단
    private void showBlockAllDialog() {
        if (dlgBlockAll == null) {
            dlgBlockAll = new CustomDialog(this, 1);
            dlgBlockAll.setTitle("모든 수신차단");
            dlgBlockAll.setText("모든 수신을 차단하시겠습니까?\n(주의! 모든 전화를 받을 수 없습니다.)");
            dlgBlockAll.setButtonText("취소", "차단하기");
            dlgBlockAll.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                BaseResponse res = response.body();
                                if (res.isResult()) {
                                    SharedPreferences.Editor pref = getSharedPreferences("pref", AppCompatActivity.MODE_PRIVATE).edit();
                                    pref.putInt("blockAll", 1);
                                    pref.apply();

                                    Toast.makeText(MainActivity.this, "모든 수신을 차단하였습니다.", Toast.LENGTH_SHORT).show();
                                }
                                ((CustomDialog) v.getTag()).dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            Toast.makeText(MainActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    };
                    // Sends 1 through setBlockAll; the matching local "blockAll" flag is set to 1
                    // only after the server confirms.
                    apiService.setBlockAll(Statics.USER_DATA.getIdx(),1).enqueue(callback);
                }
            });
        }
        dlgBlockAll.show();
    }

    // 연락처 외 모든 수신 + 선택 연락처 차단
    private void showBlockAllSelectDialog() {
        if (dlgBlockAllSelect == null) {
            dlgBlockAllSelect = new CustomDialog(this, 1);
            dlgBlockAllSelect.setTitle("연락처 외 모든 수신차단 + 선택연락처");
            dlgBlockAllSelect.setText("연락처 외 모든 수신 + 선택연락처를 차단하시겠습니까?");
            dlgBlockAllSelect.setButtonText("취소", "차단하기");
            dlgBlockAllSelect.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This option sends no request itself; it opens BlockSelectActivity with the
                    // combined-option label as "type", and that screen handles the contact
                    // selection.
                    Intent intent = new Intent(MainActivity.this, BlockSelectActivity.class);
                    intent.putExtra("type", "연락처 외 모든 수신 + 선택 연락처 차단");
                    startActivity(intent);
                    ((CustomDialog) view.getTag()).dismiss();
                }
            });
        }
        dlgBlockAllSelect.show();
    }

    // 모든 차단 설정 해제
    private void showUnblockAllDialog() {
        if (dlgUnblockAll == null) {
            dlgUnblockAll = new CustomDialog(this, 1);
            dlgUnblockAll.setTitle("모든 차단 설정 해제");
            dlgUnblockAll.setText("차단 설정된 모든 연락처를 해제합니다.\n(그룹설정은 유지됩니다.)");
            dlgUnblockAll.setButtonText("취소", "차단해제");
            dlgUnblockAll.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                BaseResponse res = response.body();
                                // On success both local flags are cleared and the activity is
                                // recreated so the tabs and drawer rebuild from the new state.
                                if (res.isResult()) {
                                    SharedPreferences.Editor pref = getSharedPreferences("pref", AppCompatActivity.MODE_PRIVATE).edit();
                                    pref.putInt("blockUnknownCallers", 0);
                                    pref.putInt("blockAll", 0);
                                    pref.apply();
                                    recreate();
                                }
                                // The server's own message is shown whether the result is true or
                                // false, unlike the block dialogs, which toast a fixed text only
                                // on success.
                                Toast.makeText(MainActivity.this, res.getMsg(), Toast.LENGTH_SHORT).show();
                                ((CustomDialog) v.getTag()).dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            Toast.makeText(MainActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    };
                    // setUnblockAll takes just the user index; no on/off value is sent.
                    apiService.setUnblockAll(Statics.USER_DATA.getIdx()).enqueue(callback);
                }
            });
        }
        dlgUnblockAll.show();
    }

    // 모든 설정 초기화
    private void showResetDialog() {
        if (dlgReset == null) {
            dlgReset = new CustomDialog(this, 1);
            dlgReset.setTitle("모든 차단 설정 해제");
            dlgReset.setText("설정된 차단 연락처와 그룹설정 등\n모든 설정을 초기화 합니다.");
            dlgReset.setButtonText("취소", "확인");
            dlgReset.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                BaseResponse res = response.body();
                                // The reset clears the same two local flags as unblock-all and
                                // recreates the activity, while the server call is the broader
                                // reset.
                                if (res.isResult()) {
                                    SharedPreferences.Editor pref = getSharedPreferences("pref", AppCompatActivity.MODE_PRIVATE).edit();
                                    pref.putInt("blockUnknownCallers", 0);
                                    pref.putInt("blockAll", 0);
                                    pref.apply();
                                    recreate();
                                }
                                Toast.makeText(MainActivity.this, res.getMsg(), Toast.LENGTH_SHORT).show();
                                ((CustomDialog) v.getTag()).dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            Toast.makeText(MainActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    };
                    // reset takes just the user index; its message is shown as a toast after the
                    // response.
                    apiService.reset(Statics.USER_DATA.getIdx()).enqueue(callback);
                }
            });
        }
        dlgReset.show();
    }

    // 연락처 외 모든 수신 차단 해제
    private void showUnblockExceptContactsDialog() {
        if (dlgUnblockExceptContacts == null) {
            dlgUnblockExceptContacts = new CustomDialog(this, 1);
            dlgUnblockExceptContacts.setTitle("연락처 외 모든 수신차단 해제");
            dlgUnblockExceptContacts.setText("연락처 외 모든 수신을 차단해제 하시겠습니까?");
            dlgUnblockExceptContacts.setButtonText("취소", "차단해제");
            dlgUnblockExceptContacts.setButtonROnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                BaseResponse res = response.body();
                                // On success both local flags are set to 0, including "blockAll",
                                // even though the request only sends 0 for unknown callers.
                                if (res.isResult()) {
                                    SharedPreferences.Editor pref = getSharedPreferences("pref", AppCompatActivity.MODE_PRIVATE).edit();
                                    pref.putInt("blockUnknownCallers", 0);
                                    pref.putInt("blockAll", 0);
                                    pref.apply();

                                    Toast.makeText(MainActivity.this, "연락처 외 모든 수신을 차단해제 하였습니다.", Toast.LENGTH_SHORT).show();
                                }
                                ((CustomDialog) v.getTag()).dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            Toast.makeText(MainActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    };
                    // Same endpoint as showBlockAllExceptContactsDialog but with 0, which turns
                    // blocking of unknown callers off.
                    apiService.setBlockUnknownCallers(Statics.USER_DATA.getIdx(), 0).enqueue(callback);
                }
            });
        }
        dlgUnblockExceptContacts.show();
    }
}
