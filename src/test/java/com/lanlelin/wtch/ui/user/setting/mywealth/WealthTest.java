/*
 * Two Robolectric tests on the wealth screens, both logged in as the same account. The first
 * checks the balance text and the routes to recharge and bills, then loads the bills list. The
 * second drives the recharge screen through a free-amount order and a package order, checking that
 * App.getPoints stays unchanged. It then posts a payment-result event and checks that the coins
 * are credited and the screen closes.
 */
package com.lanlelin.wtch.ui.user.setting.mywealth;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.ui.user.mybill.MyBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.lanlelin.wtch.Driver.tap;
import static com.lanlelin.wtch.Driver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WealthTest {

    // The balance is the user's coins, in the assets' font; recharge and the bills open from it, and the
    // bills list the user's payments.
    @Test
    public void balanceAndBills() throws Exception {
        Driver.login("13800000001", "123456");
        MyWealthActivity wealth = Robolectric.buildActivity(MyWealthActivity.class).setup().get();
        TextView balance = wealth.findViewById(R.id.m_less_money_input);
        // The balance is the points count with ".00" appended, so 30 points must show as "30.00".
        assertEquals(App.getPoints() + ".00", balance.getText().toString());
        assertTrue(balance.getTypeface() != null);
        tap(wealth.findViewById(R.id.m_recharge_btn));
        // Recharge is started for a result, so it appears in the for-result queue. The bills
        // screen is started plainly and is read with getNextStartedActivity.
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(wealth).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(wealth.findViewById(R.id.navigationbar_right_title));
        Intent bills = shadowOf(wealth).getNextStartedActivity();
        assertEquals(MyBillActivity.class.getName(), bills.getComponent().getClassName());

        MyBillActivity list = Robolectric.buildActivity(MyBillActivity.class, bills).setup().get();
        // The bills arrive asynchronously. Driver.until keeps polling the collected texts of the
        // whole view tree until the entry appears.
        assertTrue(Driver.until(() -> texts(list.getWindow().getDecorView()).contains("充值500金币")));
        assertTrue(texts(list.getWindow().getDecorView()).contains("+30.00"));
    }

    // A package or a free amount makes an order; the payment stand-ins answer unpaid, so nothing is credited.
    // Only a paid answer (given here by the test) credits the coins.
    @Test
    public void rechargeIsCreditedOnlyWhenPaid() throws Exception {
        Driver.login("13800000001", "123456");
        int before = App.getPoints();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView packages = recharge.findViewById(R.id.m_list);
        assertTrue(Driver.until(() -> packages.getChildCount() == 3));
        assertTrue(((TextView) recharge.findViewById(R.id.m_scale_label)).getText().toString().startsWith("1元=10"));
        // With no package selected and the amount field empty, the order is refused before any
        // payment starts.
        tap(recharge.findViewById(R.id.m_wx_item));
        assertEquals("请输入充值金额", Driver.toast());

        ((EditText) recharge.findViewById(R.id.m_money_text)).setText("12");
        // At the 1元=10 rate checked above, an amount of 12 converts to 12 × 10 = 120.0.
        assertTrue(((TextView) recharge.findViewById(R.id.m_scale_label)).getText().toString().contains("当前充值金额兑换120.0"));
        tap(recharge.findViewById(R.id.m_zfb_item));
        assertTrue(Driver.until(() -> "支付失败".equals(Driver.toast())));

        // The toast count is taken here so that the later check counts only the toasts raised by
        // the second order.
        int toasts = ShadowToast.shownToastCount();
        tap(packages.getChildAt(1).findViewById(R.id.m_container));
        tap(recharge.findViewById(R.id.m_wx_item));
        assertTrue(Driver.until(() -> "支付失败".equals(Driver.toast())));
        // Pending work is drained, so any extra payment toast would already be counted before the
        // comparison.
        Driver.settle();
        // The second order starts one payment, not one for each order before it.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(before, App.getPoints());
        assertFalse(recharge.isFinishing());

        Map<String, Object> paid = new HashMap<>();
        paid.put("errorCode", 0);
        // Event code 22 carrying errorCode 0 is the paid answer. The expected +300 is the coin
        // value of the package selected last, at position 1.
        EventBusUtil.sendEvent(new EventCenter<>(22, paid));
        Driver.settle();
        assertEquals("支付成功", Driver.toast());
        assertEquals(before + 300, App.getPoints());
        assertTrue(recharge.isFinishing());
    }
}
