/*
 * Carries a service-distribution document on top of what DocumentFileDTO carries: a month count,
 * four cost totals, currency and tender references, and five typed line lists. Totals and lines
 * are separate fields, and nothing in this class derives a total from its lines, so each changes
 * only through its own setter. JAXB binds all of it through the getter and setter pairs.
 */
package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.mc.contracts.details.DTOMCServiceConsumedLine;
import com.alrito.modules.mc.contracts.details.DTOMCServiceEquipmentLine;
import com.alrito.modules.mc.contracts.details.DTOMCServiceLaborLine;
import com.alrito.modules.mc.contracts.details.DTOMCServiceOperationLine;
import com.alrito.modules.mc.contracts.details.DTOMCServicesLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCServiceDistribution extends DocumentFileDTO implements Serializable {

	/**
	 * countOfMonths is a BigDecimal that starts null, and no range or scale is enforced on it
	 * here.
	 */
	public BigDecimal getCountOfMonths() {
		return this.countOfMonths;
	}

	/**
	 * Each of the four totals is returned exactly as last set, null before any setter call, even
	 * when the matching line list holds entries.
	 */
	public BigDecimal getTotalConsumedCost() {
		return this.totalConsumedCost;
	}

	public BigDecimal getTotalEquipmentCost() {
		return this.totalEquipmentCost;
	}

	public BigDecimal getTotalLaborCost() {
		return this.totalLaborCost;
	}

	public BigDecimal getTotalOperationCost() {
		return this.totalOperationCost;
	}

	public EntityReferenceData getCurrency() {
		return this.currency;
	}

	public EntityReferenceData getMcTender() {
		return this.mcTender;
	}

	/**
	 * Each list getter returns the live list object, so adding to the returned list changes this
	 * DTO directly.
	 */
	public List<DTOMCServiceConsumedLine> getConsumedLines() {
		return this.consumedLines;
	}

	public List<DTOMCServiceEquipmentLine> getEquipmentLines() {
		return this.equipmentLines;
	}

	public List<DTOMCServiceLaborLine> getLaborLines() {
		return this.laborLines;
	}

	public List<DTOMCServiceOperationLine> getOperationLines() {
		return this.operationLines;
	}

	public List<DTOMCServicesLine> getServicesList() {
		return this.servicesList;
	}

	private BigDecimal countOfMonths;

	private BigDecimal totalConsumedCost;

	private BigDecimal totalEquipmentCost;

	private BigDecimal totalLaborCost;

	private BigDecimal totalOperationCost;

	private EntityReferenceData currency;

	private EntityReferenceData mcTender;

	/**
	 * The initializer block runs on every construction, before any constructor body, so a fresh
	 * instance returns an empty list instead of null; the same pattern covers the other four
	 * lists.
	 */
	private List<DTOMCServiceConsumedLine> consumedLines;
	{
		this.consumedLines = new ArrayList<DTOMCServiceConsumedLine>();
	}

	private List<DTOMCServiceEquipmentLine> equipmentLines;
	{
		this.equipmentLines = new ArrayList<DTOMCServiceEquipmentLine>();
	}

	private List<DTOMCServiceLaborLine> laborLines;
	{
		this.laborLines = new ArrayList<DTOMCServiceLaborLine>();
	}

	private List<DTOMCServiceOperationLine> operationLines;
	{
		this.operationLines = new ArrayList<DTOMCServiceOperationLine>();
	}

	private List<DTOMCServicesLine> servicesList;
	{
		this.servicesList = new ArrayList<DTOMCServicesLine>();
	}

	/**
	 * Stores the caller's list reference without copying, so later changes by the caller show
	 * through here; passing null replaces the empty default, and the getter then returns null.
	 */
	public void setConsumedLines(List<DTOMCServiceConsumedLine> consumedLines) {
		this.consumedLines = consumedLines;
	}

	public void setCountOfMonths(BigDecimal countOfMonths) {
		this.countOfMonths = countOfMonths;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setEquipmentLines(List<DTOMCServiceEquipmentLine> equipmentLines) {
		this.equipmentLines = equipmentLines;
	}

	public void setLaborLines(List<DTOMCServiceLaborLine> laborLines) {
		this.laborLines = laborLines;
	}

	public void setMcTender(EntityReferenceData mcTender) {
		this.mcTender = mcTender;
	}

	public void setOperationLines(List<DTOMCServiceOperationLine> operationLines) {
		this.operationLines = operationLines;
	}

	public void setServicesList(List<DTOMCServicesLine> servicesList) {
		this.servicesList = servicesList;
	}

	/**
	 * No sign or scale check is made, so a negative or null total is stored as given.
	 */
	public void setTotalConsumedCost(BigDecimal totalConsumedCost) {
		this.totalConsumedCost = totalConsumedCost;
	}

	public void setTotalEquipmentCost(BigDecimal totalEquipmentCost) {
		this.totalEquipmentCost = totalEquipmentCost;
	}

	public void setTotalLaborCost(BigDecimal totalLaborCost) {
		this.totalLaborCost = totalLaborCost;
	}

	public void setTotalOperationCost(BigDecimal totalOperationCost) {
		this.totalOperationCost = totalOperationCost;
	}

}
