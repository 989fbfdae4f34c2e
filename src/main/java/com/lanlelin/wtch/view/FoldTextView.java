/*
 * Collapses a text view to three lines with a trailing ellipsis and lets a tap switch between that
 * and the full text.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Foldable text: past FOLD_LINES lines it folds, ending with an ellipsis; a tap unfolds or folds it.
 */
public class FoldTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;

    /**
     * Starts true to match the three-line limit set in the constructor; each click flips it.
     */
    private boolean folded = true;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLD_LINES);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folded = !folded;
                // Integer.MAX_VALUE lifts the line limit, so the ellipsis only appears while
                // folded.
                setMaxLines(folded ? FOLD_LINES : Integer.MAX_VALUE);
            }
        });
    }
}
