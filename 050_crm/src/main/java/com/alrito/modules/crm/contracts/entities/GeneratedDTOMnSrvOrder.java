/*
 * Holds a service order's data for XML binding and Java serialization on top of DTOMnSrvAbsOrder.
 * It adds a responsible employee reference, a periodic maintenance count and ten detail lists:
 * services, dysfunctions, spare parts issued, added and returned, maintenance groups, standard
 * terms, status changes, technicians and tools. The class is abstract, so only a subclass is
 * created and bound. Under PROPERTY access JAXB moves each value through its getter and setter
 * pair. No method validates, copies or derives anything.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderAdditionalSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderDysFunction;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderGroup;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderRetSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderSparePart;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderStandTermsLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderStatusChangeLine;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderTechnician;
import com.alrito.modules.crm.contracts.details.DTOMnSrvOrderTool;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Binding goes through properties, so a field without a public getter and setter is left out of
 * the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrder extends DTOMnSrvAbsOrder implements Serializable {

	private EntityReferenceData responsibleEmployee;

	/**
	 * This is a boxed Integer, so null marks an unset count apart from zero. No range is enforced,
	 * so a negative value is kept as given.
	 */
	private Integer numberOfPeriodicMaintenance;

	/**
	 * All ten lists start empty rather than null, so callers can add lines through the getters
	 * right after construction.
	 */
	private java.util.List<DTOMnSrvOrderAdditionalSparePart> additionalSpareParts = new ArrayList<DTOMnSrvOrderAdditionalSparePart>();
	private java.util.List<DTOMnSrvOrderDysFunction> dysfunctions = new ArrayList<DTOMnSrvOrderDysFunction>();
	private java.util.List<DTOMnSrvOrderGroup> maintenanceGroups = new ArrayList<DTOMnSrvOrderGroup>();
	private java.util.List<DTOMnSrvOrderLine> srvServices = new ArrayList<DTOMnSrvOrderLine>();
	/**
	 * Returned spare parts are kept in their own list, separate from spareParts and
	 * additionalSpareParts. Nothing here reconciles quantities across the three lists.
	 */
	private java.util.List<DTOMnSrvOrderRetSparePart> returnedSpareParts = new ArrayList<DTOMnSrvOrderRetSparePart>();
	private java.util.List<DTOMnSrvOrderSparePart> spareParts = new ArrayList<DTOMnSrvOrderSparePart>();
	private java.util.List<DTOMnSrvOrderStandTermsLine> termsLines = new ArrayList<DTOMnSrvOrderStandTermsLine>();
	private java.util.List<DTOMnSrvOrderStatusChangeLine> statusChange = new ArrayList<DTOMnSrvOrderStatusChangeLine>();
	private java.util.List<DTOMnSrvOrderTechnician> technicians = new ArrayList<DTOMnSrvOrderTechnician>();
	private java.util.List<DTOMnSrvOrderTool> tools = new ArrayList<DTOMnSrvOrderTool>();

	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	/**
	 * Returns null when the count was never set, so unboxing it into an int without a null check
	 * throws NullPointerException.
	 */
	public Integer getNumberOfPeriodicMaintenance() {
		return numberOfPeriodicMaintenance;
	}

	/**
	 * Getters hand out the live list, so changes made through them are changes to this order.
	 */
	public java.util.List<DTOMnSrvOrderAdditionalSparePart> getAdditionalSpareParts() {
		return additionalSpareParts;
	}

	public java.util.List<DTOMnSrvOrderDysFunction> getDysfunctions() {
		return dysfunctions;
	}

	public java.util.List<DTOMnSrvOrderGroup> getMaintenanceGroups() {
		return maintenanceGroups;
	}

	public java.util.List<DTOMnSrvOrderLine> getSrvServices() {
		return srvServices;
	}

	public java.util.List<DTOMnSrvOrderRetSparePart> getReturnedSpareParts() {
		return returnedSpareParts;
	}

	public java.util.List<DTOMnSrvOrderSparePart> getSpareParts() {
		return spareParts;
	}

	public java.util.List<DTOMnSrvOrderStandTermsLine> getTermsLines() {
		return termsLines;
	}

	public java.util.List<DTOMnSrvOrderStatusChangeLine> getStatusChange() {
		return statusChange;
	}

	public java.util.List<DTOMnSrvOrderTechnician> getTechnicians() {
		return technicians;
	}

	public java.util.List<DTOMnSrvOrderTool> getTools() {
		return tools;
	}

	/**
	 * Setters keep the caller's list reference without copying. A null argument replaces the empty
	 * list, and later getter calls then return null.
	 */
	public void setAdditionalSpareParts(java.util.List<DTOMnSrvOrderAdditionalSparePart> additionalSpareParts) {
		this.additionalSpareParts = additionalSpareParts;
	}

	public void setDysfunctions(java.util.List<DTOMnSrvOrderDysFunction> dysfunctions) {
		this.dysfunctions = dysfunctions;
	}

	public void setMaintenanceGroups(java.util.List<DTOMnSrvOrderGroup> maintenanceGroups) {
		this.maintenanceGroups = maintenanceGroups;
	}

	public void setNumberOfPeriodicMaintenance(Integer numberOfPeriodicMaintenance) {
		this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
	}

	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setReturnedSpareParts(java.util.List<DTOMnSrvOrderRetSparePart> returnedSpareParts) {
		this.returnedSpareParts = returnedSpareParts;
	}

	public void setSpareParts(java.util.List<DTOMnSrvOrderSparePart> spareParts) {
		this.spareParts = spareParts;
	}

	public void setSrvServices(java.util.List<DTOMnSrvOrderLine> srvServices) {
		this.srvServices = srvServices;
	}

	public void setStatusChange(java.util.List<DTOMnSrvOrderStatusChangeLine> statusChange) {
		this.statusChange = statusChange;
	}

	public void setTechnicians(java.util.List<DTOMnSrvOrderTechnician> technicians) {
		this.technicians = technicians;
	}

	public void setTermsLines(java.util.List<DTOMnSrvOrderStandTermsLine> termsLines) {
		this.termsLines = termsLines;
	}

	public void setTools(java.util.List<DTOMnSrvOrderTool> tools) {
		this.tools = tools;
	}

}
