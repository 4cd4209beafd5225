package com.jcodecraeer.xrecyclerview.MyRecycler;

class MyRecyclerView$1
  implements OverScrollListener
{
  final MyRecyclerView recyclerView;

  MyRecyclerView$1(MyRecyclerView recyclerView)
  {
    this.recyclerView = recyclerView;
  }

  @Override
  public void overScrollBy(int dy)
  {
    // Does nothing unless all three flag checks pass.
    if (!MyRecyclerView._access$100(this.recyclerView) || MyRecyclerView._access$200(this.recyclerView)
        || !MyRecyclerView._access$300(this.recyclerView)) {
      return;
    }
    // Only scroll while the header can still grow (dy < 0) or shrink (dy > 0)
    if ((dy < 0 && MyRecyclerView._access$400(this.recyclerView).getLayoutParams().height < MyRecyclerView._access$500(this.recyclerView))
        || (dy > 0 && MyRecyclerView._access$400(this.recyclerView).getLayoutParams().height > MyRecyclerView._access$600(this.recyclerView)))
    {
      // Posts message what 0 with dy as arg1, so the step is handled later by the message's
      // target.
      MyRecyclerView._access$700(this.recyclerView).obtainMessage(0, dy, 0, null).sendToTarget();
      // Fires onScrollChanged with zero positions after each posted step.
      this.recyclerView.onScrollChanged(0, 0, 0, 0);
    }
  }
}
