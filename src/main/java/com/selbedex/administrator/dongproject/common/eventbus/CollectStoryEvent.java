package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 收藏故事事件
 */

public class CollectStoryEvent extends BaseEvent{
}
