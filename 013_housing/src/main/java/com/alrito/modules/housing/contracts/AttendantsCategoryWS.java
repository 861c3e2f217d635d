/*
 * Binds BaseEntityServiceProxy to DTOAttendantsCategory and EntityReferenceData; the no-argument
 * constructor only passes "AttendantsCategory" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOAttendantsCategory;

public class AttendantsCategoryWS extends BaseEntityServiceProxy<DTOAttendantsCategory, EntityReferenceData> {

	public AttendantsCategoryWS() {
		super("AttendantsCategory");
	}
}
