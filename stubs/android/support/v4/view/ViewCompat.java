// Stand-in for the old support library's ViewCompat (com.android.support is not served here): the served
// android-iconify 2.2.2 calls these two methods; they forward to the framework's View.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
