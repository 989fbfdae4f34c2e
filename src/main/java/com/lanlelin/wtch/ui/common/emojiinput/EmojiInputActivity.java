/*
 * A text-entry screen that is opened for a result. It reads the "input", "placeholder" and
 * "btnText" extras, shows them, and hands back the current text under the "input" extra. The
 * submit button returns RESULT_OK. Tapping the background or pressing back returns RESULT_CANCELED
 * but still carries the text, so the caller can keep a draft. The private helpers switch between
 * an emoji panel and the soft keyboard by changing the window's soft-input mode. Both open and
 * close use a fade transition.
 */
package com.lanlelin.wtch.ui.common.emojiinput;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.ui.base.QuickActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;

public class EmojiInputActivity extends MVVMActivity<EmojiInputViewModel> {
    @BindView(R.id.m_input)
    EditText mInput;

    @BindView(R.id.m_submit_btn)
    TextView mSubmitBtn;

    @BindView(R.id.m_emoji)
    FrameLayout mEmoji;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        Intent intent = getIntent();
        // Any missing extra comes back as null, which leaves the text, hint or button label empty.
        String input = intent.getStringExtra("input");
        String placeholder = intent.getStringExtra("placeholder");
        String btnText = intent.getStringExtra("btnText");
        mInput.setText(input);
        mInput.setHint(placeholder);
        mSubmitBtn.setText(btnText);
        mInput.requestFocus();

        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @OnClick({R.id.m_bg, R.id.m_submit_btn})
    public void click(View view) {
        // The text is read before the switch so that both the cancel path and the submit path
        // return it.
        String input = mInput.getText().toString();
        Intent data = new Intent();
        data.putExtra("input", input);

        switch (view.getId()) {
            case R.id.m_bg: {
                setResult(RESULT_CANCELED, data);
                finish();
                break;
            }
            case R.id.m_submit_btn: {
                setResult(RESULT_OK, data);
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        String input = mInput.getText().toString();
        Intent data = new Intent();
        data.putExtra("input", input);
        setResult(RESULT_CANCELED, data);
        finish();
        super.onBackPressed();
    }

    private void hideEmoji() {
        // ADJUST_RESIZE shrinks the layout above the keyboard while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mEmoji.setVisibility(View.GONE);
        mInput.requestFocus();
        KeyboardUtils.showSoftInput(mInput);
    }

    private void showEmoji() {
        // ADJUST_PAN keeps the window from being resized while the emoji panel takes the
        // keyboard's place. The panel is shown before the keyboard is hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mEmoji.setVisibility(View.VISIBLE);
        KeyboardUtils.hideSoftInput(mInput);
    }

    /**
     * FADE takes effect because toggleOverridePendingTransition below returns true.
     */
    @Override
    protected QuickActivity.TransitionMode getOverridePendingTransitionMode() {
        return QuickActivity.TransitionMode.FADE;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_emoji_input;
    }
}
