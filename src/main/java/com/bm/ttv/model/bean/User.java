/*
 * Holds a user profile as public fields. The whole profile is Java-serializable, and its long id
 * goes to IdObject through getId.
 */
package com.bm.ttv.model.bean;

import com.corelibs.utils.adapter.IdObject;

import java.io.Serializable;

public class User implements Serializable, IdObject {

    public long id;
    public long cityId;
    public String provinceName;
    public String cityName;
    public String countryName;
    public String isAuthentic;
    public String loginType;
    public String phone;
    public String thirdIdQq;
    public String thirdIdWechat;
    public String thirdIdMicroblog;
    public int status;
    public String icon;
    public String nicName;
    public String gender;
    public String birthday;
    public String email;
    public String qq;
    public String wechat;
    public String microblog;
    public String realName;
    public String position;
    public String password;
    public String createDate;
    public int followCount;
    public int funsCount;
    public int msgCount;
    public String isFollow;
    /**
     * isOpen and status are ints while isFollow and isAuthentic are strings, so flag checks
     * compare different types.
     */
    public int isOpen;

    @Override
    public long getId() {
        return id;
    }
}
