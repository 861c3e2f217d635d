/*
 * Holds four project maintenance totals: area, deposited amount, collected amount and remaining
 * balance. Each is a nullable BigDecimal behind plain accessors, and the class is Serializable but
 * carries no XML binding annotations.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import java.io.Serializable;
import java.math.BigDecimal;

public class DTOProjectMaintenanceValues implements Serializable{

	private BigDecimal totalProjectArea;
	private BigDecimal totalMaintenanceDepositAmount;
	private BigDecimal totalCollectedMaintenanceAmount;
	/**
	 * Stored as given; nothing here derives it from the deposit and collected totals.
	 */
	private BigDecimal remainingBalance;
	
	public BigDecimal getTotalProjectArea() {
		return totalProjectArea;
	}
	
	public void setTotalProjectArea(BigDecimal totalProjectArea) {
		this.totalProjectArea = totalProjectArea;
	}
	
	public BigDecimal getTotalMaintenanceDepositAmount() {
		return totalMaintenanceDepositAmount;
	}
	
	public void setTotalMaintenanceDepositAmount(BigDecimal totalMaintenanceDepositAmount) {
		this.totalMaintenanceDepositAmount = totalMaintenanceDepositAmount;
	}
	
	public BigDecimal getTotalCollectedMaintenanceAmount() {
		return totalCollectedMaintenanceAmount;
	}
	
	public void setTotalCollectedMaintenanceAmount(BigDecimal totalCollectedMaintenanceAmount) {
		this.totalCollectedMaintenanceAmount = totalCollectedMaintenanceAmount;
	}
	
	public BigDecimal getRemainingBalance() {
		return remainingBalance;
	}
	
	public void setRemainingBalance(BigDecimal remainingBalance) {
		this.remainingBalance = remainingBalance;
	}
	
}
