/*
 * Defines integer message codes for actions that pass between web pages and native screens, with
 * each action named by the comment above its code. The class holds only constants, so every sender
 * and receiver must agree on these exact numbers. Values fall in two bands: five-digit codes from
 * 10000 to 10066 and six-digit codes from 100000 to 100089. Most six-digit names are labelled as
 * native events or reports.
 */
package com.ralmetec.duoduo.config;

/**
 * Every value here is distinct, but the codes are neither contiguous nor kept in numeric order, so
 * check the whole list before adding one. For example, 10010, 10018 and 10023 to 10029 are unused,
 * and copy_text (10030) and open_timer (10031) are declared after the six-digit block. Also,
 * web_poster (10006) and theme_poster (10014) share a description but differ in value, as do
 * copy_text_other (10063) and copy_text (10030).
 */
public class H5Config {

    //网页
    //返回方法
    public static final int Web_Return = 10000;
    //授权H5
    public static final int Web_Auth = 10001;
    //跳转到网页
    public static final int Web_WebActivity = 10002;
    //跳转到客服
    public static final int Web_Service = 10003;
    //分享海报
    public static final int Web_Poster_Share = 10004;
    //分享保存图片
    public static final int Web_Photo = 10005;
    //打开海报
    public static final int web_poster = 10006;
    //关闭当前页面
    public static final int web_finish = 10007;
    //自动领取新人商品
    public static final int web_new_user_good = 10008;
    //验证是否有邀请者
    public static final int check_inviter = 10009;
    //看广告获得奖励
    public static final int watch_ad = 10011;
    //签到完成回调
    public static final int sign_in = 10012;
    //获取商品ID
    public static final int get_good_id = 10013;
    //打开海报
    public static final int theme_poster = 10014;
    //打开链接
    public static final int theme_link = 10015;
    //饿了么分享海报
    public static final int eleme_share_poster = 10016;
    //饿了么分享
    public static final int eleme_share = 10017;
    //淘宝授权
    public static final int tb_auth = 10019;
    //获取签到信息
    public static final int get_sign_info = 10020;
    //第一次提现设置密码
    public static final int set_pay_password = 10021;
    //打开设置地址
    public static final int open_Ship_Address = 10022;
    //复制文本
    public static final int copy_text_other = 10063;


    //用户授权
    public static final int user_auth = 10040;
    //用户登录
    public static final int user_login = 10041;
    //复制文案到微信
    public static final int copy_toWX = 10042;
    //跳转原生页面
    public static final int jump_to_native = 10044;
    //跳转网页
    public static final int jump_to_web = 10045;
    //打开第三方H5
    public static final int Open_H5_Out = 10050;
    //跳转搜索
    public static final int jump_to_search = 10051;
    //广告跳转
    public static final int banner_jump = 10052;
    //保存图片到本地
    public static final int Save_Collect_pic = 10053;
    //分享图片
    public static final int Share_Collect_pic = 10054;
    //提现提示界面
    public static final int Jump_To_WithDraw = 10055;
    //前往分享赚
    public static final int Jump_To_GoodShare = 10056;
    //保存图片
    public static final int Save_Pic_Web = 10057;
    //分享选择平台
    public static final int share_select_plat = 10058;
    //跳转小程序
    public static final int JumpTo_Mini_program = 10059;
    //前往第三方H5
    public static final int To_Other_web = 10060;
    //显示Banner广告
    public static final int Show_Banner_Ad = 10061;
    //修改安全密码
    public static final int Change_pay_password = 10062;
    //APP授权
    public static final int Native_Auth = 100000;
    //客服未读消息数
    public static final int Native_Service_UnreadCount = 100001;
    //会员
    public static final int Native_Member = 100002;
    //绑定成功
    public static final int Bind_Success = 100003;
    //刷新任务
    public static final int Refresh_Task = 100004;
    //上报H5签到
    public static final int report_h5_sign = 100005;
    //上报H5设置密码
    public static final int report_h5_set_password = 100006;
    //上报地址ID
    public static final int report_address_id = 100007;
    //上报登录成功
    public static final int report_login_success = 100008;
    //发布动态成功后回调
    public static final int post_text = 100009;
    //分享成功
    public static final int share_success = 100010;
    //上报广告播放
    public static final int Report_ad_play = 100011;
    //上报Recommend
    public static final int Report_Recommend = 100012;
    //选择nft头像
    public static final int Change_nft_avatar = 100089;
    //复制文本
    public static final int copy_text = 10030;
    //打开计时器
    public static final int open_timer = 10031;
    //打开全屏推荐页
    public static final int openRecommend = 10064;
    //请求推荐页数据
    public static final int needRecommend = 10065;
    //保存Bitmap图片
    public static final int Save_Bitmap_To_Local = 10066;

}
