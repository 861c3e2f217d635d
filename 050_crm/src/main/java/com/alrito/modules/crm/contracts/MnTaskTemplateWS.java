/*
 * Binds the generic BaseEntityServiceProxy to DTOMnTaskTemplate and EntityReferenceData, passing
 * the base constructor the key "MnTaskTemplate"; it adds no members.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnTaskTemplate;

public class MnTaskTemplateWS extends BaseEntityServiceProxy<DTOMnTaskTemplate, EntityReferenceData>  {
	public MnTaskTemplateWS() {
		super("MnTaskTemplate");
	}
}
