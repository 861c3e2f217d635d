/*
 * Seven target plan constants, each prefixed CRM, from CRMPotential to CRMProject.
 */
package com.alrito.modules.crm.enums;

public enum TargetPlan {

	CRMPotential, CRMVisit, CRMCall, CRMLead, CRMTicketExecution, CRMTask, CRMProject
}
