/*
 * Service proxy typed to DTOLawCirculars and EntityReferenceData; its no-argument constructor
 * passes the entity name "LawCirculars" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOLawCirculars;

public class LawCircularsWS extends BaseEntityServiceProxy<DTOLawCirculars, EntityReferenceData> {
	public LawCircularsWS() {
		super("LawCirculars");
	}
}
