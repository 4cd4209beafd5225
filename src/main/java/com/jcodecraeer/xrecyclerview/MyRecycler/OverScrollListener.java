/*
 * Single-method callback that receives an integer distance dy.
 */
package com.jcodecraeer.xrecyclerview.MyRecycler;

public abstract interface OverScrollListener
{
  public abstract void overScrollBy(int dy);
}
