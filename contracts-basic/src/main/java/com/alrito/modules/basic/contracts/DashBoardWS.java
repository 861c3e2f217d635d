package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTODashBoard;

/**
 * Client proxy for DashBoard; the base receives the DTO name without its prefix.
 */
public class DashBoardWS extends BaseEntityServiceProxy<DTODashBoard, EntityReferenceData> {
	public DashBoardWS() {
		super("DashBoard");
	}
}
