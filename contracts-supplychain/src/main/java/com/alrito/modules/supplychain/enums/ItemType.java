/*
 * Three item kinds: stock, service, or assembly.
 */
package com.alrito.modules.supplychain.enums;

public enum ItemType {
	Stock, Service, Assembly
}
