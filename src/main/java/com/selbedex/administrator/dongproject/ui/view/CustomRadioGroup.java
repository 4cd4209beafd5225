/*
 * Groups RadioButtons at any depth below this layout. Every button found gets the same
 * mChildListener. When one is checked, setCheckedId records its id, unchecks every other button in
 * the tree, then tells the group's listener. The flag around the unchecking means the callbacks it
 * sets off are never taken as a new choice.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit anywhere inside it, also nested in child layouts
 * (a plain RadioGroup only handles direct children). Checking one button unchecks the others and
 * reports the checked button's id.
 */
public class CustomRadioGroup extends LinearLayout {

    /**
     * Id of the last checked button; NO_ID until one has been checked.
     */
    private int mCheckedId = View.NO_ID;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Set while this group unchecks the other buttons, so their callbacks are not taken as user
     * choices.
     */
    private boolean mProtectFromCheckedChange = false;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Callbacks for unchecking are ignored, so only the button that became checked moves
            // the selection.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // After inflation the whole tree is walked once, so every button from the XML is hooked.
        hookButtons(this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Views added to the group later are hooked here too, together with any buttons nested
        // inside them.
        hookButtons(child);
    }

    /**
     * Listens to every RadioButton in the subtree; the last one checked in the layout wins.
     */
    private void hookButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(mChildListener);
            // A button checked in the layout claims the selection as soon as it is reached and
            // unchecks the earlier ones, so the last checked button found stays checked.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        // The listener is told only after the other buttons are unchecked, so the group is already
        // in a consistent state when it reads the id.
        mProtectFromCheckedChange = true;
        uncheckOthers(this, id);
        mProtectFromCheckedChange = false;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    private void uncheckOthers(View view, int checkedId) {
        if (view instanceof RadioButton) {
            // Buttons are matched by id, so every button needs its own id for the others to be
            // unchecked.
            if (view.getId() != checkedId) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), checkedId);
            }
        }
    }

    /**
     * Id of the checked RadioButton, or View.NO_ID when none is checked.
     */
    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomRadioGroup group, int checkedId);
    }
}
