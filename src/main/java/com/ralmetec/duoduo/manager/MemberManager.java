/*
 * Holds the logged-in member as one MemberBean, with its token and a nested MemberData, stored as
 * JSON in its own SharedPreferences file. Every getter parses storage afresh, and every setter
 * does a read-modify-write: load the bean, change one field, save the whole bean back. Login state
 * is derived from a non-empty token, and checking it with no token wipes the stored data.
 */
package com.ralmetec.duoduo.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.MemberBean;
import com.ralmetec.duoduo.bean.MemberData;
import com.ralmetec.duoduo.util.Tools;

public class MemberManager {

    public static final boolean DEBUG = false;

    private static final String CACHE_FILE_PATH = "C_member";
    private static final String CACHE_KEY = "member";

    private static class SingletonHolder {
        private static final MemberManager INSTANCE = new MemberManager();
    }

    public static MemberManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The default bean gets an empty MemberData so that getMember is non-null when nothing is
     * stored; a successfully parsed bean replaces it entirely.
     */
    public MemberBean getMemberBean() {
        MemberBean memberBean = new MemberBean();
        memberBean.setMember(new MemberData());
        SharedPreferences prefs = Tools.getSharedPreference(CACHE_FILE_PATH);
        String text = prefs.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(text)) {
            try {
                // Logging is gated by DEBUG here, so the stored JSON is not written to the log
                // while DEBUG is false.
                if (DEBUG) {
                    Tools.Log(text);
                }
                memberBean = JSON.parseObject(text, MemberBean.class);
            } catch (Exception e) {

            }
        }
        return memberBean;
    }

    public MemberData getMemberData() {
        return getMemberBean().getMember();
    }

    /**
     * Returns an empty string, never null, when no token is stored.
     */
    public String getToken() {
        MemberBean memberBean = getMemberBean();
        if (null != memberBean && !TextUtils.isEmpty(memberBean.getToken())) {
            return memberBean.getToken();
        } else {
            return "";
        }
    }

    public String getTlId() {
        MemberData memberBean = getMemberData();
        if (null != memberBean && !TextUtils.isEmpty(memberBean.getTlId())) {
            return memberBean.getTlId();
        } else {
            return "";
        }
    }

    /**
     * True when an inviter is present or when binding an inviter is not required; false only when
     * neither holds.
     */
    public boolean isHaveInviter() {
        MemberData memberBean = getMemberData();
        if (memberBean != null && memberBean.getMyInviter() != null) {
            return true;
        } else if (memberBean != null && !memberBean.isMustBindInviter()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike isHaveInviter, this ignores whether binding is required and checks only for an
     * inviter.
     */
    public boolean isHaveInviterV2() {
        MemberData memberBean = getMemberData();
        if (memberBean != null && memberBean.getMyInviter() != null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPddBind() {
        MemberData memberBean = getMemberData();
        if (memberBean != null && memberBean.isPddBind()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isHaveTaobaoPid() {
        MemberData memberBean = getMemberData();
        if (memberBean != null && !TextUtils.isEmpty(memberBean.getTaobaoPid())) {
            return true;
        } else {
            return false;
        }
    }

    public String getTaoPid() {
        MemberData memberBean = getMemberData();
        if (null != memberBean && !TextUtils.isEmpty(memberBean.getTaobaoPid())) {
            return memberBean.getTaobaoPid();
        } else {
            return "";
        }
    }

    public boolean isHaveTaobaoRelationId() {
        MemberData memberBean = getMemberData();
        if (memberBean != null && !TextUtils.isEmpty(memberBean.getTaobaoRelationId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the pid field changes; the token and the other member fields are written back as they
     * were read.
     */
    public void saveTaobaoPid(String taoPid) {
        MemberBean memberBean = getMemberBean();
        memberBean.getMember().setTaobaoPid(taoPid);
        saveUserInfo(memberBean);
    }

    public void saveTaobaoRelationId(String relationId) {
        MemberBean memberBean = getMemberBean();
        memberBean.getMember().setTaobaoRelationId(relationId);
        saveUserInfo(memberBean);
    }

    public void modifyAvatar(String avatar, int avatarType) {
        MemberBean memberBean = getMemberBean();
        memberBean.getMember().setAvatar(avatar);
        memberBean.getMember().setAvatarType(avatarType);
        saveUserInfo(memberBean);
    }

    public void modifyNickname(String nickname) {
        MemberBean memberBean = getMemberBean();
        memberBean.getMember().setNickname(nickname);
        saveUserInfo(memberBean);
    }

    public void setIsVerified(boolean isVerified) {
        MemberBean memberBean = getMemberBean();
        memberBean.getMember().setIsVerified(isVerified);
        saveUserInfo(memberBean);
    }

    /**
     * A missing or empty token counts as logged out and clears the whole member file as a side
     * effect.
     */
    public boolean isLogin() {
        MemberBean memberBean = getMemberBean();
        if (null != memberBean && !TextUtils.isEmpty(memberBean.getToken())) {
            return true;
        } else {
            clearData();
            return false;
        }
    }

    /**
     * Reads the flag from the nested member; it depends on getMember being non-null, as it is for
     * the default bean.
     */
    public boolean IsVerified() {
        MemberBean memberBean = getMemberBean();
        return memberBean.getMember().isIsVerified();
    }

    /**
     * Overwrites the stored bean as a whole; the setters above route their changes through here.
     */
    public void saveUserInfo(MemberBean memberBean) {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(memberBean));
        editor.apply();
    }

    /**
     * Replaces only the nested member data and keeps the stored token and other bean fields.
     */
    public void saveMemberInfo(MemberData memberInfo) {
        MemberBean memberBean = getMemberBean();
        memberBean.setMember(memberInfo);
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(memberBean));
        editor.apply();
    }




    /**
     * Clears every entry in the member file, so later reads return the default bean with no token.
     */
    public void clearData() {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.clear();
        editor.apply();
    }


}
