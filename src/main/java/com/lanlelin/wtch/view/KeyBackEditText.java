/*
 * Takes the back key before the input method sees it and forwards it to the hosting activity's
 * back handling, so back goes to the activity rather than only closing the keyboard.
 */
package com.lanlelin.wtch.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyBackEditText extends AppCompatEditText {

    public KeyBackEditText(Context context) {
        super(context);
    }

    public KeyBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Both down and up return true, so the key is consumed. Only the up event calls
            // onBackPressed, once per press. The cast needs the view's context to be an Activity.
            if (event.getAction() == KeyEvent.ACTION_UP) ((Activity) getContext()).onBackPressed();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

}
