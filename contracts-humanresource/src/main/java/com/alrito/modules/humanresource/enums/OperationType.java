/*
 * Two kinds, Reward then Penalty, so Reward has ordinal zero.
 */
package com.alrito.modules.humanresource.enums;

public enum OperationType {
	Reward, Penalty
}
