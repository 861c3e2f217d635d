/*
 * Binds BaseEntityServiceProxy to DTOHOEmployeeAchievement and EntityReferenceData; the
 * no-argument constructor only passes the string "HOEmployeeAchievement" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOEmployeeAchievement;

public class HOEmployeeAchievementWS extends BaseEntityServiceProxy<DTOHOEmployeeAchievement, EntityReferenceData> {

	public HOEmployeeAchievementWS() {
		super("HOEmployeeAchievement");
	}
}
