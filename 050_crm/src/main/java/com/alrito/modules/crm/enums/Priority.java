/*
 * Three priority levels, declared in order from Ordinary to Urgent.
 */
package com.alrito.modules.crm.enums;

public enum Priority {
	Ordinary, Important, Urgent
}
