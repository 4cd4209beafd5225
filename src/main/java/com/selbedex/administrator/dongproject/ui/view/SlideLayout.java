/*
 * A swipe-to-reveal row: child 0 is the content, sized to fill the row, and child 1 is a side
 * panel laid out just past the content's right edge. A ViewDragHelper moves either child
 * horizontally, and whenever one moves, onViewPositionChanged re-lays the other beside it so the
 * two stay joined. On release the row snaps open or closed, depending on whether more than half
 * the panel is showing. An optional listener is told which. Both children and the drag helper are
 * captured in onFinishInflate, so the layout expects to be inflated from XML.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SlideLayout extends ViewGroup {


    private View mContent;
    private View mSlide;
    /**
     * Created only in onFinishInflate; every touch, settle and open/close call goes through it.
     */
    private ViewDragHelper mViewDragHelper;

    /**
     * Sizes cached by onLayout and read by the drag callback and isShowSlide; all are 0 before the
     * first layout pass.
     */
    int mSlideWidth;
    int mSlideHeight;
    int mContentWidth;
    int mContentHeight;

    private OnSlideListener mSlideListener;

    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSlideListener(OnSlideListener onSlideListener){
        mSlideListener = onSlideListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order matters: index 0 must be the content and index 1 the panel.
        mContent = this.getChildAt(0);
        mSlide = this.getChildAt(1);

        mViewDragHelper = ViewDragHelper.create(this,new SlideDrawHelper());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // content正常的测量一下
        mContent.measure(widthMeasureSpec, heightMeasureSpec);

        // 侧滑布局按LayoutParams里的宽高精确测量
        LayoutParams layoutParams = mSlide.getLayoutParams();
        // The panel's layout width and height are used as exact pixel sizes, so they are expected
        // to be fixed values rather than match_parent or wrap_content.
        int width = MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
        mSlide.measure(width, height);

        // The row takes the content's size; the panel sits outside it.
        setMeasuredDimension(mContent.getMeasuredWidth(),mContent.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // These are the resting, closed positions; e.g. content 1080 wide and panel 200 wide put
        // the panel at 1080..1280, outside the row's measured width.
        mContentWidth = mContent.getMeasuredWidth();
        mContentHeight = mContent.getMeasuredHeight();

        // content正常的布局
        mContent.layout(0, 0, mContentWidth, mContentHeight);

        mSlideWidth = mSlide.getMeasuredWidth();
        mSlideHeight = mSlide.getMeasuredHeight();

        // 侧滑布局紧挨着content, 并且值需要比内容多出一个宽度的距离
        mSlide.layout(mContentWidth, 0, mContentWidth + mSlideWidth, mContentHeight);
    }

    /**
     * Starts a settle toward open or closed; e.g. with content 1080 and panel 200, open targets
     * content left -200 and panel left 880. invalidate leads to computeScroll, which drives the
     * animation frame by frame.
     */
    public void isShowSlide(boolean isOpen){
        if(isOpen){
            mViewDragHelper.smoothSlideViewTo(mContent, -mSlideWidth, 0);
            mViewDragHelper.smoothSlideViewTo(mSlide, mContentWidth - mSlideWidth, 0);
        }else{
            mViewDragHelper.smoothSlideViewTo(mContent, 0, 0);
            mViewDragHelper.smoothSlideViewTo(mSlide, mContentWidth, 0);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {

        // Advances one frame of the settle animation and keeps requesting redraws until
        // continueSettling reports it has finished.
        if(mViewDragHelper.continueSettling(true)){
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the drag helper, and returning true consumes the gesture so the
        // later MOVE and UP events keep arriving here.
        mViewDragHelper.processTouchEvent(event);
        return true;
    }

    class SlideDrawHelper extends ViewDragHelper.Callback{

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Either child can be grabbed, so the row can be dragged by the panel as well as by
            // the content.
            return mContent == child || mSlide == child;
        }

        /**
         * 会调用这个方法来判断要水平移动, 是给了一个限定的返回值
         * child捕获到的view
         * left 将要移动到的水平位置
         * dx 距离上一个位置的差值
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Content left is kept in [-mSlideWidth, 0]; with a 200 panel, a drag to -250 becomes
            // -200 and a drag to 30 becomes 0.
            if(child == mContent){
                // 将要移动到的水平位置大于0，此时在最左边的位置；
                if(left > 0)
                    left = 0;

                if(-left > mSlideWidth)
                    left = -mSlideWidth;
            }

            // Panel left is kept in [mContentWidth - mSlideWidth, mContentWidth], the content's
            // range shifted by mContentWidth, e.g. 880..1080.
            if(child == mSlide){
                // 可滑动的最大距离
                if(left < mContentWidth - mSlideWidth)
                    left = mContentWidth - mSlideWidth;
                // 不能滑到屏幕外
                else if(left > mContentWidth)
                    left = mContentWidth;
            }

            return left;
        }


        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The base callback returns 0, so dragged children stay at top 0.
            return super.clampViewPositionVertical(child, top, dy);
        }

        /**
         * 会调用这个方法, 当View的位置发生改变时, 需要我们自己来处理
         * */

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

            invalidate();

            // The partner of the moved child is laid out edge to edge with it; e.g. content left
            // -120 with width 1080 puts the panel at 960..1160.
            if(changedView == mContent){
                int sl = mContentWidth + left;
                int sr = mContentWidth + left + mSlideWidth;
                mSlide.layout(sl, 0, sr, mSlideHeight);
            }else{
                int cl = left - mContentWidth;
                int cr = left;
                mContent.layout(cl, 0, cr, mContentHeight);
            }
        }



        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Only the content offset is tested, which also covers panel drags because those
            // re-lay the content. With a 200 panel the threshold is 100: left -101 opens and -100
            // closes.
            int left = mContent.getLeft();
            if(-left > mSlideWidth / 2){
                isShowSlide(true);
                // Listeners are told when the snap starts, before the animation has finished.
                if(mSlideListener!=null)
                    mSlideListener.onOpen(SlideLayout.this);
            }else{
                isShowSlide(false);
                if(mSlideListener!=null)
                    mSlideListener.onClose(SlideLayout.this);
            }
            super.onViewReleased(releasedChild, xvel, yvel);
        }
    }

    public interface OnSlideListener{
        void onOpen(SlideLayout slideLayout);
        void onClose(SlideLayout slideLayout);
    }
}
