/*
 * Serializable holder for the token, avatar, nickname and user id copied from a third-party
 * platform account.
 */
package com.bm.ttv.view.entry.thirdpartlogin;

import java.io.Serializable;

/**
 * 第三方登录用户
 */

public class ThirdPartUser implements Serializable{
    private static final long serialVersionUID = 6517275316425992355L;
    public String accessToken; //token
    public String avatar;       //用户头像
    public String name;        //用户昵称
    public String userId;
}
