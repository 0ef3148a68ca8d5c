// Stand-in for the Alibaba Baichuan trade SDK rebate (taoke) parameters; the stand-in opens pages
// without rebate tracking, so they are taken and not kept.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }

    public void setPid(String pid) {
    }
}
