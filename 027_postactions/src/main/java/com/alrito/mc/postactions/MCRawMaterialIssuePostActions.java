/*
 * Marks this empty class as the actions holder for the MCRawMaterialIssue entity type.
 */
package com.alrito.mc.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = "MCRawMaterialIssue")
public class MCRawMaterialIssuePostActions {
}
