/*
 * Gathers the app's endpoint addresses as static String fields, so request and page code can name
 * an endpoint instead of spelling out a host. Two bases drive most fields: BASE_SERVER prefixes
 * the server paths ending in .json, and BASE_SERVER_H5, a single hash-routed page, prefixes the
 * in-app web page routes. Static initialisers run in declaration order, so both bases hold their
 * values before any field that reads them. A few addresses (WaiMai_Web, the Taobao authorisation
 * pair and the NFT hosts) are complete literals, so neither base nor the api.server property
 * changes them.
 */
package com.ralmetec.duoduo.request;

/**
 * Holds the app's server addresses as static strings. Each derived URL is built once, when this
 * class is first initialised, by joining a base with a path. Reassigning a base afterwards does
 * not rebuild strings already made, so a base has to be changed by editing its literal (BASE_SERVER
 * also by the api.server system property, read at that first initialisation).
 */
public class API {

    /**
     * A plain literal with no link to BASE_SERVER or isProd, so choosing another server through
     * api.server leaves this prefix unchanged.
     */
    public static String GAME_OPENID = "prod_";//游戏平台的openId前缀
    /**
     * Holds the same text as GAME_OPENID but as a separate literal, so the two prefixes change
     * independently and stay equal only if both are edited.
     */
    public static String DUODUO_OPENID = "prod_";

    //生产环境
    public static String BASE_SERVER = System.getProperty("api.server", "https://app-api.mall.example");
    public static String BASE_SERVER_H5 = "https://h5.mall.example/prod/index.html#";
    /**
     * A full address with its own host and fixed query (appCode and source). It does not use
     * either base, so api.server and edits to BASE_SERVER_H5 leave it unchanged.
     */
    public static String WaiMai_Web = "https://orderin-app-api.delivery.example/api/v1/media/member/route?appCode=tldd&source=tabbar";
    /**
     * A plain flag that is not derived from BASE_SERVER. If api.server points the app at another
     * server, this still reads true unless it is assigned separately.
     */
    public static boolean isProd = true;

    /**
     * The first field derived from the H5 base. Java rejects a static initialiser that names a
     * later-declared static field by its simple name, so moving a derived field above
     * BASE_SERVER_H5 or BASE_SERVER stops the class compiling. The bases must stay at the top.
     */
    public static String AGREEMENT_SERVICE_URL = BASE_SERVER_H5 + "/public/servicePact";
    public static String AGREEMENT_PRIVACY_URL = BASE_SERVER_H5 + "/public/privacyPact";
    /**
     * Differs from AGREEMENT_PRIVACY_URL only in the final route segment. Both hang off the same
     * H5 base, so they always share a host and page.
     */
    public static String AGREEMENT_PRIVACY_URL_MEIZU = BASE_SERVER_H5 + "/public/privacyPactMz";

    public static String FAQ_URL = BASE_SERVER_H5 + "/faq/index";
    public static String PROMTION_URL = BASE_SERVER_H5 + "/public/promotionNorm"; //活动规则
    public static String PROFIT_EXPLAIN_URL = BASE_SERVER_H5 + "/public/incomeStatement"; //收益说明
    public static String COLLEGE_URL = BASE_SERVER_H5 + "/public/college";//页面的学院
    public static String COLLECTION_TLBC = BASE_SERVER_H5 + "/public/mining";//集藏图灵巴仙说明
    public static String TLBC = BASE_SERVER_H5 + "/public/tlbc";//图灵巴仙是什么？
    public static String SUANLI = BASE_SERVER_H5 + "/public/computationalPower";//算力说明
    public static String SUANLI_CENTER = BASE_SERVER_H5 + "/public/computationalPowerCenter";//算力中心
    public static String UPGRADE_DES = BASE_SERVER_H5 + "/public/levelUp";//普通领主说明
    /**
     * The page fields in this block are non-final. Other code may overwrite any one of them at run
     * time, but each holds a finished string, so a new page address has to be assigned to every
     * field that should use it.
     */
    public static String USER_TEAM = BASE_SERVER_H5 + "/public/invitation";  //我的团队
    public static String ACTIVE_PAGE = BASE_SERVER_H5 + "/public/activePage"; //激活页说明
    public static String WITHDRAW_WXPLAIN = BASE_SERVER_H5 + "/public/explain";//提现说明

