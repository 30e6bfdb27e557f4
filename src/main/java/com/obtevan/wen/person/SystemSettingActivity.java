/*
 * Runs a system settings screen that shows the cache size and app version, clears the cache,
 * toggles notifications, opens the about page, logs out and checks for updates. The update check
 * moves across threads. A click starts CheckVersionTask on a worker thread, and the server reply
 * arrives in okResp, which compares version numbers and posts UPDATA_CLIENT to the handler. The
 * handler shows the upgrade dialog, and a confirmed download then runs on another thread that
 * fetches, verifies and installs the APK. The state shared along this path is isClick, sysResp and
 * bPermission, and errors come back to the screen as handler messages.
 */
package com.obtevan.wen.person;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.AppManager;
import com.obtevan.wen.common.util.DataCleanManager;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.NetWorkUtils;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.common.util.UIUtils;
import com.obtevan.wen.common.util.sys.InstallUtil;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.live.widget.NotificationHelper;
import com.obtevan.wen.login.LoginActivity;
import com.obtevan.wen.login.LogoutHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.SysResp;
import com.obtevan.wen.model.http_resquest.SYSReq;
import com.obtevan.wen.weight.SwitchButton;
import com.obtevan.wen.weight.dialog.CustomDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SystemSettingActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {
    /**
     * Message codes for handler. The three values only need to be distinct from one another.
     */
    public static final int UPDATA_CLIENT = 1;
    public static final int GET_UNDATAINFO_ERROR = 2;
    public static final int DOWN_ERROR = 3;
    /**
     * Blocks a second update check from starting while one is already running. It is set back to
     * true when the version reply arrives or the request fails to send.
     */
    private boolean isClick = true;
    @Bind(R.id.my_cache)
    TextView my_cache;
    @Bind(R.id.tv_my_news)
    TextView tv_my_news;
    @Bind(R.id.rl_sys_cache)
    RelativeLayout rl_sys_cache;
    @Bind(R.id.rl_my_gengxin)
    RelativeLayout rl_my_gengxin;
    @Bind(R.id.btn_logout)
    Button btn_logout;
    @BindColor(R.color._000000)
    int _000000;
    @BindColor(R.color._ffff)
    int _ffff;
    @Bind(R.id.sys_sw)
    SwitchButton sys_sw;
    /**
     * Filled by okResp from a successful version reply and read later by the download thread for
     * the install URL. It stays null until that reply arrives.
     */
    private SysResp sysResp;

    @Override
    public int getContentViewRes() {
        return R.layout.system_layout;
    }

    @Override
    public void init() {
        // Binding has to run first, because every field used below is assigned here.
        ButterKnife.bind(this);
        TitlerWhiteHelper titlerHelper = new TitlerWhiteHelper(SystemSettingActivity.this, "系统设置");
        try {
            // If computing the size throws, the exception is only logged and the label keeps its
            // layout text.
            my_cache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_my_news.setText("版本号：V" + UIUtils.getVersion(this));

        // 消息通知开关
        sys_sw.setOnCheckedChangeListener(this);
        // Defaults to true when nothing has been stored under "notifinotion" yet.
        boolean notifinotion = (boolean) SPUtils.getParam(this, "notifinotion", true);
        sys_sw.setChecked(notifinotion);
    }

    @OnClick({R.id.btn_logout, R.id.rel_about_us, R.id.rl_my_gengxin, R.id.rl_sys_cache})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_gengxin:
                // A missing network gives the no-network toast and leaves isClick unchanged.
                if (NetWorkUtils.isNetConnected(SystemSettingActivity.this)) {
                    if (isClick) {
                        // The flag is cleared before the thread starts, so a second tap while a
                        // request is pending only shows a toast. okResp or a send failure sets it
                        // back.
                        isClick = false;
                        CheckVersionTask cv = new CheckVersionTask();
                        new Thread(cv).start();
                    } else {
                        ToastUtil.toast(this, "请不要重复点击!");
                    }
                } else {
                    ToastUtil.toast(SystemSettingActivity.this, getResources().getString(R.string.nonet));
                }
                break;
            case R.id.btn_logout:
                // Closes this screen and every activity AppManager tracks, removes the stored
                // session keys, opens LoginActivity, and then signs out of both the app helper and
                // the NIM SDK.
                finish();
                AppManager.getAppManager().finishAllActivity();
                SPUtils.remove(SystemSettingActivity.this, "userId");
                SPUtils.remove(SystemSettingActivity.this, "thirdPartyId");
                SPUtils.remove(SystemSettingActivity.this, "thirdPartyType");

                SPUtils.remove(SystemSettingActivity.this, "theAccount");
                SPUtils.remove(SystemSettingActivity.this, "yxToken");
                startActivity(new Intent(this, LoginActivity.class));

                LogoutHelper.logout();
                NIMClient.getService(AuthService.class).logout();

                break;
            case R.id.rl_sys_cache:
                // The left button confirms the cleanup and the right button cancels it.
                final CustomDialog dialog = new CustomDialog(this, "确定要清理吗？", "确定", "取消");
                dialog.show();
                dialog.setClick(new CustomDialog.TextClickListener() {
                    @Override
                    public void setLeftClick() {
                        DataCleanManager.clearAllCache(SystemSettingActivity.this);
                        try {
                            // The size is read again after clearing, so the label shows whatever
                            // cache is left.
                            my_cache.setText(DataCleanManager.getTotalCacheSize(SystemSettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                        Toast.makeText(SystemSettingActivity.this, "清理完毕", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void setRightClick() {
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.rel_about_us:
                // 关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
        }
    }

    /**
     * The Handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs there. Worker threads and okResp use it to reach the UI.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATA_CLIENT:
                    // The result is discarded here. Calling it early raises the permission prompt
                    // before the user confirms, so bPermission may already be true by then.
                    checkPublishPermission();
                    showUpgradeDialog();
                    break;
                case GET_UNDATAINFO_ERROR:
                    // Re-enables the update button after a failed send.
                    isClick = true;
                    ToastUtil.toast(SystemSettingActivity.this, "获取服务器更新信息失败");
                    break;
                case DOWN_ERROR:
                    ToastUtil.toast(SystemSettingActivity.this, "下载新版本失败");
                    break;
            }
        }
    };

    /**
     * Sends the version request away from the main thread. Because the activity is passed as the
     * callback, the reply arrives in okResp. Anything thrown while sending is caught and reported
     * as GET_UNDATAINFO_ERROR.
     */
    public class CheckVersionTask implements Runnable {
        public void run() {
            try {
                SYSReq sysReq = new SYSReq();
                sysReq.setSystem(0);
                OkHttpUtils.getInstance().post(SystemSettingActivity.this, "/version/selectBySystem.json", sysReq, SystemSettingActivity.this);
            } catch (Exception e) {
                android.os.Message msg = new android.os.Message();
                msg.what = GET_UNDATAINFO_ERROR;
                handler.sendMessage(msg);
                e.printStackTrace();
            }
        }
    }

    private boolean isPosi = false;

    /**
     * On confirm, the download starts only once bPermission is true. Without permission, the tap
     * asks again and the dialog stays open, so the user has to tap confirm a second time. For
     * example, a first tap before any grant returns false, the grant callback then sets
     * bPermission, and a second tap downloads.
     */
    protected void showUpgradeDialog() {
        final CustomDialog dialog = new CustomDialog(SystemSettingActivity.this, "版本升级", "确定", "取消");
        dialog.show();
        dialog.setClick(new CustomDialog.TextClickListener() {
            @Override
            public void setLeftClick() {
                isPosi = true;
                //  去更新
                if (!bPermission) {
                    bPermission = checkPublishPermission();
                } else {
                    downloadApk();  // 下载新的版本
                    dialog.dismiss();
                }
            }

            @Override
            public void setRightClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    /* 下载新的版本 */
    private void downloadApk() {
        // A horizontal progress bar is used because getFileFromServer sets its maximum to the
        // content length and updates the progress with the byte count.
        final ProgressDialog pd;
        pd = new ProgressDialog(SystemSettingActivity.this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.show();
        // Network and file I/O run on a separate thread, since Android forbids network access on
        // the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // A null file, when external storage is not mounted, makes the signature check
                    // throw. That lands in the catch below just like a failed download.
                    File file = getFileFromServer(sysResp.getVersion().getInstallurl(), pd);
                    sleep(3000);
                    // The APK is installed only if it has the same package name and signatures as
                    // the running app. A mismatch deletes the file and goes down the same
                    // DOWN_ERROR path.
                    if (!hasSameSignature(file)) {
                        file.delete();
                        throw new IOException("package signature mismatch");
                    }
                    installApk(file);
                    pd.dismiss();
                } catch (Exception e) {
                    pd.dismiss();
                    android.os.Message msg = new android.os.Message();
                    msg.what = DOWN_ERROR;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }

        }.start();
    }

    /**
     * Reads the archive's package info together with its signatures. Returns false when the
     * archive cannot be parsed, carries no signatures or names another package. Otherwise it
     * compares the signature arrays with the installed app's, element by element and in order.
     */
    private boolean hasSameSignature(File file) throws PackageManager.NameNotFoundException {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
        return Arrays.equals(archive.signatures, installed.signatures);
    }

    /* 下载完成后，安装apk */
    protected void installApk(File file) {
        // NEW_TASK is added with the APK MIME type so the system package installer handles the
        // file.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /* 给定一个地址，去下载一个apk文件 */
    public File getFileFromServer(String path, ProgressDialog pd) throws IOException {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            try {
                // This bounds only the connection phase to 5000 ms; no read timeout is set.
                conn.setConnectTimeout(5000);
                //获取到文件的大小
                pd.setMax(conn.getContentLength());
                is = conn.getInputStream();
                File file = new File(Environment.getExternalStorageDirectory(), "jiangzhibo" + ".apk");
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                // The progress total grows by each chunk actually read. For example, reads of
                // 1024, 1024 and 452 bytes report 1024, 2048 and then 2500.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    //获取当前下载量
                    pd.setProgress(total);
                }
                return file;
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    try {
                        if (bis != null) {
                            bis.close();
                        } else if (is != null) {
                            is.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public void okResp(BaseResp baseResp) {
        String url = baseResp.getUrl();
        switch (url) {
            case "/version/selectBySystem.json":
                isClick = true;
                if (baseResp.isSuccess()) {
                    sysResp = JsonUtil.getObj(baseResp.getData(), SysResp.class);
                    String versiondate = sysResp.getVersion().getVersiondate();
                    int versionCode = InstallUtil.getVersionCode(SystemSettingActivity.this);
                    // versiondate is parsed as an integer and compared with the installed version
                    // code. A server value of 12 against an installed 11 posts UPDATA_CLIENT, and
                    // 11 against 11 shows the up-to-date toast.
                    if (Integer.parseInt(versiondate) > versionCode) {
                        android.os.Message msg = new android.os.Message();
                        msg.what = UPDATA_CLIENT;
                        // Posting through handler makes the permission check and dialog run on the
                        // main thread.
                        handler.sendMessage(msg);
                    } else {
                        Toast.makeText(SystemSettingActivity.this, "当前版本已是最新版本!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtil.toast(this, baseResp.getMessage());
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
        // Passes the new switch state to NotificationHelper and then confirms the change with a
        // toast.
        NotificationHelper.getInstents().setNotifinotion(isChecked, getApplicationContext());
        if (isChecked) {
            ToastUtil.toast(SystemSettingActivity.this, "开启成功");
        } else {
            ToastUtil.toast(SystemSettingActivity.this, "关闭成功");
        }
    }

    /***************************************************
     * 版本升级位置
     ***************************************************/

    private final int WRITE_PERMISSION_REQ_CODE = 100;
    /**
     * Set by the grant callback or by a checkPublishPermission call from the upgrade dialog, and
     * read by that dialog before it downloads.
     */
    private boolean bPermission = false;

    /**
     * Below API 23, permissions are granted at install time, so it returns true. On later
     * versions, a missing write permission triggers a request and false is returned, because the
     * answer only arrives later in onRequestPermissionsResult.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), WRITE_PERMISSION_REQ_CODE);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_PERMISSION_REQ_CODE: {
                // Any denied entry returns without setting bPermission. An empty results array
                // skips the loop, so bPermission is set.
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                bPermission = true;
                break;
            }

        }
    }
}
