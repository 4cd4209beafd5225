/*
 * Plist integer node whose value is set directly or parsed from trimmed decimal text.
 */
package com.selbedex.administrator.dongproject.plist.domain;

public class Integer extends PListObject implements IPListSimpleObject<java.lang.Integer> {

    private static final long serialVersionUID = -5952071046933925529L;
    protected java.lang.Integer intgr;

    public Integer() {
        this.setType(PListObjectType.INTEGER);
    }

    @Override
    public java.lang.Integer getValue() {
        return intgr;
    }

    @Override
    public void setValue(java.lang.Integer val) {
        intgr = val;
    }

    @Override
    public void setValue(java.lang.String val) {
        // Non-numeric text throws NumberFormatException, and null text throws NullPointerException
        // from trim.
        intgr = new java.lang.Integer(java.lang.Integer.parseInt(val.trim()));

    }


}
