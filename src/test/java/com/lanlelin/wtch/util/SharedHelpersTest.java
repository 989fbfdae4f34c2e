package com.lanlelin.wtch.util;

import android.widget.TextView;

import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.mvvm.AppRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The shared helpers' rules, as the lists, the profile and the session use them.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    // The comment and message lists show times as "N minutes/hours/days ago" by these buckets.
    @Test
    public void timeAgoBuckets() {
        int now = DateUtils.getCurrentTime();
        assertEquals("刚刚", DateUtils.timeAgo(now - 10));
        assertEquals("5分钟前", DateUtils.timeAgo(now - 5 * 60));
        assertEquals("半小时前", DateUtils.timeAgo(now - 40 * 60));
        assertEquals("3小时前", DateUtils.timeAgo(now - 3 * 3600));
        assertEquals("2天前", DateUtils.timeAgo(now - 2 * 86400));
        assertEquals("半个月前", DateUtils.timeAgo(now - 20 * 86400));
        assertEquals("2月前", DateUtils.timeAgo(now - 70 * 86400));
    }

    // A work's length shows as mm:ss, and with hours past the first hour.
    @Test
    public void durationText() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        DataBindingAdapter.bindTime(view, 65 * 1000);
        assertEquals("01:05", view.getText().toString());
        DataBindingAdapter.bindTime(view, (2 * 3600 + 3 * 60 + 4) * 1000);
        assertEquals("02:03:04", view.getText().toString());
    }

    // "{}" placeholders are filled in order; an escaped one stays literal.
    @Test
    public void formatPlaceholders() {
        assertEquals("60秒后重新获取", StrUtils.format("{}秒后重新获取", 60));
        assertEquals("a{}b", StrUtils.format("a\\{}b", 1));
    }

    // Server maps become the app's objects; a value of the wrong type voids the whole object.
    @Test
    public void mapToObjectIsStrict() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", 7);
        map.put("nickName", "林间");
        User user = ConvertUtils.mapToObject(map, User.class);
        assertNotNull(user);
        assertEquals(Integer.valueOf(7), user.getUserId());
        map.put("nickName", 12);
        assertNull(ConvertUtils.mapToObject(map, User.class));
    }

    // The last logged-in user is the one read back at the next start; logging out removes every user.
    @Test
    public void lastUserAndLogout() throws Exception {
        User first = user(1, 1000L);
        User second = user(2, 2000L);
        AppRepository.insertUser(first);
        AppRepository.insertUser(second);
        List<User> last = new ArrayList<>();
        Driver.until(() -> {
            AppRepository.queryLastUser().subscribe(users -> {
                last.clear();
                last.addAll(users);
            });
            Driver.settle();
            return !last.isEmpty() && last.get(0).getUserId() == 2;
        });
        assertEquals(Integer.valueOf(2), last.get(0).getUserId());

        AppRepository.logout(second);
        assertTrue(Driver.until(() -> {
            last.clear();
            AppRepository.queryLastUser().subscribe(last::addAll);
            Driver.settle();
            return last.isEmpty();
        }));
    }

    private User user(int id, long loginTime) {
        User user = new User();
        user.setUserId(id);
        user.setNickName("u" + id);
        user.setLoginTime(loginTime);
        user.setToken("t" + id);
        user.setRefreshToken("r" + id);
        return user;
    }
}
