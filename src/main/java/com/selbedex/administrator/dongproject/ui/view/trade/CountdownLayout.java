/*
 * Shows a countdown as hours, minutes and seconds in three text views and updates it once a
 * second. A java.util.Timer fires a task on its own thread. The task sends an empty message to a
 * Handler, and the handler changes the remaining seconds and the text on the thread that called
 * startCountdown. startCountdown first stops any running timer, so only one countdown runs at a
 * time, and stop can be called at any point.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时布局<br>
 * <p>
 * {@link #startCountdown(int)}开始，{@link #stop()}可停止倒计时
 *
 */
public class CountdownLayout extends FrameLayout {

    private TextView tvHour;

    private TextView tvMinute;

    private TextView tvSecond;

    private Timer mTimer;

    private CustomTimerTask mTimerTask;

    private Handler mHandler;

    /**
     * 倒计时的秒数
     */
    private int mCountdownSecond = 3600;

    public CountdownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CountdownLayout(Context context) {
        this(context, null);
    }

    public CountdownLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_countdown, null);
        tvHour = (TextView) contentView.findViewById(R.id.countdown_tv_hour);
        tvMinute = (TextView) contentView.findViewById(R.id.countdown_tv_minute);
        tvSecond = (TextView) contentView.findViewById(R.id.countdown_tv_second);

        addView(contentView);
    }


    /**
     * 开始倒计时
     *
     * @param second 开始倒计时的秒数
     */
    public void startCountdown(int second) {
        // stop comes first so a restart never leaves an older timer still posting ticks alongside
        // the new one.
        stop();
        this.mCountdownSecond = second;
        start();
    }

    private void start() {
        mTimer = new Timer();
        mTimerTask = new CustomTimerTask();
        // The no-argument Handler binds to the Looper of the calling thread, so start must run on
        // a thread with a Looper, such as the UI thread, for the text views to be updated there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The first tick fires at once with no delay and decrements straight away.
                // startCountdown(60) first shows 00:00:59 and reaches 00:00:00 after about a
                // minute, on the tick that finds 0.
                if (mCountdownSecond == 0) {
                    //当倒计时为0时
                    //取消定时器
                    stop();
                    setHour(0);
                    setMinute(0);
                    setSecond(0);

                } else {
                    mCountdownSecond--;
                    setHour(getHour());
                    setMinute(getMinute());
                    setSecond(getSecond());
                }
            }
        };
        // Delay 0 and period 1000 ms mean one tick per second, starting now.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * The timer and task are both cancelled and set to null, so calling stop twice or before any
     * start does nothing.
     */
    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Values under 10 get a leading zero, so 5 shows as 05. Hours of 100 or more simply show all
     * their digits.
     */
    private void setHour(int hour) {
        if (hour >= 10) {
            //时间大于等于10时
            tvHour.setText(String.valueOf(hour));

        } else {
            //时间小于10，显示为例如05这种形式
            StringBuffer stringBuffer = new StringBuffer("0");
            stringBuffer.append(hour);
            tvHour.setText(stringBuffer.toString());
        }
    }

    private void setMinute(int minute) {
        if (minute >= 10) {
            tvMinute.setText(String.valueOf(minute));
        } else {
            tvMinute.setText(new StringBuffer("0").append(minute).toString());
        }
    }

    private void setSecond(int second) {
        if (second >= 10) {
            tvSecond.setText(String.valueOf(second));
        } else {
            tvSecond.setText(new StringBuffer("0").append(second).toString());
        }
    }


    /**
     * Example with 3725 seconds: hour is 3725 / 3600 = 1, the remainder 125 gives minute 125 / 60
     * = 2, and second is 125 % 60 = 5, shown as 01:02:05.
     */
    private int getHour() {
        return mCountdownSecond / 3600;
    }

    private int getMinute() {
        int residue = mCountdownSecond % 3600;
        return residue / 60;
    }

    private int getSecond() {
        return mCountdownSecond % 3600 % 60;
    }

    /**
     * Runs on the Timer thread and does no UI work itself; it only passes each tick to mHandler.
     */
    class CustomTimerTask extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(0);
        }
    }
}
