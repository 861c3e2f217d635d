/*
 * Service proxy typed to DTOAULinkingLetter and EntityReferenceData; its no-argument constructor
 * passes the entity name "AULinkingLetter" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAULinkingLetter;

public class AULinkingLetterWS extends BaseEntityServiceProxy<DTOAULinkingLetter, EntityReferenceData> {
	public AULinkingLetterWS() {
		super("AULinkingLetter");
	}
}
