/*
 * A ScrollView that appends a load-more footer and asks a listener for more data when a drag ends
 * at the bottom. initScrollView must be called once the single child is attached; it adds the
 * footer to that child, hidden. On ACTION_UP after a move, a load starts if the content is
 * scrolled exactly to its end and no load is running. onLoad then sets LOADING and calls the
 * listener. The owner then calls onLoadComplete, which updates the footer after a short delay.
 * Only when more data remains does it return the state to DONE.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

public class CustomScrollView extends ScrollView {

	private View view;
	private boolean isRecored;
	private int startY;
	private int state;
	private final static int RELEASE_To_REFRESH = 0;
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;
	private boolean isSeeHead = false;// 是否是查看头部
	private boolean isScroll = false;// 是否进行滑动
	public boolean delete = false;
	private ViewGroup parentView = null; // 用于添加脚部
	public LinearLayout footView = null; // 脚部布局
	private ProgressBar moreProgressBar; // 下加载进度条
	private TextView loadMoreView; // 加载更多

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CustomScrollView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Runs from every constructor; the footer is created here but is not attached until
	 * initScrollView.
	 */
	public void initView(Context context) {
		footView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.scroll_footer, null);
		moreProgressBar = (ProgressBar) footView
				.findViewById(R.id.pull_to_refresh_progress);
		loadMoreView = (TextView) footView.findViewById(R.id.load_more);
		state = DONE;
	}

	/**
	 * Needs the scroll view's single child to be present already. The parentView null check means
	 * repeated calls add the footer only once.
	 */
	public void initScrollView() {
		if (parentView == null) {
			parentView = (ViewGroup) getChildAt(0);
			parentView.addView(footView);
			footView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (view != null && view.getMeasuredHeight() <= getScrollY() + getHeight()) {
			if (footView != null) {
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (this.getScrollY() == 0 && !isRecored) {
				startY = (int) ev.getY();
				isRecored = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int tempY = (int) ev.getY();
			if (!isScroll) {
				// Marks that this touch moved; without a move, a plain tap at the bottom does not
				// trigger a load.
				isScroll = true; // 标识本次触摸发生了滑动
			}
			if (!isRecored && getScrollY() == 0) {
				isRecored = true;
				startY = tempY;
			}
			if (tempY - startY < 0) {
				startY = tempY;
			}
			break;
		case MotionEvent.ACTION_UP:
			isRecored = false;
			isSeeHead = false;
			// Nothing footer-related happens on release until initScrollView has set parentView.
			if (parentView != null) {
				int height = parentView.getHeight();
				int scrollHeight = this.getScrollY(); // 滑动时的实际高度
				if (scrollHeight > 0) {
					// 当滑动的时候，将脚部显示出来
					footView.setVisibility(View.VISIBLE);
				}
				// Bottom test: child height minus scroll offset minus viewport height is 0 only
				// when fully scrolled. For example, a 2000px child with an 800px viewport at
				// scrollY 1200 gives 0 and loads. REFRESHING and LOADING block a second request
				// while one is pending.
				if ((height - scrollHeight - getHeight()) == 0 && isScroll
						&& state != REFRESHING && state != LOADING) {
					// 处理加载事件
					onLoad();
				}
			}
			// Reset on every release so the next touch must move again before it can load.
			isScroll = false;
			break;
		}
		if (isSeeHead) {
			return true;
		} else {
			return super.onTouchEvent(ev);
		}
	}

	private OnLoadListener loadListener;

	public void setOnLoadListener(OnLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	public interface OnLoadListener {
		void onLoad();
	}

	/**
	 * 下加载时调用
	 */
	private void onLoad() {
		// With no listener set, the state and footer stay unchanged.
		if (loadListener != null) {
			state = LOADING;
			footView.setVisibility(View.VISIBLE);
			moreProgressBar.setVisibility(View.VISIBLE);
			loadMoreView.setText("加载中...");
			loadListener.onLoad();
		}
	}

	/**
	 * 下拉加载完成时调用，传入是否还有更多数据，并原样返回
	 */
	public boolean onLoadComplete(boolean isFlash) {
		// new Handler() binds to the calling thread's looper, so this must be called on a thread
		// that has one, normally the main thread. When isFlash is false the state stays LOADING,
		// so no further load is triggered.
		if (!isFlash) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					moreProgressBar.setVisibility(View.GONE);
					footView.setVisibility(View.VISIBLE);
					loadMoreView.setText("^_^亲，没有更多了");
				}
			}, 300);
		} else {
			// 恢复初始状态
			state = DONE;
			new Handler().postDelayed(new Runnable() {
				public void run() {
					moreProgressBar.setVisibility(View.GONE);
					footView.setVisibility(View.VISIBLE);
					loadMoreView.setText("点击或上拉查看更多");
				}
			}, 500);
		}
		return isFlash;
	}
}
