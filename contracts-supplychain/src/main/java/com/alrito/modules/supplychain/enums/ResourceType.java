/*
 * A resource is either human or machine.
 */
package com.alrito.modules.supplychain.enums;

public enum ResourceType {
	Human, Machine
}
