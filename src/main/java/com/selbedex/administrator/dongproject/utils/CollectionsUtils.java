/*
 * Null-safe emptiness check: a null list and a list of size zero both count as empty.
 */
package com.selbedex.administrator.dongproject.utils;

import java.util.List;

public class CollectionsUtils {
    public static boolean isEmpty(List list){
        return list==null||list.size()==0;
    }
}
