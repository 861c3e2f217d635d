/*
 * Account kinds; the expense item account filter accepts only Detail.
 */
package com.alrito.ecpa.postactions;

public enum AccountType {
	Detail, Subsidiary;
}
