/*
 * Stores the settings for a run of fees: a value or percentage, first and last fee values, a
 * count, a period, a start date, rounding to multiples, a policy for any remainder, a fee type and
 * remarks, plus numbered numeric, reference and text slots. Every member is a plain stored value
 * behind a getter and setter pair that JAXB binds as a property. The abstract class holds no
 * logic, so any schedule arithmetic happens in code that reads these values.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesDocFeesInfoLine extends DTODetailLineWithAdditional implements Serializable {
  

	/**
	 * Both the fee percentage and the fee value are kept; nothing here chooses between them or
	 * rejects a line that sets both or neither.
	 */
	private BigDecimal feePercentage;
	private BigDecimal feeValue;
	/**
	 * The multiple and its rounding mode are stored unchecked, so a zero or negative multiple, or
	 * a mode string no reader understands, is accepted here.
	 */
	private BigDecimal feesMultiplesOf;
	/**
	 * The first and last fee values are independent of the fee value and the count; five fees of
	 * 100 with a first fee of 120 are not reconciled by this class.
	 */
	private BigDecimal firstFeeValue;
	private BigDecimal lastFeeValue;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	/**
	 * The start date is a mutable java.util.Date, and its setter keeps the caller's object, so
	 * changing that Date afterwards changes this line's start date too.
	 */
	private Date feeStartDate;
	private EntityReferenceData feeType;
	/**
	 * Ten reference slots follow, with ref10 declared ahead of ref1; under property access JAXB
	 * binds them through their getters and setters, so the order of these fields decides nothing.
	 */
	private EntityReferenceData ref10;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	/**
	 * The count is a boxed Integer, so an unset count is null rather than zero, and unboxing it
	 * without a check throws NullPointerException.
	 */
	private Integer numberOfFees;
	/**
	 * The fee period, the rounding mode and the remainder policy are free strings; no enum or
	 * parsing constrains their values in this class.
	 */
	private String feePeriod;
	private String multiplesRoundingMode;
	private String remainingProcessingPolicy;
	/**
	 * Remarks follow the same pattern as the other strings, with no length or content limit
	 * imposed here.
	 */
	private String remarks;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;
	

  /**
   * Each getter returns its field as it is, which is null when the matching setter was never
   * called.
   */
  public BigDecimal getFeePercentage(){
    return this.feePercentage;
  }
  public BigDecimal getFeeValue(){
    return this.feeValue;
  }
  public BigDecimal getFeesMultiplesOf(){
    return this.feesMultiplesOf;
  }
  public BigDecimal getFirstFeeValue(){
    return this.firstFeeValue;
  }
  public BigDecimal getLastFeeValue(){
    return this.lastFeeValue;
  }
  public BigDecimal getN1(){
    return this.n1;
  }
  public BigDecimal getN2(){
    return this.n2;
  }
  public BigDecimal getN3(){
    return this.n3;
  }
  public BigDecimal getN4(){
    return this.n4;
  }
  public BigDecimal getN5(){
    return this.n5;
  }
  public Date getFeeStartDate(){
    return this.feeStartDate;
  }
  public EntityReferenceData getFeeType() {
    return feeType;
  }
  public EntityReferenceData getRef1() {
    return ref1;
  }
  public EntityReferenceData getRef10() {
    return ref10;
  }
  public EntityReferenceData getRef2() {
    return ref2;
  }
  public EntityReferenceData getRef3() {
    return ref3;
  }
  public EntityReferenceData getRef4() {
    return ref4;
  }
  public EntityReferenceData getRef5() {
    return ref5;
  }
  public EntityReferenceData getRef6() {
    return ref6;
  }
  public EntityReferenceData getRef7() {
    return ref7;
  }
  public EntityReferenceData getRef8() {
    return ref8;
  }
  public EntityReferenceData getRef9() {
    return ref9;
  }
  public Integer getNumberOfFees(){
    return this.numberOfFees;
  }
  public String getFeePeriod(){
    return this.feePeriod;
  }
  public String getMultiplesRoundingMode(){
    return this.multiplesRoundingMode;
  }
  public String getRemainingProcessingPolicy(){
    return this.remainingProcessingPolicy;
  }
  public String getRemarks() {
    return remarks;
  }
  public String getText1(){
    return this.text1;
  }
  public String getText2(){
    return this.text2;
  }
  public String getText3(){
    return this.text3;
  }
  public String getText4(){
    return this.text4;
  }
  public String getText5(){
    return this.text5;
  }
  public void setFeePercentage(BigDecimal feePercentage){
    this.feePercentage = feePercentage;
  }
  public void setFeePeriod(String feePeriod){
    this.feePeriod = feePeriod;
  }
  public void setFeeStartDate(Date feeStartDate){
    this.feeStartDate = feeStartDate;
  }
  public void setFeeType(EntityReferenceData feeType) {
    this.feeType = feeType;
  }
  public void setFeeValue(BigDecimal feeValue){
    this.feeValue = feeValue;
  }
  public void setFeesMultiplesOf(BigDecimal feesMultiplesOf){
    this.feesMultiplesOf = feesMultiplesOf;
  }
  public void setFirstFeeValue(BigDecimal firstFeeValue){
    this.firstFeeValue = firstFeeValue;
  }
  public void setLastFeeValue(BigDecimal lastFeeValue){
    this.lastFeeValue = lastFeeValue;
  }
  public void setMultiplesRoundingMode(String multiplesRoundingMode){
    this.multiplesRoundingMode = multiplesRoundingMode;
  }
  public void setN1(BigDecimal n1){
    this.n1 = n1;
  }
  public void setN2(BigDecimal n2){
    this.n2 = n2;
  }
  public void setN3(BigDecimal n3){
    this.n3 = n3;
  }
  public void setN4(BigDecimal n4){
    this.n4 = n4;
  }
  public void setN5(BigDecimal n5){
    this.n5 = n5;
  }
  /**
   * Accepts null and any integer, including zero or negative counts, without a check.
   */
  public void setNumberOfFees(Integer numberOfFees){
    this.numberOfFees = numberOfFees;
  }
  public void setRef1(EntityReferenceData ref1) {
    this.ref1 = ref1;
  }
  public void setRef10(EntityReferenceData ref10) {
    this.ref10 = ref10;
  }
  public void setRef2(EntityReferenceData ref2) {
    this.ref2 = ref2;
  }
  public void setRef3(EntityReferenceData ref3) {
    this.ref3 = ref3;
  }
  public void setRef4(EntityReferenceData ref4) {
    this.ref4 = ref4;
  }
  public void setRef5(EntityReferenceData ref5) {
    this.ref5 = ref5;
  }
  public void setRef6(EntityReferenceData ref6) {
    this.ref6 = ref6;
  }
  public void setRef7(EntityReferenceData ref7) {
    this.ref7 = ref7;
  }
  public void setRef8(EntityReferenceData ref8) {
    this.ref8 = ref8;
  }
  public void setRef9(EntityReferenceData ref9) {
    this.ref9 = ref9;
  }
  public void setRemainingProcessingPolicy(String remainingProcessingPolicy){
    this.remainingProcessingPolicy = remainingProcessingPolicy;
  }
  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }
  public void setText1(String text1){
    this.text1 = text1;
  }
  public void setText2(String text2){
    this.text2 = text2;
  }
  public void setText3(String text3){
    this.text3 = text3;
  }
  public void setText4(String text4){
    this.text4 = text4;
  }
  public void setText5(String text5){
    this.text5 = text5;
  }
  

}
