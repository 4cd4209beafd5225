/*
 * Static screen showing a report-details layout; its only behaviour is closing itself when the
 * toolbar's left button is tapped.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;

public class ReportDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    CToolBar toolbar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_report_details;
    }

    @Override
    protected void setListener() {
        // The toolbar's left button closes this screen.
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
}
