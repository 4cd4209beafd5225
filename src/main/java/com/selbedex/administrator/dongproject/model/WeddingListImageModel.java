package com.selbedex.administrator.dongproject.model;

/**
 * Description: 布置图片 (CaseFixModel.fix_img); no member is read.
 */
public class WeddingListImageModel {
}
