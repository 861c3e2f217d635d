/*
 * Service proxy typed to DTOLawChapter and EntityReferenceData; its no-argument constructor passes
 * the entity name "LawChapter" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOLawChapter;

public class LawChapterWS extends BaseEntityServiceProxy<DTOLawChapter, EntityReferenceData> {
	public LawChapterWS() {
		super("LawChapter");
	}
}
