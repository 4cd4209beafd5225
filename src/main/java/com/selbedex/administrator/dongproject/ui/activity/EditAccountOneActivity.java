/*
 * Shows a single tally entry form, income or expense, in a FrameLayout instead of tabs. initView
 * reads the same intent extras as EditAccountActivity, builds both forms with the passed entry,
 * year and month, and commits only the one picked by the type extra, titling the toolbar to match.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.TallyBooksModel;
import com.selbedex.administrator.dongproject.ui.fragment.EditAccountExpanseFragment;
import com.selbedex.administrator.dongproject.ui.fragment.EditAccountIncomeFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

import java.util.ArrayList;

/**
 * Description:<记账>
 */
public class EditAccountOneActivity extends BaseActivity {

    @Bind(R.id.edit_account_toolbar)
    CToolBar editAccountToolbar;
    @Bind(R.id.flyt_fragment)
    FrameLayout flytFragment;
    private boolean isEdit = false;
    private TallyBooksModel.DataBean.MonthDataBean.MonthListBean model
            = new TallyBooksModel.DataBean.MonthDataBean.MonthListBean();
    /**
     * Holds the forms in the order income then expense, so indexes 0 and 1 match the type values.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int month;
    private int year;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_account_one;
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
        isEdit = getIntent().getBooleanExtra(EditAccountActivity.PARAM_ACCOUNT, false);
        model = (TallyBooksModel.DataBean.MonthDataBean.MonthListBean) getIntent().getSerializableExtra(EditAccountActivity.PARAM_MODEL);
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        type = getIntent().getIntExtra("type", 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Unlike EditAccountActivity, both forms receive the entry whatever its own type; only the
        // committed one is shown.
        fragmentList.add(EditAccountIncomeFragment.newInstance(0, isEdit, model, year, month));
        fragmentList.add(EditAccountExpanseFragment.newInstance(1, isEdit, model, year, month));

        // type 0 shows income and 1 expense; any other value commits nothing, leaving the
        // container empty and the title unchanged.
        if (type == 0) {
            editAccountToolbar.setTitle("收入");
            transaction.replace(R.id.flyt_fragment, fragmentList.get(0));
            transaction.commit();
        } else if (type == 1) {
            editAccountToolbar.setTitle("支出");
            transaction.replace(R.id.flyt_fragment, fragmentList.get(1));
            transaction.commit();
        }
    }
}
