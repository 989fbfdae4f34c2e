/*
 * A bottom-sheet player panel that both mirrors and drives the shared MyPlayerManager player. The
 * constructor registers with EventBus and binds the layout with data binding. It passes itself as
 * the view model, so duration, currentPosition and playing are observable fields for the layout.
 * Buttons call into MyPlayerManager directly. The play button's selected state and the two time
 * fields are refreshed only from events posted on the bus. Only dismiss unregisters, so the dialog
 * keeps receiving events until dismiss is called.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.CommonPlayerDialogBinding;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPlayerDialog extends BottomSheetDialog {
    private static final String TAG = "MyPlayerDialog";
    private CommonPlayerDialogBinding mBinding;
    /**
     * These values share a unit with the seek bar progress. The 15 * 1000 jumps below treat that
     * unit as milliseconds.
     */
    public ObservableField<Integer> duration = new ObservableField<>(0);
    public ObservableField<Integer> currentPosition = new ObservableField<>(0);
    public ObservableField<Boolean> playing = new ObservableField<>(false);
    /**
     * True while the user drags the seek bar. Position events then leave currentPosition alone, so
     * the thumb is not pulled away from the finger.
     */
    private boolean seekFlag = false;

    public MyPlayerDialog(Context context) {
        super(context, R.style.BottomDialogTheme);

        EventBusUtil.register(this);

        setContentView(R.layout.common_player_dialog);
        View view = findViewById(R.id.m_dialog_panel);
        mBinding = DataBindingUtil.bind(view);
        mBinding.setPlayerDialogVM(this);

        // The initial button state is read once from the player; later changes arrive through
        // onEventComing.
        if (MyPlayerManager.instance().isPlaying()) {
            mBinding.mPlayBtn.setSelected(true);
        } else {
            mBinding.mPlayBtn.setSelected(false);
        }

        if (MyPlayerManager.instance().getLoopFlag()) {
            mBinding.mLoopBtn.setImageDrawable(getContext().getDrawable(R.drawable.ic_player_loop));
        } else {
            mBinding.mLoopBtn.setImageDrawable(getContext().getDrawable(R.drawable.ic_player_unloop));
        }

        mBinding.mPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only asks the player to pause or start. The button's selected state changes when
                // the matching player event arrives.
                if (MyPlayerManager.instance().isPlaying()) {
                    MyPlayerManager.instance().pause();
                } else {
                    MyPlayerManager.instance().start();
                }
            }
        });


        mBinding.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                MyPlayerDialog.this.seekFlag = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once, on release, to the bar's final progress rather than on every
                // progress change.
                int progress = seekBar.getProgress();
                MyPlayerManager.instance().seekTo(progress);
                MyPlayerDialog.this.seekFlag = false;
            }
        });

        mBinding.mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: progress 10000 minus 15000 gives -5000, which is clamped to 0. Progress
                // of exactly 15000 gives 0, which also reaches seekTo(0) through the else branch.
                int currentPosition = mBinding.mSeekBar.getProgress();
                currentPosition = currentPosition - 15 * 1000;
                if (currentPosition > 0) {
                    MyPlayerManager.instance().seekTo(currentPosition);
                } else {
                    MyPlayerManager.instance().seekTo(0);
                }

            }
        });

        mBinding.mForwardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with duration 60000 and progress 50000, the target 65000 is clamped to
                // 60000.
                int currentPosition = mBinding.mSeekBar.getProgress();
                currentPosition = currentPosition + 15 * 1000;
                if (currentPosition < MyPlayerDialog.this.duration.get()) {
                    MyPlayerManager.instance().seekTo(currentPosition);
                } else {
                    MyPlayerManager.instance().seekTo(MyPlayerDialog.this.duration.get());
                }

            }
        });

        mBinding.mListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("暂无播放列表");
            }
        });

        mBinding.mLoopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop flag lives in MyPlayerManager, and the icon is swapped to match its new
                // value.
                boolean loop = !MyPlayerManager.instance().getLoopFlag();
                MyPlayerManager.instance().setLoopFlag(loop);
                if (loop) {
                    mBinding.mLoopBtn.setImageDrawable(getContext().getDrawable(R.drawable.ic_player_loop));
                } else {
                    mBinding.mLoopBtn.setImageDrawable(getContext().getDrawable(R.drawable.ic_player_unloop));
                }
            }
        });


    }

    @Override
    public void dismiss() {
        // Unregistering before super.dismiss stops bus events from reaching views of a closed
        // dialog.
        EventBusUtil.unregister(this);
        super.dismiss();
    }

    /**
     * Runs on the main thread, so views and fields can be changed directly. Some codes select the
     * play button, others clear it, and code 53 carries the times.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComing(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        switch (code) {
            case 42:
            case 44:
                mBinding.mPlayBtn.setSelected(true);
                break;
            case 43:
            case 45:
            case 46:
            case 48:
                mBinding.mPlayBtn.setSelected(false);
                break;
            case 53:
                // data holds [duration, current position]
                long[] data = (long[]) eventCenter.getData();
                // duration.get() is unboxed and compared with a long. The field is written only
                // when the value differs, which avoids needless change notifications.
                if (MyPlayerDialog.this.duration.get() != data[0]) {
                    MyPlayerDialog.this.duration.set(ConvertUtils.toInt(data[0]));
                }
                if (!this.seekFlag) {
                    currentPosition.set(ConvertUtils.toInt(data[1]));
                }
                break;
            default:
                break;
        }
    }


}
