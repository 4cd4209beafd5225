/*
 * Shows a merchant's description and address in two text views. newInstance creates the fragment
 * with empty arguments, and onCreateView inflates the layout and binds both views. The owner then
 * pushes data in through showData, which writes only into views that are currently bound.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.MerchantModel;

/**
 * 商家信息Fragment
 */
public class MerchantInfoFragment extends Fragment {

    @Bind(R.id.merchant_info_tv_intro)
    TextView merchantInfoTvIntro;
    @Bind(R.id.merchant_info_tv_address)
    TextView merchantInfoTvAddress;

    public static MerchantInfoFragment newInstance() {
        Bundle args = new Bundle();
        MerchantInfoFragment fragment = new MerchantInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each view is checked on its own, so a call before onCreateView or after onDestroyView does
     * nothing and the data is not kept for later; merchantModel must be non-null whenever a view
     * is bound.
     */
    public void showData(MerchantModel merchantModel) {
        if (merchantInfoTvIntro != null) {
            merchantInfoTvIntro.setText(merchantModel.getStoreDescribe());
        }
        if (merchantInfoTvAddress != null) {
            merchantInfoTvAddress.setText(merchantModel.getAddress());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both fields, which is what showData's checks depend on.
        ButterKnife.unbind(this);
    }

}
