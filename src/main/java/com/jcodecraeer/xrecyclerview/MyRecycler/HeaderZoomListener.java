package com.jcodecraeer.xrecyclerview.MyRecycler;

class HeaderZoomListener
  implements OverScrollListener
{
  final MyRecyclerView recyclerView;

  HeaderZoomListener(MyRecyclerView recyclerView)
  {
    this.recyclerView = recyclerView;
  }

  @Override
  public void overScrollBy(int dy)
  {
    // Does nothing unless all three flag checks pass.
    if (!MyRecyclerView.isZoomEnabled(this.recyclerView) || MyRecyclerView.isResetting(this.recyclerView)
        || !MyRecyclerView.isAtTop(this.recyclerView)) {
      return;
    }
    // Only scroll while the header can still grow (dy < 0) or shrink (dy > 0)
    if ((dy < 0 && MyRecyclerView.getZoomHeader(this.recyclerView).getLayoutParams().height < MyRecyclerView.getMaxHeight(this.recyclerView))
        || (dy > 0 && MyRecyclerView.getZoomHeader(this.recyclerView).getLayoutParams().height > MyRecyclerView.getNormalHeight(this.recyclerView)))
    {
      // Posts message MSG_RESIZE with dy as arg1, so the step is handled later by the message's
      // target.
      MyRecyclerView.getResizeHandler(this.recyclerView).obtainMessage(MyRecyclerView.MSG_RESIZE, dy, 0, null).sendToTarget();
      // Fires onScrollChanged with zero positions after each posted step.
      this.recyclerView.onScrollChanged(0, 0, 0, 0);
    }
  }
}
