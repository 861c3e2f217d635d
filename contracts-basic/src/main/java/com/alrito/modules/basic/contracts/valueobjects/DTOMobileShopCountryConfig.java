/*
 * Holds a mobile shop configuration: a contact phone, an item card height, three level names, two
 * not-logged-in fields, an order book, an order term and an order entity type, and references to a
 * mobile app action file group and a suggest-or-complain book. The static itemFieldOfLevel turns a
 * level name into an item field name and reads none of the instance fields. Unlike the entity
 * DTOs, this class extends nothing, and every field is bound to XML through its getter and setter
 * pair.
 */
package com.alrito.modules.basic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOMobileShopCountryConfig implements Serializable {

	private String contactPhone;
	private BigDecimal itemCardHeight;
	/**
	 * The three level fields are free strings that itemFieldOfLevel does not read, so a caller
	 * passes a level name to that method explicitly.
	 */
	private String levelOne;
	private String levelThree;
	private String levelTwo;
	private EntityReferenceData mobileAppActionFileGroup;
	private String notLoggedInPassword;
	private String notLoggedInUserName;
	private EntityReferenceData orderBook;
	private String orderEntityType;
	private EntityReferenceData orderTerm;
	private EntityReferenceData suggestOrComplainBook;

	/** The item's field that holds a level: the section for ItemSection, else the level's name as a field (itemClass1). */
	public static String itemFieldOfLevel(String level) {
		// "ItemSection" is matched exactly and case-sensitively; any other name has its first
		// character lower-cased, so "AbcDef" gives "abcDef" and "itemsection" stays "itemsection".
		// An empty level makes charAt(0) throw StringIndexOutOfBoundsException; for null, equals
		// returns false and charAt then throws NullPointerException.
		return "ItemSection".equals(level) ? "section" : Character.toLowerCase(level.charAt(0)) + level.substring(1);
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public BigDecimal getItemCardHeight() {
		return itemCardHeight;
	}

	public void setItemCardHeight(BigDecimal itemCardHeight) {
		this.itemCardHeight = itemCardHeight;
	}

	public String getLevelOne() {
		return levelOne;
	}

	public void setLevelOne(String levelOne) {
		this.levelOne = levelOne;
	}

	public String getLevelThree() {
		return levelThree;
	}

	public void setLevelThree(String levelThree) {
		this.levelThree = levelThree;
	}

	public String getLevelTwo() {
		return levelTwo;
	}

	public void setLevelTwo(String levelTwo) {
		this.levelTwo = levelTwo;
	}

	public EntityReferenceData getMobileAppActionFileGroup() {
		return mobileAppActionFileGroup;
	}

	public void setMobileAppActionFileGroup(EntityReferenceData mobileAppActionFileGroup) {
		this.mobileAppActionFileGroup = mobileAppActionFileGroup;
	}

	public String getNotLoggedInPassword() {
		return notLoggedInPassword;
	}

	public void setNotLoggedInPassword(String notLoggedInPassword) {
		this.notLoggedInPassword = notLoggedInPassword;
	}

	public String getNotLoggedInUserName() {
		return notLoggedInUserName;
	}

	public void setNotLoggedInUserName(String notLoggedInUserName) {
		this.notLoggedInUserName = notLoggedInUserName;
	}

	public EntityReferenceData getOrderBook() {
		return orderBook;
	}

	public void setOrderBook(EntityReferenceData orderBook) {
		this.orderBook = orderBook;
	}

	public String getOrderEntityType() {
		return orderEntityType;
	}

	public void setOrderEntityType(String orderEntityType) {
		this.orderEntityType = orderEntityType;
	}

	public EntityReferenceData getOrderTerm() {
		return orderTerm;
	}

	public void setOrderTerm(EntityReferenceData orderTerm) {
		this.orderTerm = orderTerm;
	}

	public EntityReferenceData getSuggestOrComplainBook() {
		return suggestOrComplainBook;
	}

	public void setSuggestOrComplainBook(EntityReferenceData suggestOrComplainBook) {
		this.suggestOrComplainBook = suggestOrComplainBook;
	}
}
