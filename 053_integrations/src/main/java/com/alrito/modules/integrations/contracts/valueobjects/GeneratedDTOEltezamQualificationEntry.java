/*
 * Holds one Eltezam qualification: its id, code, grade and status, a major code, and a university
 * code and name. It also holds a city name, country code, graduation date, a score with the
 * maximum it is out of, a transaction type, and an Eltezam system entry id as a String. The
 * abstract class stores and returns these only through getter and setter pairs, which JAXB binds
 * under property access.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEltezamQualificationEntry extends DTOLocalEntity implements Serializable {
	/**
	 * score and scoreOutOf are stored as given, with no range check between them, so any ratio is
	 * left to callers. For example, 4.5 out of 5 divides exactly to 0.9. BigDecimal.divide without
	 * a MathContext throws ArithmeticException when the quotient never terminates, as with 1 out
	 * of 3.
	 */
	private BigDecimal score;
	private BigDecimal scoreOutOf;
	/**
	 * graduationDate is a mutable java.util.Date held and returned by reference, so changing the
	 * returned object changes this entry.
	 */
	private Date graduationDate;
	private String cityName;
	private String countryCode;
	private String eltezamSysEntry_id;
	private String eltezamTransactionType;
	private String majorCode;
	private String qualificationCode;
	private String qualificationGrade;
	private String qualificationID;
	private String qualificationStatus;
	private String universityCode;
	private String universityName;

	public BigDecimal getScore() {
		return score;
	}

	public BigDecimal getScoreOutOf() {
		return scoreOutOf;
	}

	public Date getGraduationDate() {
		return graduationDate;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getEltezamSysEntry_id() {
		return eltezamSysEntry_id;
	}

	public String getEltezamTransactionType() {
		return eltezamTransactionType;
	}

	public String getMajorCode() {
		return majorCode;
	}

	public String getQualificationCode() {
		return qualificationCode;
	}

	public String getQualificationGrade() {
		return qualificationGrade;
	}

	public String getQualificationID() {
		return qualificationID;
	}

	public String getQualificationStatus() {
		return qualificationStatus;
	}

	public String getUniversityCode() {
		return universityCode;
	}

	public String getUniversityName() {
		return universityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setEltezamSysEntry_id(String eltezamSysEntry_id) {
		this.eltezamSysEntry_id = eltezamSysEntry_id;
	}

	public void setEltezamTransactionType(String eltezamTransactionType) {
		this.eltezamTransactionType = eltezamTransactionType;
	}

	public void setGraduationDate(Date graduationDate) {
		this.graduationDate = graduationDate;
	}

	public void setMajorCode(String majorCode) {
		this.majorCode = majorCode;
	}

	public void setQualificationCode(String qualificationCode) {
		this.qualificationCode = qualificationCode;
	}

	public void setQualificationGrade(String qualificationGrade) {
		this.qualificationGrade = qualificationGrade;
	}

	public void setQualificationID(String qualificationID) {
		this.qualificationID = qualificationID;
	}

	public void setQualificationStatus(String qualificationStatus) {
		this.qualificationStatus = qualificationStatus;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public void setScoreOutOf(BigDecimal scoreOutOf) {
		this.scoreOutOf = scoreOutOf;
	}

	public void setUniversityCode(String universityCode) {
		this.universityCode = universityCode;
	}

	public void setUniversityName(String universityName) {
		this.universityName = universityName;
	}
}
