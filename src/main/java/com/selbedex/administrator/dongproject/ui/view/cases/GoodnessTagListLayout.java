/*
 * Lays out a horizontal row of tag views, one for each service-type model in the list. Each call
 * to fillViews clears the row and rebuilds it, so the row always matches the latest list.
 */
package com.selbedex.administrator.dongproject.ui.view.cases;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selbedex.administrator.dongproject.model.CaseServiceTypeModel;

import java.util.List;

/**
 * 擅长项目图标标签列表布局<br>
 * 使用时请直接使用{@link #fillViews(List)}
 */
public class GoodnessTagListLayout extends LinearLayout {

    public GoodnessTagListLayout(Context context) {
        this(context, null);
    }

    public GoodnessTagListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodnessTagListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //设置为水平方向
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * tags must not be null, since size() is called on it. An empty list leaves the row empty.
     */
    public void fillViews(List<CaseServiceTypeModel> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            CaseServiceTypeModel model = tags.get(i);
            GoodnessTagLayout tagLayout = new GoodnessTagLayout(getContext());
            tagLayout.fillContent(model.getTypeName(), model.getImage());

            // Width 0 with weight 1 splits the row evenly. For example, with three tags each gets
            // one third of the width, whatever its text length.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.weight = 1;
            tagLayout.setLayoutParams(layoutParams);

            addView(tagLayout);
        }
    }

}
