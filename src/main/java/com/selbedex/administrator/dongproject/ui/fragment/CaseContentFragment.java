/*
 * Builds the case content page in code from a CaseFileModel passed as a serializable argument. The
 * page is a ScrollView holding a vertical LinearLayout, and one MyListView is added for each
 * non-empty list. Service-item names go through CaseContentListAdapter, and the image-and-text
 * sections through ImagesTextAdapter. The view is rebuilt on every onCreateView. The argument is
 * the part that survives when the fragment is re-created.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.selbedex.administrator.dongproject.model.CaseFileModel;
import com.selbedex.administrator.dongproject.ui.adapter.CaseContentListAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.ImagesTextAdapter;
import com.selbedex.administrator.dongproject.ui.view.MyListView;

/**
 * "方案内容" tab of a case: the names of the case's service items, then its image-and-text
 * sections. Created without a case file (the no-arg constructor) it stays empty.
 */
public class CaseContentFragment extends Fragment {

    /**
     * Key in the arguments under which newInstance stores the case file.
     */
    private static final String PARAM_CASE_FILE = "case_file";

    public static CaseContentFragment newInstance(CaseFileModel caseFile) {
        Bundle args = new Bundle();
        args.putSerializable(PARAM_CASE_FILE, caseFile);
        CaseContentFragment fragment = new CaseContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A public no-arg constructor lets the system re-create the fragment; its arguments are
     * restored along with it.
     */
    public CaseContentFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both lists sit in one scrolling page and are as tall as their rows.
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // A missing bundle and a missing entry both leave caseFile null, and the page is then left
        // empty.
        CaseFileModel caseFile = getArguments() == null ? null
                : (CaseFileModel) getArguments().getSerializable(PARAM_CASE_FILE);
        if (caseFile != null) {
            // A null or empty type list adds no list at all, so no blank space is left above the
            // images.
            if (caseFile.getType() != null && caseFile.getType().size() > 0) {
                MyListView typeList = new MyListView(getContext());
                typeList.setAdapter(new CaseContentListAdapter(getContext(), caseFile.getType()));
                content.addView(typeList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            if (caseFile.getImg() != null && caseFile.getImg().size() > 0) {
                MyListView imageList = new MyListView(getContext());
                // The divider is removed so that one image-and-text section follows straight after
                // the other.
                imageList.setDivider(null);
                imageList.setAdapter(new ImagesTextAdapter(getContext(), caseFile.getImg(), true));
                content.addView(imageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        return scrollView;
    }
}
