/*
 * Links one customer reference to a list of DTOKitchenNetWishListLine entries on top of
 * MasterFileDTO. Both fields are exchanged through JAXB property accessors. Nothing here ties the
 * lines to the customer beyond sitting in the same object.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetWishListLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetWishList extends MasterFileDTO implements Serializable {
	/**
	 * favoriteItems starts empty, and its getter returns the live list. setFavoriteItems stores
	 * the caller's list, or null, without copying it.
	 */
	private List<DTOKitchenNetWishListLine> favoriteItems = new ArrayList<>();
	private EntityReferenceData customer;

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public List<DTOKitchenNetWishListLine> getFavoriteItems() {
		return this.favoriteItems;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setFavoriteItems(List<DTOKitchenNetWishListLine> favoriteItems) {
		this.favoriteItems = favoriteItems;
	}



}
