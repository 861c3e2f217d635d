package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOCustomListView;

/**
 * Client proxy for CustomListView; the base receives the DTO name without its prefix.
 */
public class CustomListViewWS extends BaseEntityServiceProxy<DTOCustomListView, EntityReferenceData> {
	public CustomListViewWS() {
		super("CustomListView");
	}
}
