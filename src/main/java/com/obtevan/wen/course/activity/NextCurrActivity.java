/*
 * Second step of creating a course. It takes the title, time and way chosen earlier from the
 * Intent, lets the user pick free or charged, checks a charged amount and posts a create request.
 * The reply comes back through okResp, which opens the new course page and closes both creation
 * screens. mode is the shared state: the two toggle images in onClick change it, and the finish
 * button reads it to decide the price sent.
 */
package com.obtevan.wen.course.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.AppManager;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.helper.TitleLeftHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.CourseReq;

import java.util.HashMap;

public class NextCurrActivity extends BaseActivity {


    @Bind(R.id.iv_charge)
    ImageView iv_charge;
    @Bind(R.id.iv_free)
    ImageView iv_free;
    @Bind(R.id.charge_money)
    LinearLayout charge_money;
    @Bind(R.id.free_money)
    LinearLayout free_money;
    @Bind(R.id.charge_tv)
    TextView charge_tv;
    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.tv_befor)
    TextView tv_befor;
    @Bind(R.id.tv_finsh)
    TextView tv_finsh;
    private long userId;
    private String title;
    private long time;
    private int way;
    /**
     * 1 means free and 0 means charged; starting at 1 makes a course free unless the charge image
     * is tapped.
     */
    private int mode = 1;

    @Override
    public int getContentViewRes() {

        return R.layout.activity_nextcurr;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        new TitleLeftHelper(this, "新建课程");
        charge_tv.setText(Html.fromHtml("<font>当前课程直播费用为</font><font color='#f55f00'>0.00</font><font>元</font>"));
        et_money.setHint(Html.fromHtml("<font>最低金额为</font><font color='#f55f00'>1.00</font><font>元</font>"));
        // A missing stored user id falls back to 0. A missing title extra leaves title null, and
        // missing time or way extras give 0.
        userId = (long) SPUtils.getParam(this, "userId", 0l);
        Intent intent = getIntent();
        title = (String) intent.getStringExtra("title");
        time = (long) intent.getLongExtra("time", 0l);
        way = (int) intent.getIntExtra("way", 0);


    }

    @Override
    public void okResp(BaseResp baseResp) {
        switch (baseResp.getUrl()) {
            // Only the create-course reply is handled; other urls fall through untouched.
            case "/course/createCourse.json":
                if (baseResp.isSuccess()) {

                    // courseId is read as a string from the data map and passed on unchanged. A
                    // failed reply instead shows the server message and keeps this screen open so
                    // the user can try again.
                    HashMap<String, String> map = JsonUtil.getMapStr(baseResp.getData());
                    String coId = map.get("courseId");
                    CourseMainActivity.start(this, coId, (int)userId);
                    finish();
                    // Also closes the earlier creation screen, so going back from the new course
                    // does not return to the form.
                    AppManager.getAppManager().finishActivity(CreatCurriculumActivity.class);

                } else {
                    ToastUtil.toastSucess(this, baseResp.getMessage());
                }
                break;
        }
    }

    @OnClick({R.id.iv_charge, R.id.iv_free, R.id.tv_befor, R.id.tv_finsh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_charge:
                // cleck first resets both images to their unselected look, and then the tapped one
                // is switched to its selected image.
                cleck();
                mode = 0;
                iv_charge.setImageResource(R.mipmap.shou);
                charge_money.setVisibility(View.GONE);
                free_money.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_free:
                cleck();
                mode = 1;
                iv_free.setImageResource(R.mipmap.free);
                charge_money.setVisibility(View.VISIBLE);
                free_money.setVisibility(View.GONE);
                break;
            case R.id.tv_befor:
                finish();
                break;
            case R.id.tv_finsh:
                double amount = 0.00;
                String money = et_money.getText().toString().trim();
                // The amount text is checked only in charged mode; in free mode anything typed is
                // ignored.
                if (mode == 0 && TextUtils.isEmpty(money)) {
                    ToastUtil.toastSucess(this, "请填写金额");
                    break;
                }
                if (mode == 0) {
                    try {
                        amount = Double.parseDouble(money);
                    } catch (NumberFormatException e) {
                        ToastUtil.toastSucess(this, "请填写金额");
                        break;
                    }
                    // The minimum is checked on the truncated whole number, so "0.99" becomes 0
                    // and is rejected, while "1.5" becomes 1 and passes.
                    int intAmount = (int) amount;
                    if (intAmount < 1) {
                        ToastUtil.toastSucess(this, "课程金额不能小于1元");
                        break;
                    }
                }
                CourseReq courseReq = null;
                if (mode == 1) {
                    courseReq = new CourseReq(userId, time, title, way, 0, mode, 0);
                } else {
                    // The price is sent in hundredths, rounded, so "2.5" becomes 250 and "1.99"
                    // becomes 199. The free branch always sends 0.
                    courseReq = new CourseReq(userId, time, title, way, 0, mode, (int) Math.round(amount * 100));
                }
                // This activity is passed as the last argument, and its okResp handles the
                // matching url.
                OkHttpUtils.getInstance().postString(this, "/course/createCourse.json", JsonUtil.toString(courseReq), this);
                break;
        }

    }

    /**
     * Puts both the charge and free images in their unselected look; onClick calls it before
     * highlighting one of them.
     */
    public void cleck() {
        iv_charge.setImageResource(R.mipmap.shoutwo);
        iv_free.setImageResource(R.mipmap.freetwo);

    }
}
