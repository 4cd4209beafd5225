package com.mironor.net;

/**
 * Result object produced by ResultOTO; it carries no fields.
 */
public class ResultBean {
}
