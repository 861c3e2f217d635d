/*
 * Three edit actions, Add, Edit and Delete, in declaration order.
 */
package com.alrito.modules.contracting.enums;

public enum EditType {
	Add, Edit, Delete
}
