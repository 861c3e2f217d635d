/*
 * Enumerates two account kinds, Detail and Subsidiary, without extra behaviour.
 */
package com.alrito.hr.postactions;

public enum AccountType {

	Detail, Subsidiary

}
