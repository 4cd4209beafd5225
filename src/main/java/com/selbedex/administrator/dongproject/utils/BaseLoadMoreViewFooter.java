/*
 * Supplies the load-more footer for a refresh library. The factory creates a helper; the library
 * calls init with a way to add the footer and a retry listener, then switches the helper among its
 * states. Each state sets the text and spinner visibility, and only the normal and failed states
 * let a tap trigger the retry listener.
 */
package com.selbedex.administrator.dongproject.utils;

import android.view.View;
import android.widget.TextView;

import com.pelbevio.refresh.loadmore.ILoadMoreViewFactory;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.lodding.AVLoadingIndicatorView;

public class BaseLoadMoreViewFooter implements ILoadMoreViewFactory {
    @Override
    public ILoadMoreView madeLoadMoreView() {
        // Each call returns a new helper, so separate lists never share footer views.
        return new LoadMoreHelper();
    }

    private class LoadMoreHelper implements ILoadMoreView {
        protected View footerView;
        protected TextView footerTv;
        private AVLoadingIndicatorView footerBar;
        protected View.OnClickListener onClickRefreshListener;

        @Override
        public void init(FootViewAdder footViewHolder, View.OnClickListener onClickRefreshListener) {
            // init must run before any show method, because every state method uses these views.
            footerView = footViewHolder.addFootView(R.layout.loadmore_base_footer);
            footerTv = (TextView) footerView.findViewById(R.id.loadmore_default_footer_tv);
            footerBar = (AVLoadingIndicatorView) footerView.findViewById(R.id.load_progressbar);
            this.onClickRefreshListener = onClickRefreshListener;
            showNormal();
        }

        @Override
        public void showNormal() {
            footerTv.setText("点击加载更多");
            footerBar.setVisibility(View.GONE);
            footerView.setOnClickListener(onClickRefreshListener);
        }

        @Override
        public void showLoading() {
            footerTv.setText("正在加载中...");
            footerBar.setVisibility(View.VISIBLE);
            // No click listener while loading, so taps cannot trigger the refresh listener a
            // second time.
            footerView.setOnClickListener(null);
        }

        @Override
        public void showFail(Exception e) {
            footerTv.setText("加载失败，点击重新");
            footerBar.setVisibility(View.GONE);
            footerView.setOnClickListener(onClickRefreshListener);
        }

        @Override
        public void showNomore() {
            footerTv.setText("已经加载完毕");
            footerBar.setVisibility(View.GONE);
            footerView.setOnClickListener(null);
        }

        @Override
        public void setFooterVisibility(boolean visible) {
            // Hidden footers use GONE, so they take up no space in the list.
            footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
