/*
 * Walks through a VIP purchase from the edit-profile screen. One pay sheet is opened again and
 * again while each payment way is tried. A success answer is injected with event 22. Finally, a
 * fresh screen checks that the destroyed screen's sheet no longer responds.
 */
package com.lanlelin.wtch.ui.user.edit;

import android.app.Dialog;
import android.widget.TextView;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.common.PayListBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.lanlelin.wtch.Driver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    // "开通VIP" on the edit-profile screen offers the VIP price; both payment ways make an order that the
    // stand-ins leave unpaid ("支付失败"); a paid answer (given by the test) to the open sheet says "支付成功".
    // The closed sheet of a left screen no longer answers the next screen's payment.
    @Test
    public void vipOrderStaysUnpaid() throws Exception {
        Driver.login("13800000001", "123456");
        // Set up before any payment is started from the sheet.
        com.lanlelin.wtch.MyApplication.getInstance().initThirdSdk();
        ActivityController<UserEditActivity> screen = Robolectric.buildActivity(UserEditActivity.class).setup();
        UserEditActivity edit = screen.get();
        Driver.settle();
        tap(edit.findViewById(R.id.m_vip_item));
        assertTrue(Driver.until(() -> ShadowDialog.getLatestDialog() instanceof PayListBottomDialog));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("30", ((TextView) pay.findViewById(R.id.m_money_text)).getText().toString());

        tap(pay.findViewById(R.id.m_ali_pay_item));
        tap(pay.findViewById(R.id.m_pay_btn));
        assertTrue(Driver.until(() -> "支付失败".equals(Driver.toast())));

        // Reopening shows the same sheet object, so pay stays valid for the next taps.
        tap(edit.findViewById(R.id.m_vip_item));
        tap(pay.findViewById(R.id.m_wx_pay_item));
        tap(pay.findViewById(R.id.m_pay_btn));
        assertTrue(Driver.until(() -> "支付失败".equals(Driver.toast())));

        tap(edit.findViewById(R.id.m_vip_item));
        Map<String, Object> paid = new HashMap<>();
        paid.put("errorCode", 0);
        // An errorCode of 0 in event 22 is the paid answer that the open sheet turns into 支付成功.
        EventBusUtil.sendEvent(new EventCenter<>(22, paid));
        Driver.settle();
        assertEquals("支付成功", Driver.toast());

        tap(pay.findViewById(R.id.m_close_btn));
        // Runs the screen through its full teardown, so its sheet is gone before the next screen
        // exists.
        screen.pause().stop().destroy();
        UserEditActivity next = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        Driver.settle();
        tap(next.findViewById(R.id.m_vip_item));
        // The new screen must build its own sheet rather than reuse the old one.
        assertTrue(Driver.until(() -> ShadowDialog.getLatestDialog() != pay));
        Dialog again = ShadowDialog.getLatestDialog();
        tap(again.findViewById(R.id.m_ali_pay_item));
        // Counts the toasts before paying; exactly one more afterwards shows that only the new
        // sheet answered, not the closed one as well.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        tap(again.findViewById(R.id.m_pay_btn));
        assertTrue(Driver.until(() -> "支付失败".equals(Driver.toast())));
        assertEquals(toasts + 1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
    }
}
