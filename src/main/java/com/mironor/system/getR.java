/*
 * Resolves resource ids by name through C.getIdByName; getDimens adds the "dimen." prefix, so
 * "margin" becomes "dimen.margin".
 */
package com.mironor.system;

import com.mironor.chao.C;

public class getR{
    /**
     * 获取控件Result
     */
    public int getRResult(String result){
        return C.getIdByName(result);
    }
    /**
     * 获取Dimens
     */
    public int getDimens(String result){
        return C.getIdByName("dimen." + result);
    }
}
