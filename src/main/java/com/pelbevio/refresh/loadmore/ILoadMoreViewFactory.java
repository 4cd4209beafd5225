/*
 * Contracts for a pluggable load-more footer. The factory makes a footer object, which init
 * attaches through a FootViewAdder along with a retry click listener. The footer is then switched
 * between normal, no-more, failed and loading states, and shown or hidden.
 */
package com.pelbevio.refresh.loadmore;

import android.view.View;

public interface ILoadMoreViewFactory {


    /**
     * 返回最终显示的ILoadMoreView
     */
    ILoadMoreView madeLoadMoreView();

    interface ILoadMoreView {

        /**
         * 该方法有外部调用，用于初始化自定义LoadMoreView
         * 数据交互：
         * 由FootViewAdder的addFootView方法添加footview.应该在该方法的初始部分调用
         * 由OnClickListener处理用户点击失败后重新加载
         *
         * @param holder::添加footview的方法
         * @param listener::内部提供的OnClickLisntener,用于用户点击失败后的响应重新加载
         */
        void init(FootViewAdder holder, View.OnClickListener listener);



        /**
         * 显示footerview 有数据的加载状态
         */
        void showNormal();


        /**
         * 显示不可点击的状态
         */
        void showNomore();

        /**
         * 显示点击失败的状态 并显示异常信息
         *
         * @param error
         */
        void showFail(Exception error);


        /**
         * 显示加载中 loading状态
         */
        void showLoading();


        /**
         * 控制footerview的显示
         *
         * @param view
         */
        void setFooterVisibility(boolean view);


    }

    interface FootViewAdder {

        /**
         * A footer can be attached either by inflating a layout resource id or by passing an
         * existing view.
         */
        View addFootView(int headViewResId);

        View addFootView(View headView);


    }


}
