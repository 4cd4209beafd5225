/*
 * Builds the whole row in code in the constructor, so it needs no layout file of its own. Callers
 * fill it through setImage_and_setname and pick icon and arrow visibility with the two-argument
 * setVisibility.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Menu / settings row: an icon, a label and an arrow at the right end.
 */
public class MyView extends LinearLayout {

    private static final int HEIGHT_DP = 50;

    private ImageView mIcon;
    private TextView mName;
    private TextView mArrow;

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Example at density 2: the row is at least 100 px tall, with 30 px side padding, a 44 px
        // icon and a 24 px gap after it.
        setMinimumHeight((int) (HEIGHT_DP * density));
        int padding = (int) (15 * density);
        setPadding(padding, 0, padding, 0);

        mIcon = new ImageView(getContext());
        int iconSize = (int) (22 * density);
        LayoutParams iconLp = new LayoutParams(iconSize, iconSize);
        iconLp.rightMargin = (int) (12 * density);
        addView(mIcon, iconLp);

        mName = new TextView(getContext());
        mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mName.setTextColor(Color.rgb(51, 51, 51));
        mName.setSingleLine(true);
        // Width 0 with weight 1 gives the label all the space between the icon and the arrow, and
        // single line keeps a long label to one line.
        addView(mName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mArrow = new TextView(getContext());
        mArrow.setText("›");
        mArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mArrow.setTextColor(Color.rgb(187, 187, 187));
        addView(mArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the row icon (a drawable or mipmap id) and its label.
     */
    public void setImage_and_setname(int imageRes, String name) {
        mIcon.setImageResource(imageRes);
        // Makes the icon visible again in case it was hidden through setVisibility(int, int).
        mIcon.setVisibility(VISIBLE);
        mName.setText(name);
    }

    /**
     * Sets only the label; the icon stays as it is.
     */
    public void setImage_and_setname(String name) {
        mName.setText(name);
    }

    /**
     * Shows or hides the icon and the arrow (View.VISIBLE / INVISIBLE / GONE each).
     */
    public void setVisibility(int iconVisibility, int arrowVisibility) {
        // This overload leaves the row's own visibility alone. GONE hands the freed width to the
        // label, while INVISIBLE keeps the space.
        mIcon.setVisibility(iconVisibility);
        mArrow.setVisibility(arrowVisibility);
    }
}
