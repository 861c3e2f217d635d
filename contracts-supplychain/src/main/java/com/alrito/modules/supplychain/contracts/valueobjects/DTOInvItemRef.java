package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInvItemRef implements Serializable {

	private EntityReferenceData item;
	private String itemCode;
	private String itemName1;
	private String itemName2;

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName1() {
		return itemName1;
	}

	public void setItemName1(String itemName1) {
		this.itemName1 = itemName1;
	}

	public String getItemName2() {
		return itemName2;
	}

	public void setItemName2(String itemName2) {
		this.itemName2 = itemName2;
	}

	public static DTOInvItemRef fromItem(EntityReferenceData item) {
		DTOInvItemRef ref = new DTOInvItemRef();
		ref.setItem(item);
		if (item != null) {
			ref.setItemCode(item.getCode());
			ref.setItemName1(item.getName1());
			ref.setItemName2(item.getName2());
		}
		return ref;
	}
}
