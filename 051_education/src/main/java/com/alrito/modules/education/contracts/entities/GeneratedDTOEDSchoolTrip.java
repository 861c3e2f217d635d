/*
 * Holds a school trip on top of MasterFileDTO: an expense amount, an address, single bus and meals
 * references, and separate lists of employee and student lines. JAXB binds each value through its
 * getter and setter pair, and setters store their arguments by reference without validation.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDSchoolTripsEmpLine;
import com.alrito.modules.education.contracts.details.DTOEDSchoolTripsStudentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDSchoolTrip extends MasterFileDTO implements Serializable {

	/**
	 * BigDecimal keeps scale, so 10.0 and 10.00 are unequal under equals; use compareTo.
	 */
	private BigDecimal tripExpense;
	private DTOAddress tripLocation;
	private EntityReferenceData bus;
	/**
	 * meals is one reference, not a list, unlike emps and students below.
	 */
	private EntityReferenceData meals;
	/**
	 * Both lists start empty so their getters return non-null lists until a setter replaces them;
	 * a setter keeps the caller's own list, so later changes on either side are shared.
	 */
	private List<DTOEDSchoolTripsEmpLine> emps = new java.util.ArrayList<DTOEDSchoolTripsEmpLine>();
	private List<DTOEDSchoolTripsStudentLine> students = new java.util.ArrayList<DTOEDSchoolTripsStudentLine>();

	public BigDecimal getTripExpense() {
		return this.tripExpense;
	}

	public DTOAddress getTripLocation() {
		return this.tripLocation;
	}

	public EntityReferenceData getBus() {
		return this.bus;
	}

	public EntityReferenceData getMeals() {
		return this.meals;
	}

	public List<DTOEDSchoolTripsEmpLine> getEmps() {
		return this.emps;
	}

	public List<DTOEDSchoolTripsStudentLine> getStudents() {
		return this.students;
	}

	public void setBus(EntityReferenceData bus) {
		this.bus = bus;
	}

	public void setEmps(List<DTOEDSchoolTripsEmpLine> emps) {
		this.emps = emps;
	}

	public void setMeals(EntityReferenceData meals) {
		this.meals = meals;
	}

	public void setStudents(List<DTOEDSchoolTripsStudentLine> students) {
		this.students = students;
	}

	public void setTripExpense(BigDecimal tripExpense) {
		this.tripExpense = tripExpense;
	}

	public void setTripLocation(DTOAddress tripLocation) {
		this.tripLocation = tripLocation;
	}
}
