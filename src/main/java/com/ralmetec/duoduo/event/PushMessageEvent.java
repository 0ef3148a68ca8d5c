/*
 * Wraps a single PushMessageBean so it can be passed along as one object, holding the bean by
 * reference rather than copying it.
 */
package com.ralmetec.duoduo.event;

import com.ralmetec.duoduo.bean.PushMessageBean;

public class PushMessageEvent {
    private PushMessageBean parseMessageBean;

    /**
     * A null bean is accepted and handed back as null by the getter.
     */
    public PushMessageEvent(PushMessageBean parseMessageBean) {
        this.parseMessageBean = parseMessageBean;
    }

    public PushMessageBean getParseMessageBean() {
        return parseMessageBean;
    }

    public void setParseMessageBean(PushMessageBean parseMessageBean) {
        this.parseMessageBean = parseMessageBean;
    }
}
