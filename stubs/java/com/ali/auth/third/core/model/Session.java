// Stand-in for the Alibaba Baichuan (ali auth) login session: the two tokens the app reads.
package com.ali.auth.third.core.model;

public class Session {
    public String topAccessToken;
    public String topAuthCode;
}
