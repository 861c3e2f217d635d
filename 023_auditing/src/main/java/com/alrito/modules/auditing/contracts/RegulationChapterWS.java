/*
 * Typed service proxy that binds BaseEntityServiceProxy to DTORegulationChapter, with
 * EntityReferenceData as its second type argument.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTORegulationChapter;

public class RegulationChapterWS extends BaseEntityServiceProxy<DTORegulationChapter, EntityReferenceData> {

	public RegulationChapterWS() {
		// Passes the fixed entity name to the base proxy; the constructor configures nothing else.
		super("RegulationChapter");
	}
}
