/*
 * Asks the server for the ANDROID_VERSION config and, when the returned version is newer than the
 * installed version code, offers an update dialog whose confirm button starts DownloadService with
 * the returned url. init must run first: it builds the loading, progress and confirm dialogs and
 * registers a local broadcast receiver that turns MESSAGE_PROGRESS broadcasts into progress-dialog
 * updates. checkVsersion then runs the request. url is shared state, written by a successful check
 * and read by the confirm action. unRegisterReceiver detaches the receiver when the caller is
 * done.
 */
package com.lanlelin.wtch.ui.common;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.ui.dialog.ViewHolder;
import com.androidwind.androidquick.ui.dialog.dialogactivity.ADialog;
import com.androidwind.androidquick.ui.dialog.dialogactivity.BaseDialog;
import com.androidwind.androidquick.util.LogUtil;
import com.androidwind.androidquick.util.RxUtil;
import com.androidwind.androidquick.util.StringUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.module.retrofit.download.Download;
import com.lanlelin.wtch.module.retrofit.download.DownloadService;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.view.MyAlertDialog;

public class CheckVersionService {

    /**
     * The one action the receiver's filter accepts; each such broadcast is read for a Download
     * parcel under the extra "download".
     */
    public final static String MESSAGE_PROGRESS = "message_progress";

    private Context context;

    private static final String TAG = "CheckVersionService";
    private String url;
    private MyAlertDialog alertDialog;
    private ADialog aDialog;
    private LocalBroadcastManager bManager;

    /**
     * Returns this so a caller can chain init(c).checkVsersion(...); bManager is only set through
     * registerReceiver here, so no other method works before init.
     */
    public CheckVersionService init(Context c) {
        context = c;
        // The progress dialog is built up front so the confirm action and the receiver share it.
        // It is not cancelable, so it stays up until the download reaches 100 or fails.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("正在下载请稍等片刻");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.create();
        progressDialog.onStart();
        aDialog = new ADialog(context)
                .setDialogLayout(R.layout.dialog_loading)
                .setConvertListener(new BaseDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        holder.setText(R.id.tip, "正在努力加载...");
                    }
                });
        this.alertDialog = new MyAlertDialog(context)
                .setTitle("新的版本")
                .setMsg("您有新的版本需要更新，是否立即更新？")
                .setCancelBtn("取消", new MyAlertDialog.OnActionListener() {
                    @Override
                    public void action(MyAlertDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirmBtn("更新", new MyAlertDialog.OnActionListener() {
                    @Override
                    public void action(MyAlertDialog dialog) {
                        // The receiver may already have been removed by a finished or failed
                        // download. Unregistering before registering keeps it from being
                        // registered twice when the user confirms again.
                        bManager.unregisterReceiver(broadcastReceiver);
                        registerReceiver();
                        Intent intent = new Intent(context, DownloadService.class);
                        // The url comes from the most recent check that found a newer version.
                        intent.putExtra("url", url);
                        context.startService(intent);
                        dialog.dismiss();
                        progressDialog.show();
                    }
                });
        // The receiver stays registered until the download finishes or fails, or unRegisterReceiver
        // is called.
        registerReceiver();
        return this;
    }

    /**
     * Assigned in init and used by both the confirm action and the receiver, so both act on the
     * same dialog.
     */
    private ProgressDialog progressDialog;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only MESSAGE_PROGRESS broadcasts update the dialog. Progress is treated as a 0–100
            // percentage; -1 marks a failed download.
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {
                Download download = intent.getParcelableExtra("download");
                // Example: progress 40 moves the bar to 40 and sets the title to the current and
                // total sizes. Progress 100 closes the dialog, and -1 takes the failure branch.
                int progress = download.getProgress();
                LogUtil.i(TAG, "download progress:" + progress);
                progressDialog.setProgress(progress);
                if (download.getProgress() == 100) {
                    ToastUtils.showShort("下载完成");
                    progressDialog.setTitle("下载完成");
                    bManager.unregisterReceiver(broadcastReceiver);
                    progressDialog.dismiss();
                } else if (download.getProgress() < 0) {
                    // The download failed: the dialog goes, and "更新" registers the receiver again.
                    bManager.unregisterReceiver(broadcastReceiver);
                    progressDialog.dismiss();
                } else {
                    String txt = StringUtil.getDataSize(download.getCurrentFileSize()) + "/" + StringUtil.getDataSize(download.getTotalFileSize());
                    LogUtil.i(TAG, "download text:" + txt);
                    progressDialog.setTitle("下载进度：" + txt);
                }
            }
        }
    };

    /**
     * With needToast true, the loading dialog shows and every "already latest" outcome is toasted.
     * With false, the check runs silently and the user sees something only when an update exists.
     */
    public CheckVersionService checkVsersion(boolean needToast) {
        if (needToast) {
            aDialog.show();
        }
        RetrofitApi.getApis(CommonApi.class)
                .getConfig("ANDROID_VERSION")
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        // On a request error the Retrofit manager is reset and the loading dialog
                        // is closed; nothing is shown to the user.
                        RetrofitManager.INSTANCE.reset();
                        aDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        aDialog.dismiss();
                        // Only code 0 is read as a real answer; any other code is logged and
                        // reported as "already latest".
                        if (ConvertUtils.toInt(response.get("code")) == 0) {
                            JSONObject data = response.getJSONObject("data");
                            if (data != null) {
                                // fastjson's getIntValue gives 0 for a missing "version", which
                                // counts as not newer. Example: server 12 against installed 11
                                // opens the update dialog; 11 or 10 does not.
                                if (data.getIntValue("version") <= AppUtils.getAppVersionCode()) {
                                    if (needToast) {
                                        ToastUtils.showShort("您已经是最新版本了");
                                    }
                                } else {
                                    // Stored for the confirm button, which passes it to
                                    // DownloadService.
                                    url = data.getString("url");
                                    aDialog.dismiss();
                                    alertDialog.show();
                                }
                            } else {
                                if (needToast) {
                                    ToastUtils.showShort("您已经是最新版本了");
                                }
                            }
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(response));
                            if (needToast) {
                                ToastUtils.showShort("您已经是最新版本了");
                            }
                        }
                    }
                });
        return this;
    }

    public void unRegisterReceiver() {
        bManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * bManager is assigned here, so init must have run before unRegisterReceiver or the confirm
     * action touches it.
     */
    private void registerReceiver() {
        bManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

}
