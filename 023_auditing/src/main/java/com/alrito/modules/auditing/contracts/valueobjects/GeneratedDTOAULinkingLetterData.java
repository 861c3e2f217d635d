/*
 * Abstract holder of three text values (agreedProcedures, preparingLists and taskPerformance),
 * each paired with a matching Lang string. JAXB reads and writes all six through getter and setter
 * pairs. Unlike the entity DTOs, it extends no other class, and DTOAULinkingLetterData is its
 * concrete subclass.
 */
package com.alrito.modules.auditing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAULinkingLetterData implements Serializable {

	/**
	 * Each text and its Lang partner are set by separate setters, so one can change without the
	 * other, and callers must keep the pairs aligned.
	 */
	private String agreedProcedures;
	private String agreedProceduresLang;
	private String preparingLists;
	private String preparingListsLang;
	private String taskPerformance;
	private String taskPerformanceLang;

	public String getAgreedProcedures() {
		return this.agreedProcedures;
	}

	public String getAgreedProceduresLang() {
		return this.agreedProceduresLang;
	}

	public String getPreparingLists() {
		return this.preparingLists;
	}

	public String getPreparingListsLang() {
		return this.preparingListsLang;
	}

	public String getTaskPerformance() {
		return this.taskPerformance;
	}

	public String getTaskPerformanceLang() {
		return this.taskPerformanceLang;
	}

	/**
	 * Like every setter here, this stores the string as given, with no trimming, check or null
	 * handling.
	 */
	public void setAgreedProcedures(String agreedProcedures) {
		this.agreedProcedures = agreedProcedures;
	}

	public void setAgreedProceduresLang(String agreedProceduresLang) {
		this.agreedProceduresLang = agreedProceduresLang;
	}

	public void setPreparingLists(String preparingLists) {
		this.preparingLists = preparingLists;
	}

	public void setPreparingListsLang(String preparingListsLang) {
		this.preparingListsLang = preparingListsLang;
	}

	public void setTaskPerformance(String taskPerformance) {
		this.taskPerformance = taskPerformance;
	}

	public void setTaskPerformanceLang(String taskPerformanceLang) {
		this.taskPerformanceLang = taskPerformanceLang;
	}

}
