package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 阅读完成事件
 */
public class ReadEvent extends BaseEvent  {
}
