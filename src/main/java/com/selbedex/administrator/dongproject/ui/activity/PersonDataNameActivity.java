/*
 * Lets the user edit a nickname passed in as the "nickName" extra, with its length capped by an
 * input filter. Tapping title_add returns the trimmed text to the caller as the "name" extra with
 * result code 101. Tapping title_fish closes the screen without calling setResult, so the caller
 * gets RESULT_CANCELED.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.InputLengthFilter;
import com.umeng.analytics.MobclickAgent;

/**
 * 昵称
 */

public class PersonDataNameActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.persondataname_et)
    EditText persondataname_et;

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_fish)
    TextView title_fish;
    @Bind(R.id.title_add)
    TextView title_add;

    /**
     * Passed to InputLengthFilter in initView; how the filter counts toward this limit is decided
     * by that class.
     */
    private final int nameMaxLength = 16;//昵称最大限制


    @Override
    protected int getLayoutID() {
        return R.layout.activity_persondataname;
    }

    @Override
    public void initView() {
        persondataname_et.setFilters(new InputFilter[]{new InputLengthFilter(nameMaxLength)});
    }

    @Override
    protected void initData() {
        // If the extra is missing this gives null, and setText then shows an empty field.
        String nickName = getIntent().getStringExtra("nickName");
        persondataname_et.setText(nickName);
        title_text.setText(R.string.persondata_name);
        title_add.setText(R.string.persondata_save);
        title_fish.setVisibility(View.VISIBLE);
    }


    //友盟统计页面
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PersonDataNameActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PersonDataNameActivity");
    }

    @Override
    protected void setListener() {
        title_fish.setOnClickListener(this);
        title_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_fish:
                finish();
                break;
            case R.id.title_add:
                // The class on this Intent is never used for launching; the Intent only carries
                // the extra back through setResult. trim removes outer spaces, so "  Tom " becomes
                // "Tom", and an empty name is still returned. The caller must check for result
                // code 101.
                Intent intent = new Intent(context, PersonDataNameActivity.class);
                intent.putExtra("name", persondataname_et.getText().toString().trim());
                setResult(101, intent);
                finish();
                break;
        }
    }
}
