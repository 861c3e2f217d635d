/*
 * Request that carries what is needed to start a report. The core is the questions string, report
 * id, output format, printing option and download purpose. Optional entity, tab, view, form, menu
 * and monitor context can be added. Two static factories build the common cases through the full
 * constructor and differ only in the runAsynchronous flag. No constructor sets entityCode or
 * monitorId, so they stay null until their setters are called. Java serialization skips the two
 * transient fields.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.contracts.common.dtos.requests.ServiceRequest;

public class LaunchReportRequest extends ServiceRequest {
	private String questions;
	private String reportId;
	private String outputFormat;
	private String printingOption;
	private String downloadPurpose;
	private String entityType;
	private String entityCode;
	private String entityId;
	private String tabId;
	private String viewName;
	/**
	 * Boxed Boolean: null after the no-argument constructor, false from both factories.
	 */
	private Boolean isForm;
	private String monitorId;
	private String menuCode;
	/**
	 * Set to false by normalReport and true by asynchronousReport. Null after the no-argument
	 * constructor unless a setter fills it.
	 */
	private Boolean runAsynchronous;
	/**
	 * Transient, so after Java serialization this and reportDesign come back null. No constructor
	 * sets either one, so only the setters give them values.
	 */
	private transient String reportThemeColor;
	private transient String reportDesign;

	
	public LaunchReportRequest() {
	}
	
	/**
	 * Builds a request without entity or menu context: entity type, id, tab, view and menu code
	 * are null, and both isForm and runAsynchronous are false.
	 */
	public static LaunchReportRequest normalReport(String questions, String reportId, String outputFormat, String printingOption,
			String downloadPurpose) {
		return new LaunchReportRequest(questions, reportId, outputFormat, printingOption, downloadPurpose, null, null, null, null, false,
				null, false);
	}

	/**
	 * Same as normalReport except that runAsynchronous is true. For example, asynchronousReport(q,
	 * id, fmt, opt, purpose) yields isForm false and every context field null.
	 */
	public static LaunchReportRequest asynchronousReport(String questions, String reportId, String outputFormat, String printingOption,
			String downloadPurpose) {
		return new LaunchReportRequest(questions, reportId, outputFormat, printingOption, downloadPurpose, null, null, null, null, false,
				null, true);
	}

	/**
	 * Copies each argument into its field as given, with no checks. entityCode, monitorId,
	 * reportThemeColor and reportDesign are not parameters and stay null here. isForm and
	 * runAsynchronous are boxed, so they can hold null, and their getters return it unchanged.
	 */
	public LaunchReportRequest(String questions, String reportId, String outputFormat, String printingOption, String downloadPurpose,
			String entityType, String entityId, String tabId, String viewName, Boolean isForm,  String menuCode, Boolean runAsynchronous) {
		this.questions = questions;
		this.reportId = reportId;
		this.outputFormat = outputFormat;
		this.printingOption = printingOption;
		this.downloadPurpose = downloadPurpose;
		this.entityType = entityType;
		this.entityId = entityId;
		this.tabId = tabId;
		this.viewName = viewName;
		this.isForm = isForm;
		this.menuCode = menuCode;
		this.runAsynchronous = runAsynchronous;
	}

	public String getQuestions() {
		return questions;
	}

	public void setQuestions(String questions) {
		this.questions = questions;
	}

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public String getOutputFormat() {
		return outputFormat;
	}

	public void setOutputFormat(String outputFormat) {
		this.outputFormat = outputFormat;
	}

	public String getPrintingOption() {
		return printingOption;
	}

	public void setPrintingOption(String printingOption) {
		this.printingOption = printingOption;
	}

	public String getDownloadPurpose() {
		return downloadPurpose;
	}

	public void setDownloadPurpose(String downloadPurpose) {
		this.downloadPurpose = downloadPurpose;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getTabId() {
		return tabId;
	}

	public void setTabId(String tabId) {
		this.tabId = tabId;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public Boolean getIsForm() {
		return isForm;
	}

	public void setIsForm(Boolean isForm) {
		this.isForm = isForm;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getEntityCode() {
		return entityCode;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	public Boolean getRunAsynchronous() {
		return runAsynchronous;
	}

	public void setRunAsynchronous(Boolean runAsynchronous) {
		this.runAsynchronous = runAsynchronous;
	}

	public String getReportThemeColor() {
		return reportThemeColor;
	}

	public void setReportThemeColor(String reportThemeColor) {
		this.reportThemeColor = reportThemeColor;
	}

	public String getReportDesign() {
		return reportDesign;
	}

	public void setReportDesign(String reportDesign) {
		this.reportDesign = reportDesign;
	}

	

}
