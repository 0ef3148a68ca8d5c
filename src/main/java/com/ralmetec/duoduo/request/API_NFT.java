/*
 * Holds request URLs as constants. Each API path is appended to BASE_SERVER, and the H5 base ends
 * in '#', so NTF_SETTING_URL is a hash route within that single page.
 */
package com.ralmetec.duoduo.request;

public class API_NFT {
    public static final String BASE_SERVER = "https://api.service.example";
    public static final String NFT_IMG_URL = BASE_SERVER + "/nftSeq/queryMyNftSeq.json"; //获取NFT头像数据
    public static final String AVATAR_MODIFY_URL = BASE_SERVER + "/member/setAvatar.json";//替换NFT头像数据
    public static final String NFT_EXCHANGE_TOKEN_URL = BASE_SERVER + "/member/exchangeToken.json";//NFT兑换
    public static final String BASE_SERVER_H5 = "https://h5.service.example/h5/prod/nft/common/index.html#";
    public static final String NTF_SETTING_URL = BASE_SERVER_H5 + "/castHead";//NFT铸造设置

}
