package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 收藏闺蜜事件
 */

public class CollectBestieEvent extends BaseEvent {
}
