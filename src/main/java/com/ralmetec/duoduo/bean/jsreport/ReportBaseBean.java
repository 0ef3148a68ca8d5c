package com.ralmetec.duoduo.bean.jsreport;

import com.ralmetec.duoduo.bean.WebCallJsBaseBean;

/**
 * The native-to-H5 report envelope (type, data); one class with WebCallJsBaseBean.
 */
public class ReportBaseBean extends WebCallJsBaseBean {
}
