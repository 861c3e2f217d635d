/*
 * The four arithmetic operations: add, subtract, divide, and multiply.
 */
package com.alrito.modules.supplychain.enums;

public enum OperationType {
	Add, Subtract, Divide, Multiply
}
