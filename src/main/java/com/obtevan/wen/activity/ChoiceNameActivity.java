package com.obtevan.wen.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.live.liveui.helper.TitlerHelper;
import com.obtevan.wen.model.http_response.BaseResp;

/**
 *
 * 修改用户名、签名类--ChoiceNameActivity
 *
 */
public class ChoiceNameActivity extends BaseActivity {
    String emptyMessage;
    @Bind(R.id.et_choicename)
    EditText et_choicename;
    @BindColor(R.color._ffff)
    int _ffff;
    @BindColor(R.color._000000)
    int _000000;
    private TitlerHelper titlerHelper;


    @Override
    public int getContentViewRes() {
        return R.layout.choicename_activity;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        Intent intent = getIntent();

        String mName = intent.getStringExtra("name");
        // The extra must be "name" or "autograph"; titlerHelper is only assigned in these two
        // cases.
        switch (mName){

            case "name":
                titlerHelper = new TitlerHelper(this, "用户名");
                emptyMessage="用户名不能为空!";
                break;
            case "autograph":
                titlerHelper = new TitlerHelper(this, "签名");
                et_choicename.setHint(getResources().getString(R.string.user_shuru_autograph));
                emptyMessage="签名不能为空!";
                // Only signatures are capped at 16 characters; names get no length filter.
                et_choicename.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)}); // 最大输入长度
                break;
        }

        titlerHelper.getBackGround().setBackgroundColor(_ffff);
        titlerHelper.getImageBack().setImageResource(R.mipmap.back_black);
        titlerHelper.getTitle().setTextColor(_000000);

        TextView mReleaset = titlerHelper.getRightText();
        mReleaset.setVisibility(View.VISIBLE);
        mReleaset.setTextColor(_000000);
        mReleaset.setText("确定");


        mReleaset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming happens first, so whitespace-only input counts as empty and shows
                // emptyMessage.
                String name = et_choicename.getText().toString().trim();
                if("".equals(name) || name==null){
                    Toast.makeText(ChoiceNameActivity.this,emptyMessage,Toast.LENGTH_SHORT).show();
                }else{
                    // Reuses the launching intent, so its original extras, including "name", come
                    // back alongside userName.
                    Intent intent = getIntent();
                    intent.putExtra("userName",name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }



    @Override
    public void okResp(BaseResp model) {

    }

}
