package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSearchAll implements Serializable {

	private EntityReferenceData pageSize;
	private String query;
	private EntityReferenceData startPage;

	public EntityReferenceData getPageSize() {
		return pageSize;
	}

	public void setPageSize(EntityReferenceData pageSize) {
		this.pageSize = pageSize;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public EntityReferenceData getStartPage() {
		return startPage;
	}

	public void setStartPage(EntityReferenceData startPage) {
		this.startPage = startPage;
	}
}
