/*
 * Marks this class as the action holder for AUReportsProcedure, with no handlers.
 */
package com.alrito.auditing.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = {"AUReportsProcedure"})
public class AUReportsProcedurePostActions {

}
