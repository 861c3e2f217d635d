/*
 * Request for a salesman's questionnaires as a JAXB root element with property access, holding a
 * salesman id, a template id, a search key and paging values. Each field has a plain getter and
 * setter, and nothing here validates or defaults any value.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitNetSalesManQuestionairsRequest implements Serializable {

	private String salesManId;
	private String templateId;
	private String searchKey;
	/**
	 * Page and pageSize are Integer objects, so both stay null until set; this class neither
	 * bounds them nor checks that they are positive.
	 */
	private Integer page;
	private Integer pageSize;

	public KitNetSalesManQuestionairsRequest() {
	}

	public String getSalesManId() {
		return salesManId;
	}

	public void setSalesManId(String salesManId) {
		this.salesManId = salesManId;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getSearchKey() {
		return searchKey;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
