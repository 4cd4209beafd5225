/*
 * A counter widget with a number label between minus and plus buttons. It keeps the count in num.
 * Each tap moves the count by one within min and max, updates the label, tells an optional
 * listener, then refreshes which buttons are enabled. setNum and setMax change state from code
 * without notifying the listener.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

public class ShoppingCar extends FrameLayout implements View.OnClickListener {

    private ImageButton left,right;
    private TextView middle;
    /**
     * Upper bound for plus taps; the plus button is disabled only while num equals it.
     */
    private int max=100;
    private int num=0;
    /**
     * Lower bound checked on minus taps.
     */
    private int min=0;

    /**
     * Optional; while null, taps still change the count with no callback.
     */
    private OnNumberChangeListener numberChangeListener;

    public ShoppingCar(Context context) {
        this(context,null);
    }

    public ShoppingCar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context){
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below resolve inside this view.
        LayoutInflater.from(context).inflate(R.layout.shopingcar_layout,this);

        right = (ImageButton) findViewById(R.id.indent_ticket_add);
        left = (ImageButton) findViewById(R.id.indent_ticket_reduce);
        middle = (TextView) findViewById(R.id.indent_ticket_number);
        middle.setText(String.valueOf(num));

        right.setOnClickListener(this);
        left.setOnClickListener(this);

        // Sets the starting button states: num 0 disables minus, and plus stays enabled because 0
        // differs from the default max of 100.
        checkUsable();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.indent_ticket_reduce:
                if ((num - 1) >= min){
                    num--;
                    middle.setText(String.valueOf(num));
                    if (numberChangeListener != null){
                        numberChangeListener.onChange(num);
                    }
                }
                break;
            case R.id.indent_ticket_add:
                if (num < max){
                    num++;
                    middle.setText(String.valueOf(num));
                    if (numberChangeListener != null){
                        numberChangeListener.onChange(num);
                    }
                }
                break;
            default:
                break;
        }
        // Runs after either branch so the buttons match the new count, e.g. stepping from 99 to
        // 100 disables plus.
        checkUsable();
    }

    private void checkUsable(){
        if (num == max){
            right.setColorFilter(ContextCompat.getColor(getContext(),R.color.color_divider_dark));
            right.setEnabled(false);
        }else{
            right.setColorFilter(ContextCompat.getColor(getContext(),R.color.theme_color));
            right.setEnabled(true);
        }

        if (num == 0){
            left.setColorFilter(ContextCompat.getColor(getContext(),R.color.color_divider_dark));
            left.setEnabled(false);
        }else{
            left.setColorFilter(ContextCompat.getColor(getContext(),R.color.theme_color));
            left.setEnabled(true);
        }
    }


    /**
     * Refreshes the buttons at once, but num is not clamped to the new max.
     */
    public void setMax(int max){
        this.max = max;
        checkUsable();
    }

    /**
     * Shows the value and refreshes the buttons without calling the listener or checking it
     * against min and max.
     */
    public void setNum(int num){
        this.num = num;
        middle.setText(String.valueOf(num));
        checkUsable();
    }

    public void setMin(int min){
        this.min = min;
    }

    public int getNumber(){
        return this.num;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener){
        numberChangeListener = listener;
    }

    /**
     * Receives the count after each tap that changes it.
     */
    public interface OnNumberChangeListener{
        void onChange(int number);
    }
}
