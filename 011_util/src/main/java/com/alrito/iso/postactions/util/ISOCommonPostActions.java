/*
 * Registers an empty class as the actions holder for the three entity types listed.
 */
package com.alrito.iso.postactions.util;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = { "ISOAuditBatchChecklist", "ISORawSamplingChecklist", "ISOReceivingRawMaterial" })
public class ISOCommonPostActions {
}
