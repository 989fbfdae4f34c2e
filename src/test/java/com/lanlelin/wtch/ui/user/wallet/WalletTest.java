/*
 * Covers the wallet reached from settings, the withdrawal form's checks, applying a withdrawal and
 * the reduced withdrawable amount, and ValidatorUtils' mobile and email rules. The withdrawable
 * amount is read before the withdrawal and again from a freshly built wallet, and the two are
 * compared as decimals.
 */
package com.lanlelin.wtch.ui.user.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.setting.UserSettingActivity;
import com.lanlelin.wtch.ui.user.wallet.cash.UserCashActivity;
import com.lanlelin.wtch.ui.user.wallet.cash.UserCashListActivity;
import com.lanlelin.wtch.util.ValidatorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lanlelin.wtch.Driver.tap;
import static com.lanlelin.wtch.Driver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Both fields are overwritten on every call, so one case's input cannot carry into the next.
     * The returned value is the latest toast even when the submission succeeds.
     */
    private static String submit(UserCashActivity cash, String money, String account) throws Exception {
        ((EditText) cash.findViewById(R.id.m_money)).setText(money);
        ((EditText) cash.findViewById(R.id.m_account)).setText(account);
        tap(cash.findViewById(R.id.m_submit_btn));
        return Driver.toast();
    }

    // The settings' "我的钱包" shows earnings and coins; a withdrawal is checked (amount, at least 100,
    // Alipay account a mobile or an e-mail), applied, and listed; the withdrawable money goes down.
    @Test
    public void walletAndWithdrawal() throws Exception {
        Driver.login("13800000001", "123456");
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        Driver.settle();
        tap(settings.findViewById(R.id.m_my_wallet_item));
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserWalletActivity.class.getName(), open.getComponent().getClassName());
        UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class, open).setup().get();
        View root = wallet.getWindow().getDecorView();
        assertTrue(Driver.until(() -> texts(root).contains("累计收益") && texts(root).contains("可用积分")));
        // Kept as text and parsed later, because the expected value is derived from it after the
        // withdrawal.
        String can = ((TextView) root.findViewById(R.id.m_can_profit)).getText().toString();

        tap(root.findViewById(R.id.m_cash_btn));
        Intent cashIntent = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(UserCashActivity.class.getName(), cashIntent.getComponent().getClassName());
        UserCashActivity cash = Robolectric.buildActivity(UserCashActivity.class, cashIntent).setup().get();
        // Each call reaches a later check only if the earlier ones pass. The order is: empty
        // amount, amount under 100 (99 is refused and 100 passes), empty account, and then an
        // account that is neither a mobile number nor an email.
        assertEquals("请输入提现金额", submit(cash, "", ""));
        assertEquals("提现金额不能小于100元", submit(cash, "99", "pay@example.com"));
        assertEquals("请输入支付宝账号", submit(cash, "100", ""));
        assertEquals("支付宝账号必须为手机号或者邮箱", submit(cash, "100", "12345"));
        submit(cash, "100", "pay@example.com");
        // On success a dialog appears asynchronously, and its confirm button leads to the
        // withdrawal list.
        assertTrue(Driver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog done = ShadowDialog.getLatestDialog();
        tap(done.findViewById(R.id.m_confirm_btn));
        Intent listIntent = shadowOf(cash).getNextStartedActivity();
        assertEquals(UserCashListActivity.class.getName(), listIntent.getComponent().getClassName());
        UserCashListActivity list = Robolectric.buildActivity(UserCashListActivity.class, listIntent).setup().get();
        assertTrue(Driver.until(() -> texts(list.getWindow().getDecorView()).contains("待审核")));

        // Built without an intent purely to reread the balance after the withdrawal.
        UserWalletActivity again = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        Driver.settle();
        String after = ((TextView) again.findViewById(R.id.m_can_profit)).getText().toString();
        // BigDecimal.equals also compares scale. 900.00 minus 100 gives 800.00 with a scale of 2,
        // so the screen must show "800.00", not "800".
        assertEquals(new java.math.BigDecimal(can).subtract(new java.math.BigDecimal(100)),
                new java.math.BigDecimal(after));
    }

    // The account rule: a mainland mobile or an e-mail address.
    @Test
    public void alipayAccountRule() {
        assertTrue(ValidatorUtils.isMobile("13912345678"));
        // Rejected because of the second digit 2. The next case has only 10 digits.
        assertFalse(ValidatorUtils.isMobile("12912345678"));
        assertFalse(ValidatorUtils.isMobile("1391234567"));
        assertTrue(ValidatorUtils.isEmail("pay.me@mail.example.com"));
        // Rejected for a domain without a dot. The next case has an empty part before the @.
        assertFalse(ValidatorUtils.isEmail("pay@example"));
        assertFalse(ValidatorUtils.isEmail("@example.com"));
    }
}
