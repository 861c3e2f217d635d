/*
 * Holds nineteen canView Boolean flags, a user reference and a remarks string for one assignment
 * line. Every flag is a nullable wrapper, so it has three states: true, false and unset. The class
 * never defaults the flags or combines them. Getters and setters are plain pass-throughs, and no
 * flag depends on another or on the user.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access binds through the accessor pairs, so each flag and the two other properties
 * becomes its own XML property named after its getter, for example canViewRVRequest.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetSecurityConfigAssignment extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * A flag left unset stays null. Code that tests it as a primitive, as in if
	 * (getCanViewCustomersReview()), unboxes it and throws NullPointerException, so callers must
	 * compare with Boolean.TRUE or check for null first.
	 */
	private Boolean canViewCustomersReview;
	private Boolean canViewCustomersWishlist;
	private Boolean canViewDayVisitsDashboard;
	private Boolean canViewElectronicReceipt;
	private Boolean canViewKitchenDesign;
	private Boolean canViewKitchenDesignsDashboard;
	private Boolean canViewMaintenanceDashboard;
	private Boolean canViewMaintenanceVisit;
	private Boolean canViewMeasurementVisit;
	private Boolean canViewMeasurementsDashboard;
	private Boolean canViewPotentialCustomersDashboard;
	/**
	 * RVRequest and RVRequestDashboard are separate flags, and setting one has no effect on the
	 * other. The same holds for each item and dashboard pair, such as SalesOrder and
	 * SalesOrderDashboard.
	 */
	private Boolean canViewRVRequest;
	private Boolean canViewRVRequestDashboard;
	private Boolean canViewReceiptVoucherDashboard;
	private Boolean canViewReceiptsDashboard;
	private Boolean canViewRecommendedCustomersDashboard;
	private Boolean canViewReviewsDashboard;
	private Boolean canViewSalesOrder;
	private Boolean canViewSalesOrderDashboard;

	/**
	 * The user the flags are stored with, as an entity reference. Nothing here links the flags to
	 * it, so an instance with a null user still carries its flags.
	 */
	private EntityReferenceData user;

	/**
	 * Free text stored beside the flags and never consulted by them.
	 */
	private String remarks;

	/**
	 * Returns the wrapper as stored, so null means the flag was never set or was set to null.
	 */
	public Boolean getCanViewCustomersReview() {
		return this.canViewCustomersReview;
	}

	public Boolean getCanViewCustomersWishlist() {
		return this.canViewCustomersWishlist;
	}

	public Boolean getCanViewDayVisitsDashboard() {
		return this.canViewDayVisitsDashboard;
	}

	public Boolean getCanViewElectronicReceipt() {
		return this.canViewElectronicReceipt;
	}

	public Boolean getCanViewKitchenDesign() {
		return this.canViewKitchenDesign;
	}

	public Boolean getCanViewKitchenDesignsDashboard() {
		return this.canViewKitchenDesignsDashboard;
	}

	public Boolean getCanViewMaintenanceDashboard() {
		return this.canViewMaintenanceDashboard;
	}

	public Boolean getCanViewMaintenanceVisit() {
		return this.canViewMaintenanceVisit;
	}

	public Boolean getCanViewMeasurementVisit() {
		return this.canViewMeasurementVisit;
	}

	public Boolean getCanViewMeasurementsDashboard() {
		return this.canViewMeasurementsDashboard;
	}

	public Boolean getCanViewPotentialCustomersDashboard() {
		return this.canViewPotentialCustomersDashboard;
	}

	public Boolean getCanViewRVRequest() {
		return this.canViewRVRequest;
	}

	public Boolean getCanViewRVRequestDashboard() {
		return this.canViewRVRequestDashboard;
	}

	public Boolean getCanViewReceiptVoucherDashboard() {
		return this.canViewReceiptVoucherDashboard;
	}

	public Boolean getCanViewReceiptsDashboard() {
		return this.canViewReceiptsDashboard;
	}

	public Boolean getCanViewRecommendedCustomersDashboard() {
		return this.canViewRecommendedCustomersDashboard;
	}

	public Boolean getCanViewReviewsDashboard() {
		return this.canViewReviewsDashboard;
	}

	public Boolean getCanViewSalesOrder() {
		return this.canViewSalesOrder;
	}

	public Boolean getCanViewSalesOrderDashboard() {
		return this.canViewSalesOrderDashboard;
	}

	public EntityReferenceData getUser() {
		return this.user;
	}

	public String getRemarks() {
		return this.remarks;
	}

	/**
	 * Accepts null, which restores the unset state rather than meaning false.
	 */
	public void setCanViewCustomersReview(Boolean canViewCustomersReview) {
		this.canViewCustomersReview = canViewCustomersReview;
	}

	public void setCanViewCustomersWishlist(Boolean canViewCustomersWishlist) {
		this.canViewCustomersWishlist = canViewCustomersWishlist;
	}

	public void setCanViewDayVisitsDashboard(Boolean canViewDayVisitsDashboard) {
		this.canViewDayVisitsDashboard = canViewDayVisitsDashboard;
	}

	public void setCanViewElectronicReceipt(Boolean canViewElectronicReceipt) {
		this.canViewElectronicReceipt = canViewElectronicReceipt;
	}

	public void setCanViewKitchenDesign(Boolean canViewKitchenDesign) {
		this.canViewKitchenDesign = canViewKitchenDesign;
	}

	public void setCanViewKitchenDesignsDashboard(Boolean canViewKitchenDesignsDashboard) {
		this.canViewKitchenDesignsDashboard = canViewKitchenDesignsDashboard;
	}

	public void setCanViewMaintenanceDashboard(Boolean canViewMaintenanceDashboard) {
		this.canViewMaintenanceDashboard = canViewMaintenanceDashboard;
	}

	public void setCanViewMaintenanceVisit(Boolean canViewMaintenanceVisit) {
		this.canViewMaintenanceVisit = canViewMaintenanceVisit;
	}

	public void setCanViewMeasurementVisit(Boolean canViewMeasurementVisit) {
		this.canViewMeasurementVisit = canViewMeasurementVisit;
	}

	public void setCanViewMeasurementsDashboard(Boolean canViewMeasurementsDashboard) {
		this.canViewMeasurementsDashboard = canViewMeasurementsDashboard;
	}

	public void setCanViewPotentialCustomersDashboard(Boolean canViewPotentialCustomersDashboard) {
		this.canViewPotentialCustomersDashboard = canViewPotentialCustomersDashboard;
	}

	public void setCanViewRVRequest(Boolean canViewRVRequest) {
		this.canViewRVRequest = canViewRVRequest;
	}

	public void setCanViewRVRequestDashboard(Boolean canViewRVRequestDashboard) {
		this.canViewRVRequestDashboard = canViewRVRequestDashboard;
	}

	public void setCanViewReceiptVoucherDashboard(Boolean canViewReceiptVoucherDashboard) {
		this.canViewReceiptVoucherDashboard = canViewReceiptVoucherDashboard;
	}

	public void setCanViewReceiptsDashboard(Boolean canViewReceiptsDashboard) {
		this.canViewReceiptsDashboard = canViewReceiptsDashboard;
	}

	public void setCanViewRecommendedCustomersDashboard(Boolean canViewRecommendedCustomersDashboard) {
		this.canViewRecommendedCustomersDashboard = canViewRecommendedCustomersDashboard;
	}

	public void setCanViewReviewsDashboard(Boolean canViewReviewsDashboard) {
		this.canViewReviewsDashboard = canViewReviewsDashboard;
	}

	public void setCanViewSalesOrder(Boolean canViewSalesOrder) {
		this.canViewSalesOrder = canViewSalesOrder;
	}

	public void setCanViewSalesOrderDashboard(Boolean canViewSalesOrderDashboard) {
		this.canViewSalesOrderDashboard = canViewSalesOrderDashboard;
	}

	/**
	 * Stores the string as given, with no trimming or length limit.
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Replaces only the user reference and leaves every flag as it was. An instance reused for
	 * another user therefore keeps the earlier flag values unless each one is reset.
	 */
	public void setUser(EntityReferenceData user) {
		this.user = user;
	}

}
