/*
 * Holds the data of a production order request: a production order reference, five line lists and
 * a request status string, on top of what DTOAbsProdOrder carries. JAXB binds it through its
 * getter and setter pairs. The class is abstract, so a concrete subclass is what gets created.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderReqCoProdLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderReqCompLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderReqMoldLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderReqResourceLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderReqRoutingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductionOrderRequest extends DTOAbsProdOrder implements Serializable {

	/**
	 * productionOrder has both a getter and a setter, so under PROPERTY access it is bound like
	 * the lists. It stays null until set.
	 */
	private EntityReferenceData productionOrder;
	/**
	 * The five lists start empty, and their getters return the stored list, so edits made through
	 * a getter change this request.
	 */
	private List<DTOOrderReqCoProdLine> coProducts = new ArrayList<>();
	private List<DTOOrderReqCompLine> components = new ArrayList<>();
	private List<DTOOrderReqMoldLine> molds = new ArrayList<>();
	private List<DTOOrderReqResourceLine> resources = new ArrayList<>();
	private List<DTOOrderReqRoutingLine> routings = new ArrayList<>();
	private String requestStatus;
	public GeneratedDTOProductionOrderRequest() {
		
	}

	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}
	
	public List<DTOOrderReqCoProdLine> getCoProducts() {
		return coProducts;
	}
	
	public List<DTOOrderReqCompLine> getComponents() {
		return components;
	}
	
	public List<DTOOrderReqMoldLine> getMolds() {
		return molds;
	}
	
	public List<DTOOrderReqResourceLine> getResources() {
		return resources;
	}
	
	public List<DTOOrderReqRoutingLine> getRoutings() {
		return routings;
	}
	
	public String getRequestStatus() {
		return requestStatus;
	}
	
	/**
	 * Each list setter replaces the reference outright. Passing null makes the matching getter
	 * return null instead of an empty list.
	 */
	public void setCoProducts(List<DTOOrderReqCoProdLine> coProducts) {
		this.coProducts = coProducts;
	}
	public void setComponents(List<DTOOrderReqCompLine> components) {
		this.components = components;
	}
	public void setMolds(List<DTOOrderReqMoldLine> molds) {
		this.molds = molds;
	}
	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}
	/**
	 * requestStatus is stored as given, and no allowed set of values is enforced here.
	 */
	public void setRequestStatus(String requestStatus) {
		this.requestStatus = requestStatus;
	}
	public void setResources(List<DTOOrderReqResourceLine> resources) {
		this.resources = resources;
	}
	public void setRoutings(List<DTOOrderReqRoutingLine> routings) {
		this.routings = routings;
	}
	
}
