/*
 * Plist string node backed by a Stringer. Since E is String, one setValue serves both interface
 * overloads, appending to the builder from newBuilder, and getValue reads getBuilder's content.
 */
package com.selbedex.administrator.dongproject.plist.domain;

public class String extends PListObject implements
        IPListSimpleObject<java.lang.String> {
    private static final long serialVersionUID = -8134261357175236382L;
    protected Stringer str;

    public String() {
        this.setType(PListObjectType.STRING);
        str = new Stringer();
    }

    @Override
    public java.lang.String getValue() {
        return str.getBuilder().toString();
    }

    @Override
    public void setValue(java.lang.String val) {
        str.newBuilder().append(val);
    }

}