    public static String SUANLI_DUOBAO = BASE_SERVER_H5 + "/activity/reward";//算力兑换轮
    public static String TLBC_DUOBAO = BASE_SERVER_H5 + "/activity/tlbc/list";//图灵巴仙兑换轮列表
    public static String SUANLI_EXPLAIN = BASE_SERVER_H5 + "/activity/reward/explain";//算力兑换轮说明
    public static String SHARE_VIDEO = BASE_SERVER_H5 + "/public/shareVideo?videoId=";//分享视频教程
    public static String ONE_KEY_CONVERT = BASE_SERVER_H5 + "/withdraw/changeLink";//一键转换返利说明
    public static String TEACHER_POWER = BASE_SERVER_H5 + "/withdraw/duoduoTutor";//老师权利
    public static String CONTACT_TEACHER = BASE_SERVER_H5 + "/withdraw/concatTutor";//联系老师
    public static String COMMUNITY_MANAGER = BASE_SERVER_H5 + "/community/tutor/list";//联系介绍人
    public static String ABOUT_US = BASE_SERVER_H5 + "/public/aboutUs";//关于我们
    public static String PRICACY_POLICE = BASE_SERVER_H5 + "/public/settingPrivacy";//关于隐私设置
    public static String TEQUAN_WEB = BASE_SERVER_H5 + "/home/privilege";//会员特权页
    public static String NEW_TASK = BASE_SERVER_H5 + "/activity/newPeopleTask";//新人任务
    public static String DOUBLE_SUANLI = BASE_SERVER_H5 + "/activity/slDouble";//双倍算力
    /**
     * The five special-area routes share one path and differ only in the id value. TB uses 3, JD
     * 2, PDD 1, VIP 4 and KAOLA 5, so the ids do not follow declaration order. Adding an area
     * means choosing an id the page accepts.
     */
    public static String SPECIAL_AREA_TB = BASE_SERVER_H5 + "/special-area/list?id=3";
    public static String SPECIAL_AREA_JD = BASE_SERVER_H5 + "/special-area/list?id=2";
    public static String SPECIAL_AREA_PDD = BASE_SERVER_H5 + "/special-area/list?id=1";
    public static String SPECIAL_AREA_VIP = BASE_SERVER_H5 + "/special-area/list?id=4";
    public static String SPECIAL_AREA_KAOLA = BASE_SERVER_H5 + "/special-area/list?id=5";
    public static String NOTE_LIST = BASE_SERVER_H5 + "/note/talent";
    public static String NOTE_DETAIL = BASE_SERVER_H5 + "/note/richText";


    public static String COLLECTION_LIST = BASE_SERVER_H5 + "/public/favorites";
    public static String JIAN_LOU = BASE_SERVER_H5 + "/activity/welfare";
    /**
     * Declared like the other page routes despite its lower-case name. It resolves to the H5 base
     * plus "/activity/cloudOrder", apart from YunFaDan, which is built on the server base.
     */
    public static String getYunFaDan = BASE_SERVER_H5 + "/activity/cloudOrder";

    public static String CHANNEL_PROFIT = BASE_SERVER_H5 + "/channelRevenue/index";
    public static String REGISTER_EARN = BASE_SERVER_H5 + "/easyToEarn/home/taskDetails";
    public static String MY_EARN = BASE_SERVER_H5 + "/easyToEarn/home/ordersList";//我的赚fa
    public static String TUIGUANG_EARN = BASE_SERVER_H5 + "/easyToEarn/promotion/makeMoney";//推广赚钱
    public static String WITHDRAW_EARN = BASE_SERVER_H5 + "/easyToEarn/withdraw/index";//提现
    /**
     * The only page route here with a fixed query flag. "?nativeReturn=true" sits after '#', so it
     * travels inside the fragment to the page and is not sent to the host.
     */
    public static String EARN_NEW = BASE_SERVER_H5 + "/easyToEarn/home/noviceTutorial?nativeReturn=true";
    public static String FEEDBACK_GUIDE = BASE_SERVER_H5 + "/public/complaintGuide";
    public static final String FEEDBACK_URL = BASE_SERVER + "/feedback/add.json";//意见反馈
    public static String Channel_income = BASE_SERVER_H5 + "/easyToEarn/promotion/income";
    public static String DOUBLE_ELEVN = BASE_SERVER_H5 + "/activity/double-eleven/blind-box";

