/*
 * Tests AudioActivity, the page for a single work, against backend data and Robolectric shadows of
 * players and dialogs. open() signs in, builds the page for a work id, and waits until the title
 * is filled in. It keeps the controller in page so tests can drive the lifecycle later. answer()
 * hands a child activity's result back to the page, as Android would. Covered paths: a shared link
 * routed through the splash and MainActivity; playback and the player sheet; a player error that
 * must not reload; the view record written on leave; owner edits, restored in finally; like,
 * follow and collect toggled and set back; and comments. Helper finders walk the view tree.
 */
package com.lanlelin.wtch.ui.home.audio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.Driver;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.RunApp;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.ui.author.AuthorDetailsActivity;
import com.lanlelin.wtch.ui.common.comment.CommentDialogActivity;
import com.lanlelin.wtch.ui.common.comment.CommentListActivity;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.ui.common.emojiinput.EmojiInputActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.ui.splash.SplashActivity;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.view.MyCategoryPickerView;
import com.lanlelin.wtch.view.MyFollowView;
import com.lanlelin.wtch.view.MyHeadImageView;
import com.lanlelin.wtch.view.MyPlayerDialog;
import com.lanlelin.wtch.view.MySharePickerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    /** ButterKnife lets clicks through again from a posted runnable; it must run before the looper is reset. */
    @After
    public void settleClicks() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Held in a field so a test can drive pause, stop and destroy on the same activity that open()
     * built.
     */
    private org.robolectric.android.controller.ActivityController<AudioActivity> page;

    /**
     * Returns only once m_title shows text, which marks the work details as loaded.
     */
    private AudioActivity open(int id) throws Exception {
        Driver.login("13800000001", "123456");
        RunApp.media();
        MyApplication.getInstance().initThirdSdk();
        page = Robolectric.buildActivity(AudioActivity.class, new Intent().putExtra("id", id)).setup();
        AudioActivity audio = page.get();
        assertTrue(Driver.until(() -> ((TextView) audio.findViewById(R.id.m_title)).getText().length() > 0));
        Driver.settle();
        return audio;
    }

    private static JSONObject work(int id) {
        return RetrofitApi.getApis(MisContents.class).getMisContentsDetails(id).blockingFirst().getJSONObject("data");
    }

    /**
     * Blocks for the first response and reads its boolean data field, which returns false when the
     * field is absent.
     */
    private static boolean flag(io.reactivex.Observable<JSONObject> request) {
        return request.blockingFirst().getBooleanValue("data");
    }

    /**
     * Depth-first search that checks root itself first, then its children in order; returns the
     * first view of the type, or null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Finishes the started child as the user would, and hands its result back to the caller. */
    private static void answer(Activity caller, Activity child) {
        // Takes the intent that the caller started for a result and delivers the child's result
        // code and data to it. The child must already have set its result, and the caller's
        // request must not yet have been consumed.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    // A shared link opens the splash, which hands the work on as sticky event 10; MainActivity then opens
    // its page.
    @Test
    public void sharedLinkOpensTheWork() throws Exception {
        Driver.login("13800000001", "123456");
        // Writes FIRST as false in SHARE_APP_TAG before the splash starts, so that the splash
        // continues to MainActivity as the assertions below expect.
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_APP_TAG", 0).edit().putBoolean("FIRST", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("wtch://open?type=contents&id=3"))).setup().get();
        // Waits until the splash has started its next activity, which may happen after a delay.
        assertTrue(Driver.until(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // One main screen: a start while it is open brings it back (singleTask), so a link opens one page.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                splash.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // 300 ms of main-looper time lets MainActivity act on the sticky event and start the
        // work's page.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("id", 0));
        // Sticky events outlive the test on the default bus, so they are cleared to keep later
        // tests from opening work 3 again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // The page shows the work and plays it; the player sheet pauses and resumes it.
    @Test
    public void pageShowsAndPlaysTheWork() throws Exception {
        AudioActivity audio = open(3);
        assertEquals("三体 第一章", ((TextView) audio.findViewById(R.id.m_title)).getText().toString().trim());
        // Playback counts only when it is of this work's voiceUrl, not just any audio.
        assertTrue(Driver.until(() -> MyPlayerManager.instance().isPlaying()
                && work(3).getString("voiceUrl").equals(MyPlayerManager.instance().getAudioUrl())));
        // The mini player opens the player sheet, whose button toggles between pause and playing.
        audio.findViewById(R.id.m_mini_player).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof MyPlayerDialog);
        sheet.findViewById(R.id.m_play_btn).performClick();
        assertTrue(MyPlayerManager.instance().isPause());
        sheet.findViewById(R.id.m_play_btn).performClick();
        assertTrue(MyPlayerManager.instance().isPlaying());
    }

    // A work the player fails on is loaded once: the failure ends the play rather than starting it over.
    @Test
    public void playerFailureEndsThePlay() throws Exception {
        Driver.login("13800000001", "123456");
        // A one-element array lets the lambda count loads.
        int[] loads = {0};
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // A second load would be the failure starting the play over, again and again.
            assertEquals(0, loads[0]++);
            // Ten minutes of audio with no preparation delay, failing with an I/O error at 1000
            // ms.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(600000, 0);
            info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return info;
        });
        MyApplication.getInstance().initThirdSdk();
        page = Robolectric.buildActivity(AudioActivity.class, new Intent().putExtra("id", 3)).setup();
        assertTrue(Driver.until(() -> loads[0] > 0));
        // This relies on until returning false when the condition never turns true; here that
        // means no second load happens within its wait.
        assertFalse(Driver.until(() -> loads[0] > 1));
        assertFalse(MyPlayerManager.instance().isPlaying());
    }

    // Leaving a work's page records the view, from the page's start to the moment it is left.
    @Test
    public void leavingThePageRecordsTheView() throws Exception {
        AudioActivity audio = open(2);
        int me = com.lanlelin.wtch.common.App.getUserId();
        // The count before leaving, so exactly one new record is expected.
        int before = RunApp.backend().browses(me).size();
        audio.onBackPressed();
        // Runs the rest of the lifecycle so that the page's leave handling takes place.
        page.pause().stop().destroy();
        assertTrue(Driver.until(() -> RunApp.backend().browses(me).size() == before + 1));
        JSONObject record = RunApp.backend().browses(me).get(before);
        assertEquals(2, record.getIntValue("srcId"));
        assertEquals("contents", record.getString("srcType"));
        // Times are compared as ints; equal values pass, since a quick leave can fall within the
        // same unit.
        assertTrue(record.getIntValue("endTime") >= record.getIntValue("startTime"));
    }

    // The owner edits the title (an empty one is refused) and picks a category.
    @Test
    public void ownerEditsTitleAndCategory() throws Exception {
        AudioActivity audio = open(5);
        // Saved so that the finally block can restore the title.
        String old = work(5).getString("title");
        audio.findViewById(R.id.m_title).performClick();
        // Peeked rather than taken, so answer() can still consume the request later.
        Intent edit = shadowOf(audio).peekNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        EditText input = editor.findViewById(R.id.m_text_input);
        input.setText("");
        // An empty title is refused with a toast, and the editor stays open.
        editor.findViewById(R.id.navigationbar_rightImage).performClick();
        assertTrue(Driver.toasted("标题不能为空且不能超过50个字符"));
        assertFalse(editor.isFinishing());
        input.setText("第一首歌（改）");
        editor.findViewById(R.id.navigationbar_rightImage).performClick();
        answer(audio, editor);
        // Restores the title and sets workTypeId back to 1 even on failure, so later tests see
        // work 5 as before.
        try {
            assertTrue(Driver.until(() -> "第一首歌（改）".equals(work(5).getString("title"))));
            assertTrue(Driver.until(() -> Driver.toasted("修改成功！")));

            audio.findViewById(R.id.m_category).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            assertTrue(picker instanceof MyCategoryPickerView);
            // Settling lets the picker load and lay out its categories before the click.
            Driver.settle();
            RecyclerViewClick.clickText(picker.getWindow().getDecorView(), "有声书");
            // Picking 有声书 stores type id 2 on the server.
            assertTrue(Driver.until(() -> work(5).getIntValue("workTypeId") == 2));
        } finally {
            JSONObject restore = new JSONObject();
            restore.put("id", 5);
            restore.put("title", old);
            restore.put("workTypeId", 1);
            RetrofitApi.getApis(MisContents.class).updateMisContents(restore).blockingFirst();
        }
    }

    // Like and follow toggle on the server and back; the avatar opens the author's page.
    @Test
    public void likeFollowAndAuthorPage() throws Exception {
        AudioActivity audio = open(3);
        // Each toggle is done twice, so the server ends as the test found it.
        boolean liked = flag(RetrofitApi.getApis(MisContents.class).isGiveUp(3, "contents"));
        View like = audio.findViewById(R.id.m_like_icon);
        like.performClick();
        assertTrue(Driver.until(() -> flag(RetrofitApi.getApis(MisContents.class).isGiveUp(3, "contents")) != liked));
        like.performClick();
        assertTrue(Driver.until(() -> flag(RetrofitApi.getApis(MisContents.class).isGiveUp(3, "contents")) == liked));

        // The follow button sits inside the m_user block, so the search is limited to it.
        MyFollowView follow = find(audio.findViewById(R.id.m_user), MyFollowView.class);
        boolean following = flag(RetrofitApi.getApis(MemberUserApi.class).isFollow(1003));
        follow.performClick();
        assertTrue(Driver.until(() -> flag(RetrofitApi.getApis(MemberUserApi.class).isFollow(1003)) != following));
        // Settling runs the posted re-enable, so the second tap is not swallowed.
        Driver.settle();
        follow.performClick();
        assertTrue(Driver.until(() -> flag(RetrofitApi.getApis(MemberUserApi.class).isFollow(1003)) == following));

        find(audio.findViewById(R.id.m_user), MyHeadImageView.class).performClick();
        Intent author = shadowOf(audio).getNextStartedActivity();
        assertEquals(AuthorDetailsActivity.class.getName(), author.getComponent().getClassName());
        // Work 3's avatar opens author 1003's page.
        assertEquals(1003, author.getIntExtra("authorId", 0));
    }

    // The work's share sheet collects and uncollects it; a QQ share gets QQ's not-installed answer, which
    // says so and closes the sheet.
    @Test
    public void shareSheetCollectsAndShares() throws Exception {
        AudioActivity audio = open(4);
        audio.findViewById(R.id.m_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof MySharePickerView);
        Driver.settle();
        // The starting state decides which toast is expected and what the second tap restores.
        boolean collected = flag(RetrofitApi.getApis(MisContents.class).isCollection(4, "contents"));
        View star = sheet.findViewById(R.id.m_share_collection_img);
        star.performClick();
        assertTrue(Driver.until(() -> flag(RetrofitApi.getApis(MisContents.class).isCollection(4, "contents")) != collected));
        // The toast comes with the app's answer, after the backend has stored the change.
        assertTrue(Driver.until(() -> Driver.toasted(collected ? "已取消收藏" : "已添加到收藏")));
        star.performClick();
        assertTrue(Driver.until(() -> flag(RetrofitApi.getApis(MisContents.class).isCollection(4, "contents")) == collected));
        sheet.findViewById(R.id.m_share_qq).performClick();
        assertTrue(Driver.until(() -> "分享失败".equals(Driver.toast())));
        // The QQ failure closes the sheet as well as showing 分享失败.
        assertFalse(sheet.isShowing());
    }

    // A blank comment is not posted; a comment is, and the count grows; the total opens the full list.
    @Test
    public void commentsArePostedAndListed() throws Exception {
        AudioActivity audio = open(9);
        audio.findViewById(R.id.m_comment).performClick();
        // Taken now so the next request read from the page is a fresh one; the comment sheet is
        // the caller for each input below.
        Intent sheetIntent = shadowOf(audio).getNextStartedActivityForResult().intent;
        assertEquals(CommentDialogActivity.class.getName(), sheetIntent.getComponent().getClassName());
        CommentDialogActivity sheet = Robolectric.buildActivity(CommentDialogActivity.class, sheetIntent).setup().get();
        Driver.settle();
        TextView total = sheet.findViewById(R.id.m_total_count);
        // The count as the sheet shows it before posting.
        int before = Integer.parseInt(total.getText().toString());

        // The blank pass must post nothing and the real one must post once, so the total grows by
        // exactly one.
        for (String text : new String[]{"   ", "说得真好"}) {
            sheet.findViewById(R.id.m_actions).performClick();
            Intent inputIntent = shadowOf(sheet).peekNextStartedActivityForResult().intent;
            assertEquals(EmojiInputActivity.class.getName(), inputIntent.getComponent().getClassName());
            EmojiInputActivity input = Robolectric.buildActivity(EmojiInputActivity.class, inputIntent).setup().get();
            ((EditText) input.findViewById(R.id.m_input)).setText(text);
            input.findViewById(R.id.m_submit_btn).performClick();
            answer(sheet, input);
            Driver.settle();
        }
        assertTrue(Driver.until(() -> Integer.parseInt(total.getText().toString()) == before + 1));
        // The server's commentNum must agree with the sheet.
        assertEquals(before + 1, work(9).getIntValue("commentNum"));

        total.performClick();
        Intent list = shadowOf(sheet).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), list.getComponent().getClassName());
        // The full list opens for work 9, and its total must match the sheet's.
        assertEquals(9, list.getIntExtra("id", 0));
        CommentListActivity full = Robolectric.buildActivity(CommentListActivity.class, list).setup().get();
        assertTrue(Driver.until(() -> ((TextView) full.findViewById(R.id.m_total_count)).getText().toString()
                .equals(String.valueOf(before + 1))));
    }

    /** Clicks the list row that shows the text. */
    private static class RecyclerViewClick {
        /**
         * Measures and lays out at 480 by 800, so that the list creates its row views before the
         * search.
         */
        static void clickText(View root, String text) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            find(root, text);
        }

        /**
         * A match climbs to the nearest ancestor with a click listener and clicks it, or the
         * topmost view if none has one. The return ends only that branch, so every view showing
         * the text gets its row clicked.
         */
        static void find(View root, String text) {
            if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
                View row = root;
                while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
                    row = (View) row.getParent();
                }
                row.performClick();
                return;
            }
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
