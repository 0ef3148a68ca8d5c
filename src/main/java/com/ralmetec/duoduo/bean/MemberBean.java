/*
 * Bundles a token, a MemberData, a push alias and an inviter as plain settable fields with no
 * logic.
 */
package com.ralmetec.duoduo.bean;

public class MemberBean {
    private String token;
    private MemberData member;
    private String jpushAlias;
    /**
     * Separate from MemberData's own myInviter field, so setting one leaves the other unchanged
     * and callers must pick which copy to read.
     */
    private ParentBean myInviter;

    public ParentBean getMyInviter() {
        return myInviter;
    }

    public void setMyInviter(ParentBean myInviter) {
        this.myInviter = myInviter;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MemberData getMember() {
        return member;
    }

    public void setMember(MemberData member) {
        this.member = member;
    }

    public String getJpushAlias() {
        return jpushAlias;
    }

    public void setJpushAlias(String jpushAlias) {
        this.jpushAlias = jpushAlias;
    }
}
