/*
 * Drives the interest picker in first-login mode, end to end. A new account logs in and rows are
 * tapped to select and deselect. After submitting, the test reads the saved choice back through
 * the API and checks that the main screen opens.
 */
package com.lanlelin.wtch.ui.user.setting.interestsetting;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanlelin.wtch.Driver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterestSettingTest {

    // After a first login at most three interests can be chosen (a fourth is refused), the choice is saved,
    // and the main screen opens once.
    @Test
    public void chooseAtMostThree() throws Exception {
        MyApplication.getInstance().initThirdSdk();
        // The number is "134" plus eight digits: the nanoTime in microseconds, modulo 10^8,
        // zero-padded by %08d. For example, 1234 microseconds gives 13400001234, so each run logs
        // in as a different account.
        Driver.loginByCode(String.format("134%08d", (System.nanoTime() / 1000) % 100000000));
        InterestSettingActivity interests = Robolectric.buildActivity(InterestSettingActivity.class,
                new Intent().putExtra("isFirst", true)).setup().get();
        RecyclerView list = interests.findViewById(R.id.m_list);
        // The rows load asynchronously, and the getChildAt calls below assume that all five rows
        // are bound.
        assertTrue(Driver.until(() -> list.getChildCount() == 5));
        tap(list.getChildAt(0));
        tap(list.getChildAt(1));
        tap(list.getChildAt(2));
        tap(list.getChildAt(3));
        assertEquals("最多选择三项兴趣", Driver.toast());
        // Tapping row 0 again deselects it and frees a slot for row 4. Rows 1, 2 and 4 end up
        // selected, and they are saved as "2,3,5".
        tap(list.getChildAt(0));
        tap(list.getChildAt(4));

        tap(interests.findViewById(R.id.m_submit_btn));
        assertEquals("保存成功", Driver.toast());
        assertEquals("2,3,5", RetrofitApi.getApis(MemberUserApi.class).getConfigValue("interestConfig")
                .blockingFirst().getString("data"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(interests).getNextStartedActivity().getComponent().getClassName());
        // A second poll returns null, so exactly one activity was started.
        assertNull(shadowOf(interests).getNextStartedActivity());
        assertTrue(interests.isFinishing());
    }
}
