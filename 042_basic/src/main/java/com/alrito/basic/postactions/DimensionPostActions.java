/*
 * Empty actions class bound to Sector, Branch, AnalysisSet and Department.
 */
package com.alrito.basic.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = { "Sector", "Branch", "AnalysisSet", "Department" })
public class DimensionPostActions {

}
