/*
 * Holds the settings of a production-execution term as a JAXB-bound, Serializable bean on
 * DTOTermConfig, made of two Boolean switches, four entity references and a product status string.
 * Each getter returns what its setter last stored, or null if that setter was never called.
 * Nothing is checked or derived.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Represents SrvCProdExecutionTermConfig
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCProdExecutionTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * Both switches are Boolean wrappers and are null until set, so unboxing them without a null
	 * check throws NullPointerException.
	 */
	private Boolean allowTimeOverlap;
	private Boolean preventOpenMoreOneUnFinTask;
	private EntityReferenceData changeStatusOnlyWhenCriteriaMatches;
	/**
	 * The close book and close term are set independently of each other, and either one may be
	 * null while the other holds a reference.
	 */
	private EntityReferenceData closeBook;
	private EntityReferenceData closeTerm;
	private EntityReferenceData notifyOnStatusChange;
	private String changeProductStatusTo;

	/**
	 * Only the implicit super() call runs here, so every field starts as null.
	 */
	public GeneratedDTOSrvCProdExecutionTermConfig() {
	    // Empty constructor
	}

	public Boolean getAllowTimeOverlap() {
		return this.allowTimeOverlap;
	}

	public Boolean getPreventOpenMoreOneUnFinTask() {
		return this.preventOpenMoreOneUnFinTask;
	}

	public EntityReferenceData getChangeStatusOnlyWhenCriteriaMatches() {
		return this.changeStatusOnlyWhenCriteriaMatches;
	}

	public EntityReferenceData getCloseBook() {
		return this.closeBook;
	}

	public EntityReferenceData getCloseTerm() {
		return this.closeTerm;
	}

	public EntityReferenceData getNotifyOnStatusChange() {
		return this.notifyOnStatusChange;
	}

	public String getChangeProductStatusTo() {
		return this.changeProductStatusTo;
	}

	public void setAllowTimeOverlap(final Boolean argAllowTimeOverlap) {
		this.allowTimeOverlap = argAllowTimeOverlap;
	}

	public void setChangeProductStatusTo(final String argChangeProductStatusTo) {
		this.changeProductStatusTo = argChangeProductStatusTo;
	}

	public void setChangeStatusOnlyWhenCriteriaMatches(final EntityReferenceData argChangeStatusOnlyWhenCriteriaMatches) {
		this.changeStatusOnlyWhenCriteriaMatches = argChangeStatusOnlyWhenCriteriaMatches;
	}

	public void setCloseBook(final EntityReferenceData argCloseBook) {
		this.closeBook = argCloseBook;
	}

	public void setCloseTerm(final EntityReferenceData argCloseTerm) {
		this.closeTerm = argCloseTerm;
	}

	public void setNotifyOnStatusChange(final EntityReferenceData argNotifyOnStatusChange) {
		this.notifyOnStatusChange = argNotifyOnStatusChange;
	}

	public void setPreventOpenMoreOneUnFinTask(final Boolean argPreventOpenMoreOneUnFinTask) {
		this.preventOpenMoreOneUnFinTask = argPreventOpenMoreOneUnFinTask;
	}

}
