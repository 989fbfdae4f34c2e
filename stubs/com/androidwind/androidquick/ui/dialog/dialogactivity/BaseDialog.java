// Stand-in for AndroidQuick's BaseDialog (not served here): a Dialog showing a layout and handing its views to a listener.
package com.androidwind.androidquick.ui.dialog.dialogactivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.androidwind.androidquick.ui.dialog.ViewHolder;
import com.lanlelin.wtch.R;

/**
 * The layout is set when the dialog is created (by create() or the first show()); the convert
 * listener then fills it through a ViewHolder over the layout.
 */
public abstract class BaseDialog extends Dialog {

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseDialog dialog);
    }

    protected int layoutId;

    protected ViewConvertListener convertListener;

    public BaseDialog(Context context) {
        super(context, R.style.QuickDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        if (convertListener != null) {
            convertListener.convertView(new ViewHolder(getWindow().getDecorView()), this);
        }
    }
}
