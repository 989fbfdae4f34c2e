/*
 * Checks the home feeds inside MainActivity. feed() signs in and builds MainActivity once per
 * test, then looks among the HomeFragment's child fragments for the AudioListFragment whose
 * dataType argument matches: 0 is the recommended feed and 1 the followed feed. card() and title()
 * read the single AudioView1 card and its bound title. work() fetches a work's server record. The
 * tests cover switching feeds and tabs, filtering by the type wheel, the play, pause and resume
 * cycle, the play count that "next" adds, and the intents that open the list player and the car
 * player.
 */
package com.lanlelin.wtch.ui.home;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.RunApp;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.databinding.AudioView1Binding;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.ui.home.audio.AudioView1;
import com.lanlelin.wtch.ui.home.audiolist.AudioListFragment;
import com.lanlelin.wtch.ui.home.car.audio.CarAudioActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.ui.player.ListPlayerActivity;
import com.lanlelin.wtch.util.MyPlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /** ButterKnife lets clicks through again from a posted runnable; it must run before the looper is reset. */
    @After
    public void settleClicks() {
        // Draining the main looper runs the posted runnable that re-enables clicks, before
        // Robolectric resets the looper between tests.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * JUnit makes a new instance for each test, so this is null at the start of every test and
     * feed() builds the screen once per test.
     */
    private MainActivity main;

    /**
     * Searches only HomeFragment's child fragments. A miss throws an AssertionError naming the
     * dataType, so a wrong tab index fails with a clear message.
     */
    private AudioListFragment feed(int dataType) throws Exception {
        if (main == null) {
            Driver.login("13800000001", "123456");
            RunApp.media();
            MyApplication.getInstance().initThirdSdk();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Driver.settle();
        }
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                for (Fragment list : home.getChildFragmentManager().getFragments()) {
                    if (list.getArguments().getInt("dataType") == dataType) {
                        return (AudioListFragment) list;
                    }
                }
            }
        }
        throw new AssertionError("no feed " + dataType);
    }

    private static AudioView1 card(AudioListFragment feed) {
        // The list view in each feed is an AudioView1, which holds the current work's card.
        return feed.getView().findViewById(R.id.m_list);
    }

    private static String title(AudioListFragment feed) {
        // Reads the title through the data binding of the card's first child, so it checks what is
        // shown, not the model.
        AudioView1Binding binding = DataBindingUtil.getBinding(card(feed).getChildAt(0));
        return binding.mTitle.getText().toString();
    }

    private static JSONObject work(int id) {
        return RetrofitApi.getApis(MisContents.class).getMisContentsDetails(id).blockingFirst().getJSONObject("data");
    }

    // The recommended feed (shown first) and the followed feed each show a work; the followed one is by an
    // author the user follows.
    @Test
    public void recommendedAndFollowedFeedsShowWorks() throws Exception {
        AudioListFragment recommended = feed(0);
        assertTrue(Driver.until(() -> card(recommended).getAudioModel() != null));
        assertEquals(card(recommended).getAudioModel().getTitle(), title(recommended));
        assertTrue(card(recommended).isShown());

        // m_btn_1 switches the home pager to the followed feed; feed(1) can find that fragment
        // once the switch settles.
        main.findViewById(R.id.m_btn_1).performClick();
        Driver.settle();
        AudioListFragment followed = feed(1);
        assertTrue(Driver.until(() -> card(followed).getAudioModel() != null));
        int author = card(followed).getAudioModel().getUserId();
        // The followed author must be one of the two ids this test accepts as the ones the account
        // follows.
        assertTrue("followed author " + author, author == 1002 || author == 1004);
        // Back from another tab, the rebuilt card shows the same work again.
        String shown = title(followed);
        // Leaving for the user tab and returning to home rebuilds the card; the title must come
        // back unchanged.
        main.findViewById(R.id.nav_user).performClick();
        Driver.settle();
        main.findViewById(R.id.nav_home).performClick();
        Driver.settle();
        assertEquals(shown, title(followed));
    }

    // A tap on the type wheel turns it to the first type, and the feed reloads with that type only.
    @Test
    public void typeWheelFiltersFeed() throws Exception {
        AudioListFragment recommended = feed(0);
        assertTrue(Driver.until(() -> card(recommended).getAudioModel() != null));
        recommended.getView().findViewById(R.id.m_types).performClick();
        // One tap turns the wheel to type 1, and the card then reloads with a work of that type.
        assertTrue(Driver.until(() -> card(recommended).getAudioModel().getWorkTypeId() == 1));
        // Moving to the next work keeps the filter, so its type id is still 1.
        recommended.getView().findViewById(R.id.m_next).performClick();
        Driver.settle();
        assertEquals(1, card(recommended).getAudioModel().getWorkTypeId());
    }

    // Play starts the card's work, a second tap pauses at the position, a third resumes; "next" counts
    // the play of the work left.
    @Test
    public void playPauseResumeThenNextCountsThePlay() throws Exception {
        AudioListFragment recommended = feed(0);
        assertTrue(Driver.until(() -> card(recommended).getAudioModel() != null));
        AudioView1 card = card(recommended);
        int id = card.getAudioModel().getId();
        // The play count is read before playing, so the "next" step can expect exactly plays + 1.
        int plays = work(id).getIntValue("playNum");
        View play = card.findViewById(R.id.m_play);
        // Taps play only when nothing is playing yet, because a tap during playback pauses, as the
        // second tap below shows.
        if (!MyPlayerManager.instance().isPlaying()) {
            play.performClick();
        }
        assertEquals(card.getAudioModel().getVoiceUrl(), MyPlayerManager.instance().getAudioUrl());
        // Advancing the main looper two seconds lets the shadow player's position move past 0.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Driver.settle();
        assertTrue(play.isSelected());
        assertTrue(MyPlayerManager.instance().getMediaPlayer().getCurrentPosition() > 0);

        play.performClick();
        Driver.settle();
        assertTrue(MyPlayerManager.instance().isPause());
        assertFalse(play.isSelected());
        long paused = MyPlayerManager.instance().getMediaPlayer().getCurrentPosition();
        play.performClick();
        Driver.settle();
        assertTrue(MyPlayerManager.instance().isPlaying());
        // Resuming must not rewind, so the position is at least where the pause left it.
        assertTrue(MyPlayerManager.instance().getMediaPlayer().getCurrentPosition() >= paused);

        card.findViewById(R.id.m_next).performClick();
        // Leaving the work through "next" raises its server play count by one, and the card then
        // holds a different work.
        assertTrue(Driver.until(() -> work(id).getIntValue("playNum") == plays + 1));
        assertTrue(card.getAudioModel().getId() != id);
    }

    // "detail" opens the full-screen list player on the feed's list, "car" the car-mode player on it.
    @Test
    public void detailAndCarOpenPlayersOnTheList() throws Exception {
        AudioListFragment recommended = feed(0);
        assertTrue(Driver.until(() -> card(recommended).getAudioModel() != null));
        card(recommended).findViewById(R.id.m_info).performClick();
        android.content.Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ListPlayerActivity.class.getName(), list.getComponent().getClassName());
        // The list player starts at index 0, the first card of the feed.
        assertEquals(0, list.getIntExtra("currentIndex", -1));

        card(recommended).findViewById(R.id.m_car_btn).performClick();
        android.content.Intent car = shadowOf(main).getNextStartedActivity();
        assertEquals(CarAudioActivity.class.getName(), car.getComponent().getClassName());
        // The car player receives the work as a JSON string in "data", and its id must match the
        // card's.
        assertEquals(card(recommended).getAudioModel().getId(),
                JSONObject.parseObject(car.getStringExtra("data")).getIntValue("id"));
    }
}
