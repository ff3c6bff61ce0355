package com.telterix.beans;

import java.util.List;

/**
 * User profile record; longitude and latitude are boxed Doubles, so they can be null and unboxing
 * them without a check throws NullPointerException.
 */
public class UserModel {
  public int  id;
  public String  mobile;//手机号
  public String  realname;
  public String  nickname;
  public String  avator;
  public String  age;
  public String  career;
  public String  gender;
  public String  city;
  public String  location;
  public Double  longitude;
  public Double  latitude;
  public String  platform;
  public List<String>  addressList;
  public String  status;
  public String  captcha_invalid_time;
    public String  update_time;
    public String  last_used_time;
    public int registion_id;
}
