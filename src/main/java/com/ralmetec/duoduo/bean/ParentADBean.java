package com.ralmetec.duoduo.bean;

public class ParentADBean {
}
