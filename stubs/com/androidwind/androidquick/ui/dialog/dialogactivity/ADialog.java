// Stand-in for AndroidQuick's ADialog (not served here): the fluent dialog built from a layout id.
package com.androidwind.androidquick.ui.dialog.dialogactivity;

import android.content.Context;

public class ADialog extends BaseDialog {

    public ADialog(Context context) {
        super(context);
    }

    public ADialog setDialogLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public ADialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
