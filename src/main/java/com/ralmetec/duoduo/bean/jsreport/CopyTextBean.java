package com.ralmetec.duoduo.bean.jsreport;

/**
 * The copied-text payload sent to and read from the page; one class with bean.CopyTextBean.
 */
public class CopyTextBean extends com.ralmetec.duoduo.bean.CopyTextBean {
}
