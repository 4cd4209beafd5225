package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * Description: 后续流程结束
 */
public class FollowEvent extends BaseEvent{

}