    public static final String URL_GET_OSS_TOKEN = BASE_SERVER + "/oss/getSecurityToken.json";  //获取OSS图片上传权限
    public static final String GET_VERSION_URL = BASE_SERVER + "/version/getLatestVersion.json"; //获取版本信息
    public static final String FUNC_SWITCH_URL = BASE_SERVER + "/funcSwitch/getAll.json"; //获取功能开关
    public static final String LOGIN_WECHAT_URL = BASE_SERVER + "/member/loginByWechat.json"; //微信登录
    public static final String LOGIN_LOCALNUMBER_URL = BASE_SERVER + "/member/loginByLocalNumber.json"; //本机号码登录
    /**
     * Kept beside LOGIN_LOCALNUMBER_URL as a different path ("V2" suffix). Both stay available,
     * and which one a caller uses is up to that caller.
     */
    public static final String LOGIN_LOCALNUMBER_V2_URL = BASE_SERVER + "/member/loginByLocalNumberV2.json"; //本机号码登录
    public static final String LOGIN_LOCAL_DIRECT_URL = BASE_SERVER + "/member/directLoginByPhone.json";//本机直接登录
    public static final String LOGIN_PHONE_URL = BASE_SERVER + "/member/loginByPhone.json"; //手机号码登录
    public static final String SMS_NOT_LOGIN_URL = BASE_SERVER + "/member/sendLoginSms.json";//登录验证发送验证短信
    public static final String JIYAN_CAPTCHA_URL = BASE_SERVER + "/member/startCaptcha.json";//极验验证码
    public static final String ISLOGIN_SMS_URL = BASE_SERVER + "/personnel/sendPayPasswordSmsCode.json";//登录情况下发送验证短信
    public static final String MEMBER_LOGOUT_URL = BASE_SERVER + "/personnel/logout.json"; //登出
    public static final String MEMBER_INDEX_URL = BASE_SERVER + "/personnel/index.json"; //首页信息
    public static final String MODIFY_AVATAR_URL = BASE_SERVER + "/personnel/setAvatar.json"; //头像更改
    public static final String MODIFY_NICKNAME_URL = BASE_SERVER + "/personnel/setNickname.json";//昵称更改
    public static final String MEMBER_AUTH_URL = BASE_SERVER + "/personnel/realNameAuth.json";//更改实名信息
    public static final String WITHDRAW_DATA_URL = BASE_SERVER + "/personnel/getBalance.json";//提现资产
    public static final String WITHDRAW_APPLY_URL = BASE_SERVER + "/personnel/applyWithdraw.json";//提现申请
    public static final String GET_SHARE_URL = BASE_SERVER + "/personnel/getShareUrl.json";//全民赚分享
    public static final String GET_SHARE_SUOFEN_URL = BASE_SERVER + "/member/preheatInvite/getShareUrl2.json";//梭分邀请分享
    public static final String SHARE_CALLBACK_URL = BASE_SERVER + "/personnel/share.json";//分享回调
    public static final String TEAM_COUNT_URL = BASE_SERVER + "/personnel/queryMemberTeamCount.json";//统计团队
    public static final String TEAM_LIST_URL = BASE_SERVER + "/personnel/queryMemberTeam.json";//队员列表
    public static final String UPGRADE_DATA_URL = BASE_SERVER + "/personnel/upgradeProgress.json";//升级进度
    public static final String HUANXIN_REGISTER_URL = BASE_SERVER + "/personnel/registerEasemob.json";//环信注册
    public static final String WITHDERAW_LOG_URL = BASE_SERVER + "/personnel/getWithdrawRecords.json";//提现记录
    public static final String PROFIT_LOG_URL = BASE_SERVER + "/personnel/pageQueryAccumulateIncomeNew.json";//累积收益
    public static final String SETTLEMENT_LOG_URL = BASE_SERVER + "/personnel/getSettlementRecords.json";//结算记录
    public static final String BIND_INVITER_URL = BASE_SERVER + "/personnel/bindInviter.json";//绑定邀请人
    public static final String FIND_ORDER_URL = BASE_SERVER + "/personnel/findOrder.json";//找回订单
    public static final String QRCODE_LIST_URL = BASE_SERVER + "/personnel/queryQRCode.json";//获取微信二维码
    public static final String BANNER_LIST_URL = BASE_SERVER + "/banner/getByZoneId.json";     //首页轮播图
    public static final String PDD_GOODS_CLASS_URL = BASE_SERVER + "/pdd/class/getAll.json";    //拼多多商品分类
    public static final String GET_ALL_BY_PLATFORM_TYPE = BASE_SERVER + "/goods/class/getAllByPlatformType.json";//根据平台获取分类
    /**
     * The shopping-platform endpoints follow "/<platform>/goods/<action>.json" with prefixes pdd,
     * taobao, jd, vip, kaola, tiktok and tikTokGood. Fields for the same action on different
     * platforms differ only in that segment, for example PDD_GOODS_DETAIL_URL and
     * TB_GOODS_DETAIL_URL.
     */
    public static final String PDD_GOODS_TOP_URL = BASE_SERVER + "/pdd/goods/top.json";     //拼多多类目商品展示
    public static final String PDD_GOODS_LIST_URL = BASE_SERVER + "/pdd/goods/list.json";   //拼多多普通商品列表
    public static final String PDD_REBATE_LIST_URL = BASE_SERVER + "/pdd/goods/listForSuperRebate.json";//拼多多多多客商品列表
    public static final String PDD_GOODS_DETAIL_URL = BASE_SERVER + "/pdd/goods/detail.json"; //拼多多商品详情
    public static final String DY_GOODS_DETAIL_URL = BASE_SERVER + "/tiktok/goods/dyGoodsDetail.json"; //抖音详情
    public static final String RECOMMEND_LIST = BASE_SERVER + "/vip/goods/recommendList.json"; //猜你喜欢
    public static final String PDD_GOODS_LINK_URL = BASE_SERVER + "/pdd/goods/url.json";    //拼多多商品链接转换
    public static final String PDD_MALL_LINK_URL = BASE_SERVER + "/pdd/goods/mallUrl.json";    //拼多多商店
    public static final String PDD_GOODS_NEWUSER_URL = BASE_SERVER + "/pdd/goods/listForNewUser.json";    //拼多多新用户商品列表
    public static final String PDD_GOODS_CHANNEL_URL = BASE_SERVER + "/pdd/goods/listForRebate.json";    //拼多多分类商品列表
    public static final String PDD_RECHARGE_URL = BASE_SERVER + "/pdd/goods/rechargeUrl.json";  //拼多多活动频道链接
    public static final String PDD_GETLINK_URL = BASE_SERVER + "/pdd/goods/convertPromotionUrl.json";  //getLink
    public static final String TB_REBATE_LIST_URL = BASE_SERVER + "/taobao/goods/listForSuperRebate.json";   //淘宝多多客商品列表
    public static final String TB_GOODS_DETAIL_URL = BASE_SERVER + "/taobao/goods/detail.json"; //淘宝商品详情
    public static final String TB_GOODS_LINK_URL = BASE_SERVER + "/taobao/goods/url.json";  //淘宝商品链接转换
    public static final String TB_GOODS_RECOMMEND_URL = BASE_SERVER + "/taobao/goods/recommendList.json"; //淘宝商品相似推荐
    /**
     * A second Taobao recommendation endpoint on a different path from TB_GOODS_RECOMMEND_URL
     * ("listForRecommend" rather than "recommendList"). The two fields are independent, and each
     * caller picks one.
     */
    public static final String TB_GOODS_RECOMMEND_URL_V2 = BASE_SERVER + "/taobao/goods/listForRecommend.json"; //淘宝商品相似推荐
    public static final String TB_GOODS_CHANNEL_URL = BASE_SERVER + "/taobao/goods/listForRebate.json";//淘宝分类商品列表
    public static final String TB_GOODS_LIST_URL = BASE_SERVER + "/taobao/goods/list.json";//淘宝普通商品列表
    public static final String TB_PWD_CREATE_URL = BASE_SERVER + "/taobao/goods/pwdCreate.json";//淘宝生成口令
    public static final String TB_BIND_PID_URL = BASE_SERVER + "/taobao/goods/createTaoBaoPid.json";//绑定淘宝PID
    public static final String TB_BIND_RELATIONID_URL = BASE_SERVER + "/taobao/goods/createTaoBaoRelationId.json";//绑定淘宝relationId
    public static final String JD_REBATE_LIST_URL = BASE_SERVER + "/jd/goods/listForSuperRebate.json"; //京东多多客商品列表
    public static final String JD_GOODS_DETAIL_URL = BASE_SERVER + "/jd/goods/detail.json"; //京东商品详情
    public static final String JD_GOODS_LINK_URL = BASE_SERVER + "/jd/goods/url.json"; //京东商品链接转换
    public static final String JD_GOODS_CHANNEL_URL = BASE_SERVER + "/jd/goods/listForRebate.json";//京东分类商品列表
    public static final String JD_GOODS_SEARCH_URL = BASE_SERVER + "/jd/goods/search.json";//京东关键字查询商品列表
    public static final String JD_GETLINK_URL = BASE_SERVER + "/jd/goods/convertPromotionUrl.json";//京东转链
    public static final String ORDER_USER_URL = BASE_SERVER + "/incomeOrder/queryOwnOrder.json"; //用户订单
    public static final String ORDER_TEAM_URL = BASE_SERVER + "/incomeOrder/queryTeamOrder.json"; //团队订单
    public static final String PROFIT_DATA_URL = BASE_SERVER + "/incomeDetails/query.json";     //该月收益数据
    public static final String PROFIT_MONTH_URL = BASE_SERVER + "/incomeDetails/queryMonthDetail.json";//查询具体月收益详情
    public static final String PROFIT_DAY_URL = BASE_SERVER + "/incomeDetails/queryDayDetail.json";//查询具体日收益详情
    public static final String AD_COLLET_URL = BASE_SERVER + "/ad/collectUserBehaviour.json"; //收集用户行为
    public static final String GET_ALL_BY_MATERIAL_MODULE = BASE_SERVER + "/material/class/getAllByMaterialModule.json"; //获取分类
    public static final String GET_CIRCLE_LIST = BASE_SERVER + "/material/list/query.json"; //获取朋友圈列表
    public static final String GET_POST = BASE_SERVER + "/sharePoster/getAll.json"; //获取海报和周一群
    /**
     * Points at the Taobao "convertPromotionUrl" action, a different path from TB_GOODS_LINK_URL
     * ("/taobao/goods/url.json"). PDD_GETLINK_URL, JD_GETLINK_URL, CONVERT_VIP_URL and
     * KAOLA_CONVERT use the same action name under their own prefixes.
     */
    public static final String CONVETER_TB = BASE_SERVER + "/taobao/goods/convertPromotionUrl.json"; //淘宝转链
    public static final String SHARE_RECORD = BASE_SERVER + "/material/list/materialRecord.json";  //分享记录
    public static final String GET_TASK_LIST = BASE_SERVER + "/personnel/getTaskDetails.json";  //获取日常任务列表
    public static final String GET_TLBC = BASE_SERVER + "/tlbc/getReceiveTlbc.json";  //每日领取图灵巴仙
    public static final String GET_SIGN_RECOMMEND = BASE_SERVER + "/recommend/signIn.json"; //每天签到
    public static final String COMPLETE_TASK = BASE_SERVER + "/personnel/completeTask.json"; //完成分享任务
    public static final String RECORD_CLICK = BASE_SERVER + "/recommend/recordClick.json";   //完成点击任务
    public static final String UNBIND_WECHAT = BASE_SERVER + "/personnel/unbindWechat.json"; //解除微信绑定
    public static final String GET_TAOBAO_AUTH_URL = BASE_SERVER + "/member/getTaoBaoAuthUrl.json"; //获取用户换绑链接
    public static final String GET_ALL_THEME_ACTIVITY = BASE_SERVER + "/theme/activity/getAllThemeActivity.json";//获取主题活动
    public static final String QUERY_HISTORY_RECORD = BASE_SERVER + "/incomeDetails/queryHistoryRecord.json";//获取历史数据
    public static final String GET_COURSE = BASE_SERVER + "/personnel/getCourse.json";//获取帮助中心帮助
    public static final String MENU_LIST = BASE_SERVER + "/navMenu/list.json";//导航菜单
    public static final String GET_H5_URL = BASE_SERVER + "/domain/replace.json";//域名替换
    public static final String GET_TY_URL = BASE_SERVER + "/tuanyou/url.json";//团油链接
    public static final String SEARCH_VIP = BASE_SERVER + "/vip/goods/search.json";//搜索
    public static final String VIP_DETAIL = BASE_SERVER + "/vip/goods/detail.json";//商品详情
    public static final String CONVERT_VIP_URL = BASE_SERVER + "/vip/goods/convertPromotionUrl.json";//转链
    public static final String VIP_GOOD_LIST = BASE_SERVER + "/vip/goods/list.json";//list
    public static final String SET_WECHAT_ACCOUNT = BASE_SERVER + "/personnel/setWechatAccount.json";//设置微信账号
    public static final String PREROGATIVE_URL = BASE_SERVER + "/prerogative/url.json";//特权url
    public static final String LOOPER_TIP = BASE_SERVER + "/loopNotice/pageQuery.json";//轮询提示语
    public static final String WITHDRAW_METHOD = BASE_SERVER + "/personnel/transferInfo.json";//getWithdraw
    public static final String CHANGE_ALIPAY = BASE_SERVER + "/personnel/updateAliPayAccount.json";
    public static final String RESOLVER_TB_URL = BASE_SERVER + "/taobao/goods/resolverTbUrl.json";
    public static final String RESOLVER_TB_PWD = BASE_SERVER + "/taobao/goods/resolverTbPwd.json";
    public static final String GET_PDD_AUTH = BASE_SERVER + "/pdd/goods/getRegister.json";//获取pdd授权状态
    public static final String GET_PDD_AUTH_URL = BASE_SERVER + "/pdd/goods/generateRegisterMobileUrl.json";//获取pdd授权url
    /**
     * The four shipping-address endpoints share the "/shipping/address/" prefix and differ only in
     * the action segment (getByMemberId, add, delete, update).
     */
    public static final String ADDRESS_LIST = BASE_SERVER + "/shipping/address/getByMemberId.json";//获取收货信息
    public static final String ADD_ADDRESS = BASE_SERVER + "/shipping/address/add.json";//增加收货地址
    public static final String DELETE_ADDRESS = BASE_SERVER + "/shipping/address/delete.json";//删除收货地址
    public static final String UPDATE_ADDRESS = BASE_SERVER + "/shipping/address/update.json";//更新地址
    public static final String ASSOCIATIONAL_WORD = BASE_SERVER + "/platform/general/associationalWord.json";//搜索框联想词
    public static final String MESSAGE_SETTING = BASE_SERVER + "/personnel/getMessageSetting.json";//消息通知
    public static final String SAVE_MESSAGE_SETTING = BASE_SERVER + "/personnel/messageSetting.json";//消息通知设置
    public static final String Platform_Type = BASE_SERVER + "/platform/general/getAvailablePlatformTypes.json";//支持的授权类型

