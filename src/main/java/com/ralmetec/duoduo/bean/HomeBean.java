/*
 * Groups several content slots into one object: most slots are lists of BannerBean, one slot is a
 * single BubbleBean, and a shortcut-text area has its own switch and three color strings. The
 * accessors only read and replace fields, so each list stays null until set and callers must check
 * for null before iterating. Slots are independent of one another, and because every list reuses
 * the same BannerBean type, the list an item sits in is what decides its role.
 */
package com.ralmetec.duoduo.bean;

import java.util.List;

public class HomeBean {

    /**
     * Both switches are primitive booleans and read as false when never set.
     */
    private boolean shortcutTextSwitch;
    private boolean iconBaseMapSwitch;
    /**
     * Colors are kept as raw strings and never parsed here, so a malformed value only fails where
     * a caller parses it.
     */
    private String shortcutTextFontColor;
    private String shortcutTextBottomColor;
    private String shortcutTextBaseMapColor;
    private List<BannerBean> bannerVo;
    /**
     * The only slot that holds a single object rather than a list; it is null until set.
     */
    private BubbleBean bubble;
    private List<BannerBean> capsule;
    private List<BannerBean> centerVo;
    private List<BannerBean> openScreen;
    private List<BannerBean> newPop;
    private List<BannerBean> iconVo;
    private List<BannerBean> shortcutTextVo; //快捷字段
    private List<BannerBean> bubbleBanner;
    private List<BannerBean> floatWindow;

    /**
     * Setters store the given list reference and getters return it, so a change made through one
     * reference shows through the other.
     */
    public List<BannerBean> getBubbleBanner() {
        return bubbleBanner;
    }

    public void setBubbleBanner(List<BannerBean> bubbleBanner) {
        this.bubbleBanner = bubbleBanner;
    }

    public List<BannerBean> getFloatWindow() {
        return floatWindow;
    }

    public void setFloatWindow(List<BannerBean> floatWindow) {
        this.floatWindow = floatWindow;
    }

    public String getShortcutTextFontColor() {
        return shortcutTextFontColor;
    }

    public void setShortcutTextFontColor(String shortcutTextFontColor) {
        this.shortcutTextFontColor = shortcutTextFontColor;
    }

    public String getShortcutTextBottomColor() {
        return shortcutTextBottomColor;
    }

    public void setShortcutTextBottomColor(String shortcutTextBottomColor) {
        this.shortcutTextBottomColor = shortcutTextBottomColor;
    }

    public String getShortcutTextBaseMapColor() {
        return shortcutTextBaseMapColor;
    }

    public void setShortcutTextBaseMapColor(String shortcutTextBaseMapColor) {
        this.shortcutTextBaseMapColor = shortcutTextBaseMapColor;
    }

    public boolean isShortcutTextSwitch() {
        return shortcutTextSwitch;
    }

    public void setShortcutTextSwitch(boolean shortcutTextSwitch) {
        this.shortcutTextSwitch = shortcutTextSwitch;
    }

    public boolean isIconBaseMapSwitch() {
        return iconBaseMapSwitch;
    }

    public void setIconBaseMapSwitch(boolean iconBaseMapSwitch) {
        this.iconBaseMapSwitch = iconBaseMapSwitch;
    }

    public List<BannerBean> getBannerVo() {
        return bannerVo;
    }

    public void setBannerVo(List<BannerBean> bannerVo) {
        this.bannerVo = bannerVo;
    }

    public BubbleBean getBubble() {
        return bubble;
    }

    public void setBubble(BubbleBean bubble) {
        this.bubble = bubble;
    }

    public List<BannerBean> getCapsule() {
        return capsule;
    }

    public void setCapsule(List<BannerBean> capsule) {
        this.capsule = capsule;
    }

    public List<BannerBean> getCenterVo() {
        return centerVo;
    }

    public void setCenterVo(List<BannerBean> centerVo) {
        this.centerVo = centerVo;
    }

    public List<BannerBean> getIconVo() {
        return iconVo;
    }

    public void setIconVo(List<BannerBean> iconVo) {
        this.iconVo = iconVo;
    }

    public List<BannerBean> getNewPop() {
        return newPop;
    }

    public void setNewPop(List<BannerBean> newPop) {
        this.newPop = newPop;
    }

    public List<BannerBean> getOpenScreen() {
        return openScreen;
    }

    public void setOpenScreen(List<BannerBean> openScreen) {
        this.openScreen = openScreen;
    }

    public List<BannerBean> getShortcutTextVo() {
        return shortcutTextVo;
    }

    public void setShortcutTextVo(List<BannerBean> shortcutTextVo) {
        this.shortcutTextVo = shortcutTextVo;
    }
}
