/*
 * Edits one field of a user or class record, or simply hands it back, on a screen that shows one
 * of three inputs: free text, an area picked as three parts, or a birthday date. Launch extras
 * choose the input by filedType and the outcome by type. Saving reads the visible input and checks
 * it against an optional regex. It then updates the user, updates the class, or returns the value.
 * Server updates complete through getLiveDataUpdate, and on success the activity finishes with the
 * field name and new value as its result.
 */
package com.lanlelin.wtch.ui.common.edit;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyAreaPickerView;
import com.lanlelin.wtch.view.NavigationBar;

import java.util.Calendar;
import java.util.Locale;

public class EditActivity extends MVVMActivity<EditViewModel> {

    @BindView(R.id.m_container)
    LinearLayout mContainer;
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_input_panel)
    FrameLayout mInputPanel;
    @BindView(R.id.m_text_input)
    EditText mTextInput;
    @BindView(R.id.m_area_input)
    TextView mAreaInput;
    @BindView(R.id.m_birthday_input)
    TextView mBirthdayInput;
    @BindView(R.id.m_tips)
    TextView mTips;

    /**
     * val enters as the current value from the extras and is replaced by the input's text on save.
     * For a birthday it arrives as a timestamp string, with "0" meaning unset, but is saved and
     * returned as a yyyy-MM-dd string.
     */
    private String title;
    private String desc;
    private String regx;
    private String errorMsg;
    private String filed;
    private String val;
    private int filedType;
    private int type;
    private int id;
    private DatePickerDialog myDatePicker;
    private MyAreaPickerView myAreaPickerView;
    /**
     * Set only when the area picker returns. Otherwise excutUpdateUser rebuilds it by splitting
     * the shown text on "·".
     */
    private String[] mAreas;

    @OnClick({R.id.m_area_input, R.id.m_birthday_input})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_area_input:
                myAreaPickerView = new MyAreaPickerView(this, val, new MyAreaPickerView.OnCallBackListener() {
                    @Override
                    public void success(String[] as) {
                        mAreas = as;
                        // The callback indexes three entries, so the picker must deliver at least
                        // three parts. They are joined with the same "·" that is later used to
                        // split them apart.
                        mAreaInput.setText(as[0] + "·" + as[1] + "·" + as[2]);
                        myAreaPickerView.dismiss();
                        myAreaPickerView = null;
                    }
                });
                myAreaPickerView.show();
                break;
            case R.id.m_birthday_input:
                // The dialog defaults to today unless val holds a stored timestamp.
                Calendar cal = Calendar.getInstance(Locale.CHINA);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);
                // "0" marks no birthday. Any other val is read as a timestamp through
                // DateUtils.timestamp2string.
                if (!val.equals("0")) {
                    String birthday = DateUtils.timestamp2string(Integer.valueOf(val), "yyyy-MM-dd");
                    year = Integer.parseInt(DateUtils.getYear(birthday));//设置年
                    // getMonth is 1-based; the picker takes 0-based months
                    month = Integer.parseInt(DateUtils.getMonth(birthday)) - 1;//设置月
                    day = Integer.parseInt(DateUtils.getDate(birthday));//设置日
                }
                myDatePicker = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                                // Builds a zero-padded date because the picker's month is 0-based:
                                // y 1990, m 2, d 5 gives "1990-03-05".
                                String birthday = "";
                                birthday += y + "-";
                                birthday += StrUtils.padPre("" + (m + 1), 2, '0') + "-";
                                birthday += StrUtils.padPre("" + d, 2, '0');
                                mBirthdayInput.setText(birthday);
                            }
                        }, year, month, day);
                myDatePicker.setOwnerActivity(this);
                myDatePicker.create();
                myDatePicker.show();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected String getToolBarTitle() {
        return "";
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Defaults are id 0, type 1 (user update) and filedType 1 (text input). val, title and the
        // other strings are null when the extra is absent.
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 1);
        filed = intent.getStringExtra("filed");
        filedType = intent.getIntExtra("filedType", 1);
        val = intent.getStringExtra("val");

        title = intent.getStringExtra("title");
        desc = intent.getStringExtra("desc");
        regx = intent.getStringExtra("regx");
        errorMsg = intent.getStringExtra("errorMsg");

        mTips.setText(desc);

        // initInput reads filedType and val, so it must run after both are taken from the intent.
        initInput();

        // On success the result carries the same two extras as excutBack, so the caller can read
        // both paths alike.
        getViewModel().getLiveDataUpdate().observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                ToastUtils.showShort(R.string.modify_success);
                Intent updateIntent = new Intent();
                updateIntent.putExtra("filed", filed);
                updateIntent.putExtra("val", val);
                setResult(RESULT_OK, updateIntent);
                finish();
            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
        });


        navigationBar.setTitle(title);
        navigationBar.rightTabBar(true, R.drawable.ic_user_orange_save, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no regx, every value is accepted, including empty text. Otherwise the value
                // must match regx before any action runs.
                val = getVal();
                if (StrUtils.isNotBlank(regx)) {
                    if (RegexUtils.isMatch(regx, val)) {
                        excutAction();
                    } else {
                        ToastUtils.showShort(errorMsg);
                    }
                } else {
                    excutAction();
                }
            }
        });
    }

    private void initInput() {
        // A filedType other than 1 to 3 reveals no input here, and getVal then returns an empty
        // string.
        switch (filedType) {
            case 1:
                mTextInput.setText(val);
                mTextInput.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(mTextInput);
                break;
            case 2:
                mAreaInput.setText(val);
                mAreaInput.setVisibility(View.VISIBLE);
                break;
            case 3:
                // A birthday of "0" shows an empty field, which getVal returns as "" if saved
                // untouched.
                if (val.equals("0")) {
                    mBirthdayInput.setText("");
                } else {
                    mBirthdayInput.setText(DateUtils.timestamp2string(Integer.valueOf(val), "yyyy-MM-dd"));
                }
                mBirthdayInput.setVisibility(View.VISIBLE);
                break;
        }
    }

    private String getVal() {
        String vl = "";
        switch (filedType) {
            case 1:
                vl = mTextInput.getText().toString();
                break;
            case 2:
                vl = mAreaInput.getText().toString();
                break;
            case 3:
                vl = mBirthdayInput.getText().toString();
                break;
        }
        return vl;
    }

    private void excutAction() {
        // type selects the outcome: 1 updates the user, 2 updates the class identified by id, and
        // 3 only returns the value to the caller. Any other value does nothing.
        switch (type) {
            case 1:
                excutUpdateUser();
                break;
            case 2:
                excutUpdateClass();
                break;
            case 3:
                excutBack();
                break;
        }
    }

    private void excutBack() {
        Intent updateIntent = new Intent();
        updateIntent.putExtra("filed", filed);
        updateIntent.putExtra("val", val);
        setResult(RESULT_OK, updateIntent);
        finish();
    }

    private void excutUpdateUser() {
        switch (filedType) {
            case 1:
                getViewModel().userUpdate(filed, val);
                break;
            case 2:
                // If the area was not re-picked, the displayed text, for example "A·B·C", is split
                // back into its three parts.
                if (mAreas == null) {
                    mAreas = val.split("·");
                }
                getViewModel().userUpdateAreas(mAreas);
                break;
            case 3:
                // Converts the yyyy-MM-dd text back to an int timestamp, the same form val had on
                // entry.
                int birthday = DateUtils.string2timestamp(val);
                getViewModel().userUpdate(filed, birthday);
                break;
        }
    }

    private void excutUpdateClass() {
        getViewModel().classUpdate(id, filed, val);
    }
}
