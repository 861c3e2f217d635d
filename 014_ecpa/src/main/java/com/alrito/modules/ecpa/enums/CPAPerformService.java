/*
 * Five fixed values; ordinals follow the declaration order shown.
 */
package com.alrito.modules.ecpa.enums;

public enum CPAPerformService {
	Monthly,Quarterly,HalfYear,Yearly,Task;
}
