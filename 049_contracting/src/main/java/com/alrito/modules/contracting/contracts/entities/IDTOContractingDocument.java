/*
 * Declares one method exposing a contracting document's contract reference.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

public interface IDTOContractingDocument {
	EntityReferenceData fetchContract();
}
