package com.mironor.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @点击事件注入
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Click {

    /**
     * View Id
     */
    int value();

    /**
     * 区分是否派发事件类型 默认是点击事件
     */
    int type() default 0;
}
