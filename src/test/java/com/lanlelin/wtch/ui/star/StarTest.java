/*
 * Drives the collection tab against the test backend. Setup signs up a fresh user by SMS code,
 * collects two works through the API and hosts StarFragment in a bare activity. The tests then
 * work the fragment through its views: the category panel's pick, confirm and reset, row clicks
 * that start the list player, and row buttons that toggle a collection off. Helpers read state
 * back from the screen (adapter rows checked against shown text, the latest toast) and from the
 * API (isCollection).
 */
package com.lanlelin.wtch.ui.star;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.ui.login.LoginRepository;
import com.lanlelin.wtch.ui.player.ListPlayerActivity;
import com.lanlelin.wtch.ui.user.work.WorkItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StarTest {

    private StarFragment fragment;

    /** A new user (signed up by SMS code) who collects 三体 第一章 (有声书) and 城市夜话 第12期 (电台), then opens the tab. */
    @Before
    public void collectTwoWorks() throws Exception {
        // Each run gets a new number, so each test signs up a user with an empty collection. For
        // example, nanoTime 123456789012345 gives 123456789012 after /1000, then 56789012 after
        // the modulo, so the number is "13956789012"; %08d pads small values with leading zeros.
        String mobile = String.format("139%08d", System.nanoTime() / 1000 % 100000000);
        Driver.backend();
        LoginRepository login = new LoginRepository();
        login.getCode(mobile);
        // The code arrives asynchronously, so the test waits until the backend has recorded it
        // before logging in with it.
        assertTrue(Driver.until(() -> Driver.backend().smsCode(0, mobile) != null));
        login.loginByCode(mobile, Driver.backend().smsCode(0, mobile), null);
        // Login is done only when its LiveData holds a successful Data, and the collect calls
        // below run under that session.
        assertTrue(Driver.until(() -> {
            Data<?> data = login.getLiveDataLogin().getValue();
            return data != null && data.showSuccess();
        }));
        Driver.settle();
        MyApplication.getInstance().initThirdSdk();
        // Id 3 is collected before id 4, so 4 is the newer one and heads the list; the removal
        // test shows that 4 is 城市夜话.
        collect(3);
        collect(4);

        // A plain host activity shows the fragment on its own; commitNow attaches it
        // synchronously, so its view exists before settle runs.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = StarFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Driver.settle();
    }

    // The collection, newest first, filtered by a category picked in the panel; confirming with nothing picked
    // says "您未选中任何选项"; reset shows all again; a row opens the list player.
    @Test
    public void browseCollectionByCategory() throws Exception {
        assertEquals(Arrays.asList("城市夜话 第12期", "三体 第一章"), titles());

        tap(R.id.navigationbar_rightImage);
        assertEquals(View.VISIBLE, view(R.id.m_search_container).getVisibility());
        RecyclerView categories = (RecyclerView) view(R.id.m_category_list);
        assertTrue(Driver.shownTexts(categories).containsAll(Arrays.asList("音乐", "有声书", "电台", "相声", "儿童")));
        // Nothing is picked yet, so confirm is refused with a toast.
        tap(R.id.m_confirm_btn);
        assertEquals("您未选中任何选项", toast());

        pick(categories, "有声书");
        tap(R.id.m_confirm_btn);
        // Confirming with a pick closes the panel before the filtered list arrives, which is why
        // the next line waits.
        assertEquals(View.GONE, view(R.id.m_search_container).getVisibility());
        assertTrue(Driver.until(() -> titles().equals(Arrays.asList("三体 第一章"))));

        tap(R.id.navigationbar_rightImage);
        pick(categories, "音乐");
        tap(R.id.m_confirm_btn);
        // No collected work is music, so the empty-state text appears in place of rows.
        assertTrue(Driver.until(() -> Driver.shownTexts(view(R.id.m_list)).contains("暂无收藏~")));

        tap(R.id.navigationbar_rightImage);
        // Reset alone brings all rows back, and the confirm after it is refused as at the start,
        // so reset also cleared the pick.
        tap(R.id.m_reset_btn);
        assertTrue(Driver.until(() -> titles().size() == 2));
        tap(R.id.m_confirm_btn);
        assertEquals("您未选中任何选项", toast());

        // Position 1 is 三体 第一章, the older work, and the player receives that position as
        // currentIndex.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Driver.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ListPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("type", 0));
        assertEquals(1, player.getIntExtra("currentIndex", -1));
    }

    // A row's button takes the work out of the collection (collection/collectionAdd toggles it off) and the list
    // reloads; a work collected elsewhere (event 76 from the share sheet) shows up again.
    @Test
    public void removeWorkFromCollection() throws Exception {
        RecyclerView list = list();
        // Row 0 is 城市夜话 (id 4); its button toggles the collection off, and the list reloads to the
        // one work left.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.m_handle_item).performClick();
        assertTrue(Driver.until(() -> titles().equals(Arrays.asList("三体 第一章"))));
        assertFalse(collected(4));
        assertTrue(collected(3));

        // Row 0 is now 三体 第一章, and removing it leaves the list empty.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.m_handle_item).performClick();
        assertTrue(Driver.until(() -> Driver.shownTexts(view(R.id.m_list)).contains("暂无收藏~")));
        assertFalse(collected(3));

        // The fragment learns of this API-side collection only through event 76, which makes it
        // reload.
        collect(4);
        EventBusUtil.sendEvent(new EventCenter<>(76, null));
        assertTrue(Driver.until(() -> titles().equals(Arrays.asList("城市夜话 第12期"))));
    }

    /**
     * Collects a work for the logged-in user and fails the test unless the reply code is 0;
     * because collectionAdd toggles, calling it on an already collected work removes that work
     * instead.
     */
    private static void collect(int workId) {
        Map<String, Object> params = new HashMap<>();
        params.put("srcId", workId);
        params.put("srcType", "contents");
        JSONObject answer = RetrofitApi.getApis(MisContents.class).collectionAdd(params).blockingFirst();
        assertEquals(0, answer.getIntValue("code"));
    }

    /**
     * Asks the backend directly, so it checks server state rather than the rows shown.
     */
    private static boolean collected(int workId) {
        return RetrofitApi.getApis(MisContents.class).isCollection(workId, "contents").blockingFirst()
                .getBooleanValue("data");
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.m_list);
    }

    /**
     * Every tap settles, so the asserts after it see the result of the click.
     */
    private void tap(int id) throws Exception {
        view(id).performClick();
        Driver.settle();
    }

    /**
     * Only the attached children are scanned, and each is cast to TextView, so a category item
     * must itself be a TextView; a name that matches nothing fails with AssertionError.
     */
    private static void pick(RecyclerView categories, String name) throws Exception {
        Driver.shownTexts(categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            View item = categories.getChildAt(i);
            if (name.equals(((TextView) item).getText().toString())) {
                item.performClick();
                Driver.settle();
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    /** The titles of the rows shown. */
    private List<String> titles() {
        // Rows come from the adapter's data in order, and each title must also be visible on
        // screen, so the adapter and the views cannot silently disagree.
        List<String> titles = new ArrayList<>();
        List<String> shown = Driver.shownTexts(list());
        for (WorkItemModel row : ((StarAdapter) list().getAdapter()).getData()) {
            assertTrue(shown.contains(row.getTitle()));
            titles.add(row.getTitle());
        }
        return titles;
    }

    /**
     * A custom toast view gives its first shown text; a plain toast has none, so its text is read
     * directly.
     */
    private static String toast() {
        List<String> texts = Driver.shownTexts(ShadowToast.getLatestToast().getView());
        return texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts.get(0);
    }
}
