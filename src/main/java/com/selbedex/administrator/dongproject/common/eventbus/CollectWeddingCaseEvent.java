package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 婚礼案例收藏事件
 */

public class CollectWeddingCaseEvent extends BaseEvent{
}
