/*
 * Mapper that builds a new ResultBean on every transform call and keeps no state.
 */
package com.mironor.net;

public class ResultOTO implements Mapper<ResultBean> {
    @Override
    public ResultBean transform() {
        return new ResultBean();
    }
}