    public static final String PAY_PASSWORD_SETTING_URL = BASE_SERVER + "/personnel/setPayPassword.json";//设置密码
    public static final String PAY_PASSWORD_CHECK_SMS_URL = BASE_SERVER + "/personnel/checkPayPasswordSmsCode.json";//校验短信验证码
    public static final String CHECK_PAY_PASSWORD = BASE_SERVER + "/personnel/checkPayPassword.json";//检测密码
    public static final String GET_WARM_TIP = BASE_SERVER + "/incomeOrder/getWarmPrompt.json"; //团队订单警告信息
    public static final String OPEN_LOG = BASE_SERVER + "/member/dailyActiveUser.json"; //开启app日志
    public static final String GET_TEACHER_INFO = BASE_SERVER + "/personnel/myAdvisor.json"; //查询老师
    public static final String SET_SHOWED = BASE_SERVER + "/personnel/signAddAdvisor.json"; //设置已弹出
    public static final String GET_MAIN = BASE_SERVER + "/appNav/query.json"; //查询首页数据
    public static final String GET_TLBC_PIC = BASE_SERVER + "/appManage/getAuctionDrawImg.json"; //查询集图灵巴仙
    public static final String GET_HOME_GOOD = BASE_SERVER + "/selection/goods/pageQuery.json"; //每日计划
    public static final String GET_LOOP_TEXT = BASE_SERVER + "/activity/getRotationMessage.json";//抽奖动态数据轮询
    public static final String GET_TOP_IMG = BASE_SERVER + "/appManage/getTopImg.json";//顶部图片
    public static final String NEW_USER_CHECK = BASE_SERVER + "/activity/goods/rushBuyQuota.json";//新人检测
    public static final String BIND_BANK_CARD = BASE_SERVER + "/personnel/updateBankAccount.json";//绑定银行卡
    public static final String TLBC_DIALOG = BASE_SERVER + "/tlbc/firstTlbcHint.json";//图灵巴仙弹窗
    public static final String GET_SIGN_ADDRESS = BASE_SERVER + "/personnel/jzmSign.json";//地址弹窗
    public static final String LOTTERY_DIALOG = BASE_SERVER + "/arithmeticBet/messageNotice.json";//抽奖弹窗
    public static final String GET_TQ_URL = BASE_SERVER + "/member/privilege/convertPromotionUrl.json";//特权url
    /**
     * The three new-user task endpoints share the "/new/user/task/" prefix. This status call and
     * GET_NEW_TASK_DETAIL are reads, and COMPLETE_NEW_TASK is the one that names a completion
     * action.
     */
    public static final String GET_NEW_TASK_STATUS = BASE_SERVER + "/new/user/task/getNewUserTaskStatus.json";//新人任务
    public static final String COMPLETE_NEW_TASK = BASE_SERVER + "/new/user/task/completeNewUserTask.json";
    public static final String GET_NEW_TASK_DETAIL = BASE_SERVER + "/new/user/task/getNewUserTaskDetails.json";
    public static final String GET_LOTTERY_STATUS = BASE_SERVER + "/activity/activityRemind.json";//抽奖状态
    public static final String GET_FULI_AREA = BASE_SERVER + "/appNav/getWelfareZone.json";//福利专区
    public static final String GOOD_VIDEO_LIST = BASE_SERVER + "/tikTokGood/goods/list.json";//视频列表
    public static final String GET_USER_PIC = BASE_SERVER + "/tikTokGood/goods/getEnterIntoTikTok.json";//访问头像
    public static final String GET_NOTE = BASE_SERVER + "/talent/note/querySelectedNotes.json";//攻略
    public static final String COLLECTION_GOOD = BASE_SERVER + "/favorite/add.json";//收藏
    public static final String UNCOLLECTION_GOOD = BASE_SERVER + "/favorite/cancel.json";//取消收藏
    public static final String LIKE_VIDEO = BASE_SERVER + "/tikTokGood/goods/praise.json";//点赞
    public static final String MARQUEEN_USER = BASE_SERVER + "/tikTokGood/goods/carousel.json";//省钱说一说
    public static final String DAILY_DOUBLE_SUANLI = BASE_SERVER + "/personnel/dailyLoginDouble.json";//每日双倍算力
    public static final String TIKTOK_CONVERT = BASE_SERVER + "/tikTokGood/goods/convertPromotionUrl.json";//TIKTOK转链
    public static final String WUFU_SHARE = BASE_SERVER + "/openApi/taskReport.json";//任务上报
    public static final String KAOLA_DETAIL = BASE_SERVER + "/kaola/goods/detail.json";//考拉详情
    public static final String KAOLA_SEARCH = BASE_SERVER + "/kaola/goods/search.json";//考拉搜索
    public static final String KAOLA_CONVERT = BASE_SERVER + "/kaola/goods/convertPromotionUrl.json";//考拉转链
    public static final String YunFaDan = BASE_SERVER + "/cloud/weixin/share.json";//云发单
    public static final String YunFaDan_wxInfo = BASE_SERVER + "/cloud/weixin/isPopup.json";//云发单微信信息
    public static final String User_Profit = BASE_SERVER + "/agreementPush/getAgreement.json";//用户协议
    public static final String Login_Off = BASE_SERVER + "/personnel/logoff.json";//注销账号
    public static final String get_income = BASE_SERVER + "/iw/task/getIncome.json";//赚取收益
    public static final String get_nav_earn = BASE_SERVER + "/iw/task/getNav.json";//获取导航
    public static final String get_earn_filter = BASE_SERVER + "/iw/task/getFilterBarClass.json";//获取尖端分类
    public static final String get_earn_task = BASE_SERVER + "/iw/task/queryFilterBarTask.json";//获取尖端素材
    public static final String get_all_filter = BASE_SERVER + "/iw/task/queryTaskClass.json";//获取尖端分类
    /**
     * Unlike most neighbouring paths, this one and record_ip carry no ".json" suffix. They are
     * sent exactly as written: the default host plus "/iw/task/xj/getUrl".
     */
    public static final String get_xjhy = BASE_SERVER + "/iw/task/xj/getUrl";//获取会员
    public static final String record_ip = BASE_SERVER + "/iw/task/mogu/recordIP";//记录ip
    public static final String get_income_state = BASE_SERVER + "/iw/task/getIsChannelIncome.json";//获取收益状态
    /**
     * Similar to record_ip but on a different sub-path ("sy" rather than "mogu") and with the
     * ".json" suffix. The two are separate server endpoints.
     */
    public static final String save_ip = BASE_SERVER + "/iw/task/sy/recordIp.json";//保存ip
    public static final String USE_NFT_AVATAR = BASE_SERVER + "/personnel/useDigitalAvatar.json";
    public static final String GET_MDY_URL = BASE_SERVER + "/maidanyun/url.json";
    public static final String DY_ANALYZE = BASE_SERVER + "/tiktok/goods/dyAnalyze.json";
    public static final String DY_CONVERT_URL = BASE_SERVER + "/tiktok/goods/getDyItemLink.json";
    public static final String DY_SEARCH = BASE_SERVER + "/tiktok/goods/search.json";
    public static final String DY_ACTIVITY_CONVERT_URL = BASE_SERVER + "/tiktok/goods/getDyactivityLink.json";
    public static final String GET_MY_CODE = BASE_SERVER + "/helpBlindBox/activity/generateCode.json";//生成盲盒code

