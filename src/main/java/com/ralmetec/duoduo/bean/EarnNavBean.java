/*
 * Groups clickable entries into sections: midNav and waistNav are lists of EarnClickBean, and
 * topNav wraps its own list together with a type code. The getters return the stored lists
 * themselves, so changes made through them change the bean.
 */
package com.ralmetec.duoduo.bean;

import java.util.List;

public class EarnNavBean {
    private List<EarnClickBean> midNav;
    private TopNavBean topNav;
    private List<EarnClickBean> waistNav;

    public List<EarnClickBean> getMidNav() {
        return midNav;
    }

    public void setMidNav(List<EarnClickBean> midNav) {
        this.midNav = midNav;
    }

    public TopNavBean getTopNav() {
        return topNav;
    }

    public void setTopNav(TopNavBean topNav) {
        this.topNav = topNav;
    }

    public List<EarnClickBean> getWaistNav() {
        return waistNav;
    }

    public void setWaistNav(List<EarnClickBean> waistNav) {
        this.waistNav = waistNav;
    }

    /**
     * Static nested, so it is built without an outer instance; type is a boxed Integer and is null
     * when absent.
     */
    public static class TopNavBean {
        private List<EarnClickBean> top;
        private Integer type;

        public List<EarnClickBean> getTop() {
            return top;
        }

        public void setTop(List<EarnClickBean> top) {
            this.top = top;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
