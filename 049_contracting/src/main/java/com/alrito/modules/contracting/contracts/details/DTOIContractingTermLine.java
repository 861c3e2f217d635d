/*
 * Defines the read-only view of a contracting term line: an id from HasId, entity references,
 * remarks, codes, parent line id and status.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.HasId;
import com.alrito.common.flatobjects.EntityReferenceData;

@SuppressWarnings("unusable-by-js")
public interface DTOIContractingTermLine extends HasId {

	public EntityReferenceData fetchWorkArea();

	public EntityReferenceData fetchStandTerm();

	public EntityReferenceData fetchCategory();

	public String fetchTermRemark();

	public String fetchTermProjRemark();

	public String fetchTermCode();

	public String fetchParentLineID();

	public String fetchTermStatus();

	/**
	 * The one bean-style getter here; Boolean may be null, so callers must not unbox it unchecked.
	 */
	public Boolean getTreatAsDetail();

}
