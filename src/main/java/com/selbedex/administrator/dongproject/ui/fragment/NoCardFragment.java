/*
 * Shows the empty card-package screen. BaseFragment supplies the layout id, initData shows the
 * back control and sets the title, and setListener sends both clicks to onClick. The back control
 * finishes the host activity. The confirm button builds a personal share link from the cached user
 * id and opens the share panel. onResume and onPause bracket the page for MobclickAgent page
 * statistics.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

public class NoCardFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.title_text)
    TextView title;
    @Bind(R.id.title_fish)
    TextView back;
    @Bind(R.id.nocard_ok)
    Button button;

    @Override
    protected void setListener() {
        button.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    //友盟页面统计开始点
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NoCardFragment");
    }

    //友盟页面统计结束点
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NoCardFragment");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_nocard;
    }

    @Override
    protected void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.nocard_card_packege));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so this fragment handles no key itself.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_fish:
                getActivity().finish();
                break;
            case R.id.nocard_ok:
                String title = getString(R.string.share_app_title);
                String desc = getString(R.string.share_app_desc);
                // The id comes from the local cache under "user_id" and is put into the share link
                // below.
                String userId = PrUtils.getCacheData("user_id", context);
                // The id is encoded with NO_WRAP so no line break can enter the URL. For example,
                // "42" becomes "NDI=", and the link ends in "user_id/NDI=". getBytes uses the
                // platform default charset.
                byte[] id = Base64.encode(userId.getBytes(), android.util.Base64.NO_WRAP);
                String base64Id = new String(id);
                // Standard Base64 can contain '+', '/' and '=', and these are placed in the path
                // as they are.
                String link = ApiConstants.URL_SHARE_APP + "user_id/" + base64Id;
                UtilsApp.showShareDetail(context, link, title, desc, "http://cdn.example/share_logo.png");

                break;
        }
    }
}
