// Stand-in for the Easemob customer-service (kefu) SDK visitor description.
package com.hyphenate.helpdesk.model;

public class VisitorInfo {
    private String name;
    private String nickName;

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }
}
