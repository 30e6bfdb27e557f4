/*
 * Runs the launch screen: it reads stored launch flags, then one second later asks the server for
 * the current app version and either moves the user on or offers an update. The check runs in
 * CheckVersionTask on a worker thread. The reply arrives in okResp, which compares the server's
 * versiondate with the installed version code and posts UPDATA_CLIENT to handler when the server
 * is newer. handler shows the update dialog, whose buttons lead to downloadApk or to jumpTo, which
 * picks the guide, login or main screen and finishes this activity. Permission state is shared
 * through bPermission, which checkPublishPermission and onRequestPermissionsResult both write.
 */
package com.obtevan.wen.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.activity.MainActivity;
import com.obtevan.wen.common.http.HttpListenerErr;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.PhoneUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.common.util.sys.InstallUtil;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.SysResp;
import com.obtevan.wen.model.http_resquest.SYSReq;
import com.obtevan.wen.weight.dialog.CustomDialog;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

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

public class AppStart extends BaseActivity {
    private ImageView image;
    private TextView tv;
    private CountDownTimer timer;
    public AlertDialog upDAtadialog;
    private String uuid;
    @Override
    public int getContentViewRes() {
        return R.layout.app_start;
    }

    @Override
    public void init() {
        image = (ImageView) findViewById(R.id.image);
        tv = (TextView) findViewById(R.id.tv);
        // A missing first_open key reads as true, so a fresh install counts as a first launch
        // until jumpTo stores false.
        isFirst = (boolean) SPUtils.getParam(this, "first_open", true);
        theAccount = (String) SPUtils.getParam(this, "theAccount", "");
        yxToken = (String) SPUtils.getParam(this, "yxToken", "");
        timeStart = System.currentTimeMillis();
        // Network state is sampled once here. CheckVersionTask uses this snapshot and skips the
        // server call entirely when it was false.
        isNetConnected = NetworkUtil.isNetworkConnected(AppStart.this);

        // This Handler is created on the main thread in init, so the Runnable runs there after one
        // second. Only the Thread it starts runs the version check off the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CheckVersionTask cv = new CheckVersionTask();
                new Thread(cv).start();
            }
        }, 1000);
    }

    private boolean flag = true;
    private boolean isFirst, isNetConnected;
    private String theAccount, yxToken;
    private long timeStart;
    private final int WRITE_PERMISSION_REQ_CODE = 100;
    VersionInfo versionInfo = new VersionInfo();
    int num = 3;

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void configPush() {

    }

    /**
     * Chooses the next screen from stored state. A first launch goes to GuideActivity and records
     * first_open as false. Later launches go to MainActivity when a non-empty thirdPartyId is
     * stored, and to LoginActivity otherwise. In every case this activity finishes, so a caller
     * never stays on the splash after calling it.
     */
    public void jumpTo() {
        configPush();
        Intent intent = new Intent();
        if (!isFirst) {
            String thirdPartyId = (String) SPUtils.getParam(this, "thirdPartyId", "");
            String thirdPartyType = (String) SPUtils.getParam(this, "thirdPartyType", "");
            if (!"".equals(thirdPartyId) && thirdPartyId != null) {
                if (PhoneUtil.isMobileNO(thirdPartyId)) {
                    MainActivity.startActivity(this);
                } else {
                    MainActivity.startActivity(this);
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            SPUtils.setParam(this, "first_open", false);
            intent.setClass(AppStart.this, GuideActivity.class);
            startActivity(intent);
        }
        finish();
    }


    /**
     * Dispatches server replies by request path. For the version lookup, versiondate is parsed as
     * an integer and compared with the installed version code. For example, 12 from the server
     * against an installed 11 posts UPDATA_CLIENT, while 11 or lower goes straight to jumpTo, as
     * does a reply that is not a success.
     */
    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()) {
            // On success this logs into the NIM service with the account and token read from
            // preferences in init.
            case "/user/login.json":
                if (baseResp.isSuccess()) {
                    doLogin(String.valueOf(theAccount), yxToken);
                } else {
                    ToastUtil.toast(this, baseResp.getMessage());
                }
                break;
            case "/version/selectBySystem.json":
                if (baseResp.isSuccess()) {
                    // sysResp is kept in a field because showUpdateDialog and downloadApk read its
                    // version note and install URL later.
                    sysResp = JsonUtil.getObj(baseResp.getData(), SysResp.class);
                    String versiondate = sysResp.getVersion().getVersiondate();
                    int versionCode = InstallUtil.getVersionCode(this);
                    // Integer.parseInt throws NumberFormatException if versiondate is not a plain
                    // integer.
                    if (Integer.parseInt(versiondate) > versionCode) {
                        // The dialog is shown through handler rather than directly, so it is built
                        // on the thread handler belongs to.
                        Message msg=new Message();//启动handler
                        msg.what = UPDATA_CLIENT;
                        handler.sendMessage(msg);
                    } else {
                        jumpTo();
                    }
                } else {
                    jumpTo();
                }
                break;
        }
    }

    private SysResp sysResp;


    /**
     * Logs into the NIM AuthService asynchronously. On success the pair is stored under theAccount
     * and yxToken, MainActivity opens, this activity finishes, and the time since init is logged.
     * A failure or exception only shows a toast, so the user stays on this screen.
     */
    public void doLogin(final String account, final String token) {
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        SPUtils.setParam(AppStart.this, "theAccount", account);
                        SPUtils.setParam(AppStart.this, "yxToken", token);
                        MainActivity.startActivity(AppStart.this);
                        finish();
                        LiveLog.loge("time   " + (System.currentTimeMillis() - timeStart));
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastUtil.toast(AppStart.this, "登录失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUtil.toast(AppStart.this, "登录异常");
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }


    /**
     * 显示更新对话框
     */
    protected void showUpdateDialog() {
        // The dialog body is the version note from the reply, so sysResp must already have been
        // set by okResp before this runs.
        final CustomDialog dialog = new CustomDialog(this, "版本升级", "确定", "取消", sysResp.getVersion().getNote(), false);
        dialog.show();
        dialog.setClick(new CustomDialog.TextClickListener() {
            @Override
            public void setLeftClick() {
                // isPosi is set before any dismiss, so onDismiss below skips its own jumpTo. This
                // path either calls jumpTo itself or hands control to downloadApk, whose outcome
                // decides the next screen.
                isPosi=true;
                if(!bPermission) {
                    // If permission is still missing, checkPublishPermission asks for it again,
                    // but this launch skips the update whatever the user answers.
                    bPermission = checkPublishPermission();
                    ToastUtil.toast(AppStart.this, "由于您未允许相关权限，本次将不更新");
                    dialog.dismiss();
                    jumpTo();
                }else{

                    /**开始下载**/
                    downloadApk();
                    dialog.dismiss();
                }
            }
            @Override
            public void setRightClick() {
                dialog.dismiss();
            }
        });
        // A dismiss that is not preceded by the left button leaves isPosi false, so the app
        // continues to the next screen. The right button reaches this path.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(!isPosi){
                    jumpTo();
                }
            }
        });

    }
    private boolean isPosi=false;
    private String pic;
    /**
     * Downloads on a background thread while the bar shows bytes received. The file is installed
     * only when it passes matchesInstalledPackage. Exceptions are logged and reported through
     * DOWN_ERROR.
     */
    private void downloadApk() {
        final ProgressDialog progressDialog = new ProgressDialog(AppStart.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    // getFileFromServer returns null when external storage is not mounted, and the
                    // null check below turns that into DOWN_ERROR.
                    File file = getFileFromServer(sysResp.getVersion().getInstallurl(), progressDialog);
                    sleep(3000);
                    // The file is installed only if it belongs to this app's package and carries
                    // the same signatures as the installed copy. Anything else takes the same
                    // failure path as a broken download.
                    if (file == null || !matchesInstalledPackage(file)) {
                        progressDialog.dismiss();
                        handler.sendEmptyMessage(DOWN_ERROR);
                        return;
                    }
                    installApk(file);
                    progressDialog.dismiss(); //结束掉进度条对话框

                } catch (Exception e) {
                    LiveLog.loge("exception   "+e.getMessage());
                    progressDialog.dismiss();
                    handler.sendEmptyMessage(DOWN_ERROR);
                }
            }}.start();
    }

    /**
     * Reads the archive's package info with its signatures. Returns false when the archive cannot
     * be parsed, names another package, or carries no signatures. Arrays.equals then requires both
     * signature arrays to have the same length and equal entries in the same order. A lookup
     * failure for the installed package also yields false.
     */
    private boolean matchesInstalledPackage(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Message codes understood by handler. Worker threads post them so the UI work runs on
     * handler's thread.
     */
    public final static int UPDATA_CLIENT = 1;
    public final static int GET_UNDATAINFO_ERROR = 2;
    public final static int DOWN_ERROR = 3;
    public static String TAG = "appstart";
    /**
     * This Handler is created with the activity, so it is bound to the main thread's looper. Each
     * error case shows a toast and then continues through jumpTo.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case GET_UNDATAINFO_ERROR:
                    //服务器数据异常
                    ToastUtil.toast(AppStart.this, "获取服务器更新信息失败");
                    jumpTo();
                    break;
                case DOWN_ERROR:
                    //下载apk失败
                    ToastUtil.toast(AppStart.this, "下载新版本失败");
                    jumpTo();
                    break;
                case UPDATA_CLIENT:
                    //对话框通知用户升级程序
                    bPermission=checkPublishPermission();
                    showUpdateDialog();
                    break;
            }
        }
    };

    /**
     * Opens the system installer by viewing a file Uri with the package-archive MIME type.
     * FLAG_ACTIVITY_NEW_TASK starts that screen as its own task.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        //提示用户安装
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);

    }

    /**
     * Streams the file at path into a fixed file name in the external storage root, replacing any
     * earlier copy, and returns that file. A null result means external storage was not mounted.
     * The bar's maximum is the reply's Content-Length and its progress is the running byte count.
     * For example, a 2500-byte file read in 1024-byte chunks shows 1024, 2048, then 2500. The
     * connection is disconnected even if a close throws.
     */
    public File getFileFromServer(String path, ProgressDialog pd) throws IOException {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            try {
                // The timeout must be set here, before getContentLength below opens the
                // connection.
                conn.setConnectTimeout(5000);
                //获取到文件的大小
                pd.setMax(conn.getContentLength());
                is = conn.getInputStream();
                File file = new File(Environment.getExternalStorageDirectory(), "saike.apk");
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len ;
                int total=0;
                while((len =bis.read(buffer))!=-1){
                    fos.write(buffer, 0, len);
                    total+= len;
                    //获取当前下载量
                    pd.setProgress(total);
                }
                return file;
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } finally {
                    conn.disconnect();
                }
            }
        }
        else{
            return null;
        }
    }


    public class VersionInfo {
        public String url;
        public Integer version;
        public Integer isUpdate;
        public String note;

    }

    /**
     * 此类用来判断是否有网络再使用
     */
    public class CheckVersionTask implements Runnable {
        /**
         * Only exceptions thrown while building or posting the request reach the catch and become
         * GET_UNDATAINFO_ERROR. Errors reported to the listener's onError go straight to jumpTo,
         * and a successful reply arrives in okResp.
         */
        public void run() {
            if (isNetConnected) {
                try {
                    //获取服务器端的app信息
                    SYSReq sysReq = new SYSReq();
                    sysReq.setSystem(0);
                    OkHttpUtils.getInstance().post(AppStart.this, "/version/selectBySystem.json", sysReq, AppStart.this, new HttpListenerErr() {
                        @Override
                        public void onError() {
                            jumpTo();
                        }
                    });

                } catch (Exception e) {
                    LiveLog.loge("hhhh   获取服务器信息失败");
                    //服务器数据异常
                    Message msg = new Message();
                    msg.what = GET_UNDATAINFO_ERROR;
                    handler.sendMessage(msg);
                    e.printStackTrace();

                }
            } else {
                 // With no network at init, the version check is skipped and the user is routed at
                 // once.
                 jumpTo();

            }
        }
    }

    /**
     * @return 是否有指定权限
     */
    private boolean checkPublishPermission() {
        // Below API 23 permissions are granted at install, so this returns true. Otherwise a
        // missing WRITE_EXTERNAL_STORAGE is requested and false is returned at once. The user's
        // answer arrives later in onRequestPermissionsResult, not in this return value.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        WRITE_PERMISSION_REQ_CODE);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_PERMISSION_REQ_CODE:
                // Any result other than 0, which is PERMISSION_GRANTED, returns early and leaves
                // bPermission unchanged.
                for (int ret : grantResults) {
                    if (ret != 0) {
                        return;
                    }
                }
                bPermission = true;
                break;
        }
    }

    /**
     * False until checkPublishPermission finds the grant or onRequestPermissionsResult confirms
     * it. The update dialog's left button reads it to choose between downloading and skipping.
     */
    private boolean bPermission = false;
}
