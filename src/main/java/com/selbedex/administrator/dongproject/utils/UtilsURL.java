/*
 * Builds the absolute server endpoint URLs as static strings, each made of one shared base plus an
 * index.php query whose c parameter picks a controller and whose a parameter picks an action. The
 * base is computed when the class loads, and every other field appends to it at that same moment.
 * HEAD must therefore stay declared first, and reassigning HEAD later leaves the URLs already
 * built unchanged.
 */
package com.selbedex.administrator.dongproject.utils;

public class UtilsURL
{
     public static String HEAD = System.getProperty("dong.server", "http://203.0.113.10/") + "selbedex/" ;

    /**
     * These fields are public, static and not final, so any caller can overwrite a single endpoint
     * at runtime without affecting the others.
     */
    public static String login=HEAD+"index.php?c=user&a=login";
    public static String verification =HEAD+"index.php?c=user&a=get_code";
    public static String Rgister =HEAD+"index.php?c=user&a=register";
    public static String forgetword =HEAD+"index.php?c=user&a=back_password";
    /*首页列表*/
    public static String HOMELIST = HEAD+"index.php?c=cases&a=get_case_lists";
    /*首页详情*/
    public static String DETAILINFO = HEAD+"index.php?c=dynamic&a=dynamic_details";
    /*频道列表*/
    public static String CHANNEL =HEAD+"index.php?c=channel&a=get_channal_list";//频道广场列表
    public static String BANNER =HEAD+"index.php?c=channel&a=get_banner";//频道banner图
    public static String TALK =HEAD+"index.php?c=talk&a=get_talk_list";//说说列表
    public static String ADD_TALKE =HEAD+"index.php?c=talk&a=add_talk";//添加说说
    public static String TLIKE_DE =HEAD+"index.php?c=talk&a=get_talk_one";//说说详情
    public static String DELETE=HEAD+"index.php?c=talk&a=delete_talk";//删除说说
    public static String PINGLUN =HEAD+"index.php?c=talk&a=get_talk_comment";//说说详情的评论列表
    public static String ADD_COMMENT=HEAD+"index.php?c=talk&a=add_comment";//添加评论
    public static String DELET_COMMENT=HEAD+"index.php?c=talk&a=delete_comment";//删除评论
    public static String LIEKS=HEAD+"index.php?c=talk&a=talk_click_like";//说说点赞
    public static String CHANERL_DE=HEAD+"index.php?c=channel&a=get_channel_one";//获取频道详细信息
    public static String COLLECT=HEAD+"index.php?c=channel&a=collect_data";//收藏和取消
    public static String REPORT=HEAD+"index.php?c=talk&a=jb";//举报
    public static String HOMEBANNER=HEAD+"index.php?c=cases&a=get_banner_list" ;//首页banner
    public static String HOME_DETAILS = HEAD+"index.php?c=cases&a=get_case_one";//案例一的信息
    public static String DETAILS_LIST = HEAD+"index.php?c=cases&a=get_case_info";//案例详情

    //个人信息
    public static String PERSONDATA_GET=HEAD+"index.php?c=mypage&a=get_myself_info";//设置查看
    /**
     * This uses the same mypage controller as PERSONDATA_GET above and differs only in the action,
     * so moving one to another controller means updating both.
     */
    public static String PERSONDATA_SET = HEAD+"index.php?c=mypage&a=set_myself_info";//设置保存接口
    //意见反馈
    public static String SENDOPINION=HEAD+"index.php?c=mypage&a=user_advice" ;
    //我收藏的点点兴趣
    public static  String GETMCCCHANNEL=HEAD+"index.php?c=mypage&a=get_channel_list";
    //我收藏的点点故事
    public static  String GETMCCASE=HEAD+"index.php?c=mypage&a=get_collect_caselist";
    ////退出登录
    public static String EXITAPP=HEAD+"index.php?c=user&a=login_out";


    //消息数量
    public static String ISMESSGE=HEAD+"index.php?c=talk&a=show_msg_num";
    //消息列表
    public static String MEGSEE_DATE=HEAD+"index.php?c=talk&a=get_comment_praise_list";
    //版本更新
    public static String VERSION=HEAD+"index.php?c=channel&a=verify_version";

    //分享连接
    public static String SHARESITE=HEAD+"index.php?c=share&a=share_index&channel_id=9";
}
