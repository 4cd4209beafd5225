package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 城市名字更改事件
 */

public class CityNameChangeEvent extends BaseEvent{
}
