/*
 * Contract for typed plist values, settable directly or from text.
 */
package com.selbedex.administrator.dongproject.plist.domain;

public interface IPListSimpleObject<E> {

	E getValue();

    void setValue(E val);

	void setValue(java.lang.String val);

}
