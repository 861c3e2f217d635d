/*
 * Filter request for the places of one inventory item. It carries the item reference, its generic
 * and item-specific dimensions, and four Boolean flags named for filtering warehouses and locators
 * by quantity and by relation. JAXB maps it through the accessors.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOWareLocatorWithQtyFilterReq implements Serializable {

	private DTOGenericDimensions dimensions;
	/**
	 * The four flags are Boolean objects, so each can be true, false or null. Unboxing a null flag
	 * in a plain if test throws NullPointerException, so a reader should test with
	 * Boolean.TRUE.equals.
	 */
	private Boolean filterLocatorByQty;
	private Boolean filterRelatedLocators;
	private Boolean filterRelatedWarehouses;
	private Boolean filterWarehouseByQty;
	/**
	 * Together with dimensions and itemDimensions, this names the item being filtered. None of the
	 * three is checked here, so any of them may arrive null.
	 */
	private EntityReferenceData invItem;
	private DTOItemSpecificDimensions itemDimensions;

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public Boolean getFilterLocatorByQty() {
		return filterLocatorByQty;
	}

	public void setFilterLocatorByQty(Boolean filterLocatorByQty) {
		this.filterLocatorByQty = filterLocatorByQty;
	}

	public Boolean getFilterRelatedLocators() {
		return filterRelatedLocators;
	}

	public void setFilterRelatedLocators(Boolean filterRelatedLocators) {
		this.filterRelatedLocators = filterRelatedLocators;
	}

	public Boolean getFilterRelatedWarehouses() {
		return filterRelatedWarehouses;
	}

	public void setFilterRelatedWarehouses(Boolean filterRelatedWarehouses) {
		this.filterRelatedWarehouses = filterRelatedWarehouses;
	}

	public Boolean getFilterWarehouseByQty() {
		return filterWarehouseByQty;
	}

	public void setFilterWarehouseByQty(Boolean filterWarehouseByQty) {
		this.filterWarehouseByQty = filterWarehouseByQty;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public DTOItemSpecificDimensions getItemDimensions() {
		return itemDimensions;
	}

	public void setItemDimensions(DTOItemSpecificDimensions itemDimensions) {
		this.itemDimensions = itemDimensions;
	}
}
