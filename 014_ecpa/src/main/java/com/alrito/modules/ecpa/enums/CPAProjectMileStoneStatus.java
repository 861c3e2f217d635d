/*
 * Three fixed values, with ordinals 0 to 2 in declaration order.
 */
package com.alrito.modules.ecpa.enums;

public enum CPAProjectMileStoneStatus {
	Initial, InProgress, Finished;
}
