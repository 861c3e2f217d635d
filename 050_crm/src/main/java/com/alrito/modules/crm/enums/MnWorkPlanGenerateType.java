/*
 * Three generation strategies: by contract priority, by visit type and priority, or by visit type.
 */
package com.alrito.modules.crm.enums;

public enum MnWorkPlanGenerateType {
	BasedOnContractPriority, BasedOnVisitTypeAndPriority, BasedOnVisitType
}
