package com.selbedex.administrator.dongproject.model;

/**
 * Description: 注册结果 (User/register); no member is read.
 */
public class RegisterModel {
}
