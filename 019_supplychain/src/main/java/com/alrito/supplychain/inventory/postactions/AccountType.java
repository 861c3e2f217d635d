/*
 * Enumerates two account kinds: Detail and Subsidiary.
 */
package com.alrito.supplychain.inventory.postactions;

public enum AccountType {
	Detail, Subsidiary;
}
