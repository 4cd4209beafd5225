/*
 * Serializable model with no fields, so it carries no data.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

public class AccountBookMonthModel implements Serializable {
}