    /**
     * Both Taobao authorisation fields are complete literals, so api.server does not affect them.
     * Because each is final with a constant initialiser, it is a compile-time constant: classes
     * that use it hold a copy of the text and must be rebuilt after it changes. The redirect_uri
     * value here repeats TB_REDIRECT_URL as a separate literal, so the two must be edited together
     * to stay equal.
     */
    public static final String TB_LOGIN_URL = "https://oauth.m.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_CLIENT_ID&redirect_uri=https://rebate.example/tbk/authorization&view=wap";
    public static final String TB_REDIRECT_URL = "https://rebate.example/tbk/authorization";  //失效着陆页

    /**
     * A separate host for the NFT area, not derived from BASE_SERVER, so api.server and edits to
     * BASE_SERVER leave it untouched. As a final field with a constant initialiser it is a
     * compile-time constant, so classes that use it must be rebuilt after it changes.
     */
    public static final String NFT_BASE_SERVER = "https://nft-app-api.collectibles.example";
    /**
     * Ends in '#' like BASE_SERVER_H5, so any route appended by callers becomes a fragment read by
     * this page rather than a path sent to the host. Nothing in this class derives routes from it,
     * so callers build each full address themselves.
     */
    public static final String NFT_BASE_SERVER_H5 = "https://nft-app.collectibles-h5.example/h5/prod/nft/common/index.html#";

}
