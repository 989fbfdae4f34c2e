/*
 * Shows a bottom sheet with an author's nick and audio id, three action rows and a close button.
 * The constructor inflates the layout, looks up every view and sends all four clicks to onClick.
 * onClick turns each action row into an index passed to the caller's OnCallBackListener. setInfo
 * fills the two text fields at any time after construction.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlelin.wtch.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.joanzapata.iconify.widget.IconTextView;

public class AuthorMoreDialog extends BottomSheetDialog implements View.OnClickListener {

    private static final String TAG = "MyPushDialog";
    private LinearLayout mShare, mTalk, mBlack;
    private IconTextView mCloseBtn;
    private TextView mNickText, mAudioNumberText;
    /**
     * onClick calls this without a null check, so the constructor's listener argument must not be
     * null for taps on the three action rows.
     */
    private OnCallBackListener onCallBackListener;

    public AuthorMoreDialog(Context context, OnCallBackListener onCallBackListener) {
        super(context);
        setContentView(R.layout.author_more_dialog);
        mShare = findViewById(R.id.m_share_item);
        mTalk = findViewById(R.id.m_talk_item);
        mBlack = findViewById(R.id.m_black_item);
        mCloseBtn = findViewById(R.id.m_close_btn);
        mNickText = findViewById(R.id.m_author_name_text);
        mAudioNumberText = findViewById(R.id.m_audio_number_text);

        mShare.setOnClickListener(this);
        mTalk.setOnClickListener(this);
        mBlack.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
        this.onCallBackListener = onCallBackListener;

        ButterKnife.bind(this);
    }

    /**
     * Shows both values as given, with no formatting.
     */
    public void setInfo(String nick, String audio_id) {
        mNickText.setText(nick);
        mAudioNumberText.setText(audio_id);
    }

    @Override
    public void onClick(View view) {
        // Share maps to 0, talk to 1 and the black row to 2. Only share dismisses before its
        // callback; talk and black leave the sheet open, so the listener decides whether to close
        // it.
        switch (view.getId()) {
            case R.id.m_share_item:
                dismiss();
                onCallBackListener.success(0);
                break;
            case R.id.m_talk_item:
                onCallBackListener.success(1);
                break;
            case R.id.m_black_item:
                onCallBackListener.success(2);
                break;
            case R.id.m_close_btn:
                dismiss();
                break;
        }
    }

    /**
     * Receives the index of the tapped row, 0, 1 or 2, as set in onClick.
     */
    public interface OnCallBackListener {
        void success(int loc);
    }
}
