/*
 * Carries a set of independent on/off switches, one primitive boolean per feature, each read
 * through an is-getter and written through a set-method. No switch depends on another and no
 * method combines them, so the object is a flat snapshot of flags. Every switch that is never set
 * stays false, so the matching feature reads as off. The class keeps no other state and does no
 * work beyond storing and returning these values.
 */
package com.ralmetec.duoduo.bean;

/**
 * Has no declared constructor, so it is built with the implicit no-argument one and then filled
 * through the setters.
 */
public class FuncSwitchBean {

    /**
     * 是否显示NFTN头像
     */
    private boolean isShowNftnAvatar;
    /**
     * 是否显示数字藏品
     */
    private boolean isShowDigitalCollection;
    /**
     * 是否显示代理收益
     */
    private boolean isShowAgentIncome;

    /**
     * 是否开启了微信授权
     */
    private boolean isWeChatauthorization;
    /**
     * 是否显示赚零花
     */
    private boolean isShowEasyEarn;
    /**
     * 是否显示新手教程
     */
    private boolean isShowNoviceTutorial;
    /**
     * 是否显示团队订单
     */
    private boolean isShowTeamOrder;
    /**
     * 是否显示我的团队
     */
    private boolean isShowMyTeam;
    /**
     * 是否显示收益
     */
    private boolean isShowIncome;

    /**
     * 是否显示会员升级
     */
    private boolean isShowMemberUpgrade;

    /**
     * 是否显示微信机器人
     */
    private boolean isShowWetchatRobot;


    /**
     * 是否显示抖音好物
     */
    private boolean isShowTiktokGoods;


    /**
     * 是否显示每天首单免费
     */
    private boolean isShowEverydayFirstOrder;


    /**
     * 是否显示新手任务
     */
    private boolean isShowNewbieTask;

    /**
     * 是否显示专属顾问
     */
    private boolean isShowAdvisor;


    /**
     * 算术力抽奖转盘
     */
    private boolean isShowArithmeticForceLottery;


    /**
     * 淘礼/百川抽奖转盘
     */
    private boolean isShowTLBCLottery;

    /**
     * 精英页面显示（算数力值）。
     */
    private boolean isShowArithmeticForce;


    /**
     * 是否显示签到
     */
    private boolean isShowSignIn;

    /**
     * 首页是否显示淘礼/百川收藏。
     */
    private boolean isShowCollectionTLBC;

    /**
     * 是否开启裂变功能
     */
    private boolean isSFActiveopen;

    /**
     * 是否显示手机号登录按钮
     */
    private boolean isShowPhoneLoginBtn;

    /**
     * 是否显示闪电广告
     */
    private boolean isShowFlashAD;
    /**
     * 是否显示新用户占位图
     */
    private boolean isShowNewUserEntrance;


    /**
     * Accessors drop the field's is prefix: the field isShowNftnAvatar is exposed as the JavaBeans
     * property showNftnAvatar, so a tool that maps by field name and one that maps by accessor see
     * different names; every other show switch here follows the same pattern.
     */
    public boolean isShowNftnAvatar() {
        return isShowNftnAvatar;
    }

    /**
     * Assigns without the this qualifier because the parameter name differs from the field name by
     * the is prefix, so the parameter does not shadow the field.
     */
    public void setShowNftnAvatar(boolean showNftnAvatar) {
        isShowNftnAvatar = showNftnAvatar;
    }

    public boolean isShowDigitalCollection() {
        return isShowDigitalCollection;
    }

    public void setShowDigitalCollection(boolean showDigitalCollection) {
        isShowDigitalCollection = showDigitalCollection;
    }

    public boolean isShowAgentIncome() {
        return isShowAgentIncome;
    }

    public void setShowAgentIncome(boolean showAgentIncome) {
        isShowAgentIncome = showAgentIncome;
    }

    /**
     * Unlike most switches this one has no Show in its name, so the property name taken from its
     * accessors is weChatauthorization, spelled exactly as it stands.
     */
    public boolean isWeChatauthorization() {
        return isWeChatauthorization;
    }

    public void setWeChatauthorization(boolean weChatauthorization) {
        isWeChatauthorization = weChatauthorization;
    }

    public boolean isShowEasyEarn() {
        return isShowEasyEarn;
    }

    public void setShowEasyEarn(boolean showEasyEarn) {
        isShowEasyEarn = showEasyEarn;
    }

    public boolean isShowNoviceTutorial() {
        return isShowNoviceTutorial;
    }

    public void setShowNoviceTutorial(boolean showNoviceTutorial) {
        isShowNoviceTutorial = showNoviceTutorial;
    }

