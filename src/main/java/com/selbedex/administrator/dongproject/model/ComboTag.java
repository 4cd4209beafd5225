/*
 * Declares a type with no fields or methods, so instances hold nothing.
 */
package com.selbedex.administrator.dongproject.model;

public class ComboTag {
}
