/*
 * Shows an income and an expense entry form as two tabs of a ViewPager for a tally book. initView
 * reads the edit flag, an optional existing entry and its year and month from the intent, hands
 * the entry only to the form matching its type, and opens on the tab picked by the type extra.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.TallyBooksModel;
import com.selbedex.administrator.dongproject.ui.adapter.EditAccountFragmentAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.EditAccountExpanseFragment;
import com.selbedex.administrator.dongproject.ui.fragment.EditAccountIncomeFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

import java.util.ArrayList;

/**
 * Description:<记账>
 */
public class EditAccountActivity extends BaseActivity {
    /**
     * Intent extra keys for the entry and the edit flag, also read by EditAccountOneActivity.
     */
    public static final String PARAM_MODEL = "model";
    public static final String PARAM_ACCOUNT = "edit";

    @Bind(R.id.edit_account_toolbar)
    CToolBar editAccountToolbar;
    @Bind(R.id.edit_account_tbl)
    TabLayout editAccountTbl;
    @Bind(R.id.vp_edit_account)
    ViewPager vpEditAccount;
    private ArrayList<String> tabList;
    private ArrayList<Fragment> fragmentList;
    private EditAccountFragmentAdapter fragmentAdapter;
    private boolean isEdit = false;
    /**
     * Overwritten in initView by the intent extra, so it is null when no entry was passed.
     */
    private TallyBooksModel.DataBean.MonthDataBean.MonthListBean model
            = new TallyBooksModel.DataBean.MonthDataBean.MonthListBean();
    private int month;
    private int year;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_account;
    }

    @Override
    protected void setListener() {
        editAccountToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        isEdit = getIntent().getBooleanExtra(PARAM_ACCOUNT, false);
        model = (TallyBooksModel.DataBean.MonthDataBean.MonthListBean) getIntent().getSerializableExtra(PARAM_MODEL);
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        type = getIntent().getIntExtra("type", 0);
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        if (model != null) {
            // Type "0" sends the entry to the income form at index 0, any other type to the
            // expense form at index 1; the other form gets null with year and month 0, e.g. type
            // "1" leaves the income form empty.
            if ("0".equals(model.getType())) {
                fragmentList.add(EditAccountIncomeFragment.newInstance(0, isEdit, model, year, month));
                fragmentList.add(EditAccountExpanseFragment.newInstance(1, isEdit, null, 0, 0));
            } else {
                fragmentList.add(EditAccountIncomeFragment.newInstance(0, isEdit, null, 0, 0));
                fragmentList.add(EditAccountExpanseFragment.newInstance(1, isEdit, model, year, month));
            }
        } else {
            fragmentList.add(EditAccountIncomeFragment.newInstance(0, isEdit, null, 0, 0));
            fragmentList.add(EditAccountExpanseFragment.newInstance(1, isEdit, null, 0, 0));
        }
        // Titles must follow the fragment order: income first, expense second.
        tabList.add(getString(R.string.income));
        tabList.add(getString(R.string.expanse));
        fragmentAdapter = new EditAccountFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        vpEditAccount.setAdapter(fragmentAdapter);
        // type is the tab index, 0 income and 1 expense; the tab layout is linked afterwards, so
        // its selection follows the pager.
        vpEditAccount.setCurrentItem(type);
        editAccountTbl.setupWithViewPager(vpEditAccount);
    }
}