    public boolean isShowTeamOrder() {
        return isShowTeamOrder;
    }

    public void setShowTeamOrder(boolean showTeamOrder) {
        isShowTeamOrder = showTeamOrder;
    }

    public boolean isShowMyTeam() {
        return isShowMyTeam;
    }

    public void setShowMyTeam(boolean showMyTeam) {
        isShowMyTeam = showMyTeam;
    }

    public boolean isShowIncome() {
        return isShowIncome;
    }

    public void setShowIncome(boolean showIncome) {
        isShowIncome = showIncome;
    }

    public boolean isShowMemberUpgrade() {
        return isShowMemberUpgrade;
    }

    public void setShowMemberUpgrade(boolean showMemberUpgrade) {
        isShowMemberUpgrade = showMemberUpgrade;
    }

    /**
     * The accessor spelling Wetchat matches the field, so renaming only one side would separate
     * the property name from the field name.
     */
    public boolean isShowWetchatRobot() {
        return isShowWetchatRobot;
    }

    public void setShowWetchatRobot(boolean showWetchatRobot) {
        isShowWetchatRobot = showWetchatRobot;
    }

    public boolean isShowTiktokGoods() {
        return isShowTiktokGoods;
    }

    public void setShowTiktokGoods(boolean showTiktokGoods) {
        isShowTiktokGoods = showTiktokGoods;
    }

    public boolean isShowEverydayFirstOrder() {
        return isShowEverydayFirstOrder;
    }

    public void setShowEverydayFirstOrder(boolean showEverydayFirstOrder) {
        isShowEverydayFirstOrder = showEverydayFirstOrder;
    }

    public boolean isShowNewbieTask() {
        return isShowNewbieTask;
    }

    public void setShowNewbieTask(boolean showNewbieTask) {
        isShowNewbieTask = showNewbieTask;
    }

    public boolean isShowAdvisor() {
        return isShowAdvisor;
    }

    public void setShowAdvisor(boolean showAdvisor) {
        isShowAdvisor = showAdvisor;
    }

    public boolean isShowArithmeticForceLottery() {
        return isShowArithmeticForceLottery;
    }

    public void setShowArithmeticForceLottery(boolean showArithmeticForceLottery) {
        isShowArithmeticForceLottery = showArithmeticForceLottery;
    }

    public boolean isShowTLBCLottery() {
        return isShowTLBCLottery;
    }

    public void setShowTLBCLottery(boolean showTLBCLottery) {
        isShowTLBCLottery = showTLBCLottery;
    }

    public boolean isShowArithmeticForce() {
        return isShowArithmeticForce;
    }

    public void setShowArithmeticForce(boolean showArithmeticForce) {
        isShowArithmeticForce = showArithmeticForce;
    }

    public boolean isShowSignIn() {
        return isShowSignIn;
    }

    public void setShowSignIn(boolean showSignIn) {
        isShowSignIn = showSignIn;
    }

    public boolean isShowCollectionTLBC() {
        return isShowCollectionTLBC;
    }

    public void setShowCollectionTLBC(boolean showCollectionTLBC) {
        isShowCollectionTLBC = showCollectionTLBC;
    }

    /**
     * After the is prefix is stripped, the name begins with two capitals, and JavaBeans
     * decapitalization leaves such a name unchanged, so the property name is SFActiveopen rather
     * than sFActiveopen.
     */
    public boolean isSFActiveopen() {
        return isSFActiveopen;
    }

    public void setSFActiveopen(boolean SFActiveopen) {
        isSFActiveopen = SFActiveopen;
    }

    /**
     * Each getter is a plain read with no fallback, so a switch never set and one explicitly set
     * to false cannot be told apart.
     */
    public boolean isShowPhoneLoginBtn() {
        return isShowPhoneLoginBtn;
    }

    public void setShowPhoneLoginBtn(boolean showPhoneLoginBtn) {
        isShowPhoneLoginBtn = showPhoneLoginBtn;
    }

    public boolean isShowFlashAD() {
        return isShowFlashAD;
    }

    public void setShowFlashAD(boolean showFlashAD) {
        isShowFlashAD = showFlashAD;
    }

    public boolean isShowNewUserEntrance() {
        return isShowNewUserEntrance;
    }

    /**
     * Like every setter in this class it returns void, so these switches cannot be set in one
     * chain the way H5OutBean's setters allow.
     */
    public void setShowNewUserEntrance(boolean showNewUserEntrance) {
        isShowNewUserEntrance = showNewUserEntrance;
    }
}
