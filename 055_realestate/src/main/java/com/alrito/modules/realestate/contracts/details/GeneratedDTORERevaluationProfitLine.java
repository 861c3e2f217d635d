/*
 * Carries one line of a profit breakdown: ten BigDecimal amounts and percentages plus investor and
 * main investor references, each reachable only through a getter and setter pair that JAXB binds
 * as a property. The class is abstract, so a subclass supplies the concrete instance. No method
 * computes, checks or links any value; each setter stores exactly what it receives, null included,
 * and each getter returns null until its setter has run.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERevaluationProfitLine extends DTODetailLineWithAdditional implements Serializable {
  

	private BigDecimal distributedProfit;
	/**
	 * No method here checks ranges, so a percentage above one hundred, or a negative one, is
	 * stored unchanged.
	 */
	private BigDecimal investmentPercentage;
	private BigDecimal investmentTotal;
	private BigDecimal investorBaseProfit;
	/**
	 * The commission percentage and commission value are set independently; nothing derives the
	 * value from the percentage, so a caller must fill both to make them agree.
	 */
	private BigDecimal mainInvestorCommissionPercentage;
	private BigDecimal mainInvestorCommissionValue;
	private BigDecimal managementProfitValue;
	/**
	 * The management value before investor commission and the management profit value are separate
	 * stored amounts, and this class enforces no relation between them.
	 */
	private BigDecimal managementValueBeforeInvestorComm;
	/**
	 * Net, distributed and reinvested profit are not tied together here; a caller that wants, say,
	 * 100 net split as 60 distributed and 40 reinvested must set all three itself.
	 */
	private BigDecimal netProfit;
	private BigDecimal reinvestedProfit;
	/**
	 * Investor and main investor are independent references; the class neither requires both nor
	 * checks that they differ.
	 */
	private EntityReferenceData investor;
	private EntityReferenceData mainInvestor;
	

  public BigDecimal getDistributedProfit(){
    return this.distributedProfit;
  }
  public BigDecimal getInvestmentPercentage(){
    return this.investmentPercentage;
  }
  public BigDecimal getInvestmentTotal(){
    return this.investmentTotal;
  }
  public BigDecimal getInvestorBaseProfit(){
    return this.investorBaseProfit;
  }
  public BigDecimal getMainInvestorCommissionPercentage(){
    return this.mainInvestorCommissionPercentage;
  }
  public BigDecimal getMainInvestorCommissionValue(){
    return this.mainInvestorCommissionValue;
  }
  public BigDecimal getManagementProfitValue(){
    return this.managementProfitValue;
  }
  public BigDecimal getManagementValueBeforeInvestorComm(){
    return this.managementValueBeforeInvestorComm;
  }
  public BigDecimal getNetProfit(){
    return this.netProfit;
  }
  public BigDecimal getReinvestedProfit(){
    return this.reinvestedProfit;
  }
  public EntityReferenceData getInvestor() {
    return investor;
  }
  public EntityReferenceData getMainInvestor() {
    return mainInvestor;
  }
  /**
   * The setters keep the caller's BigDecimal instance, which cannot go stale because BigDecimal is
   * immutable.
   */
  public void setDistributedProfit(BigDecimal distributedProfit){
    this.distributedProfit = distributedProfit;
  }
  public void setInvestmentPercentage(BigDecimal investmentPercentage){
    this.investmentPercentage = investmentPercentage;
  }
  public void setInvestmentTotal(BigDecimal investmentTotal){
    this.investmentTotal = investmentTotal;
  }
  public void setInvestor(EntityReferenceData investor) {
    this.investor = investor;
  }
  public void setInvestorBaseProfit(BigDecimal investorBaseProfit){
    this.investorBaseProfit = investorBaseProfit;
  }
  public void setMainInvestor(EntityReferenceData mainInvestor) {
    this.mainInvestor = mainInvestor;
  }
  public void setMainInvestorCommissionPercentage(BigDecimal mainInvestorCommissionPercentage){
    this.mainInvestorCommissionPercentage = mainInvestorCommissionPercentage;
  }
  public void setMainInvestorCommissionValue(BigDecimal mainInvestorCommissionValue){
    this.mainInvestorCommissionValue = mainInvestorCommissionValue;
  }
  public void setManagementProfitValue(BigDecimal managementProfitValue){
    this.managementProfitValue = managementProfitValue;
  }
  public void setManagementValueBeforeInvestorComm(BigDecimal managementValueBeforeInvestorComm){
    this.managementValueBeforeInvestorComm = managementValueBeforeInvestorComm;
  }
  public void setNetProfit(BigDecimal netProfit){
    this.netProfit = netProfit;
  }
  public void setReinvestedProfit(BigDecimal reinvestedProfit){
    this.reinvestedProfit = reinvestedProfit;
  }
  

}
