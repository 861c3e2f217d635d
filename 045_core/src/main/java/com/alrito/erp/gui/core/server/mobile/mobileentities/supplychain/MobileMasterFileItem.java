/*
 * Mobile form of an inventory item at the third level of a master-file hierarchy. It carries the
 * ids of all three parent levels, five descriptions, two remarks, and the file id and name of up
 * to five attachments. The constructor passes the DTO and the first two parent ids up through
 * MobileMasterFileLevel3 and MobileMasterFileLevel2, then copies descriptions, remarks and
 * attachment info from the DTO. Quantity, unit price, discount and price are never read from the
 * DTO and are filled only by their setters.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;
import java.util.function.Function;

/**
 * With property access, JAXB binds through the getter and setter pairs, so a new field needs both
 * to be carried.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class MobileMasterFileItem<T extends DTOInvItem> extends MobileMasterFileLevel3<T> implements Serializable {
	private String description1, description2, description3, description4, description5;
	private String level3PID;
	/**
	 * Held as an int, so a fractional quantity cannot be stored here.
	 */
	private int quantity;
	private double unitPrice;
	private double discount;
	private double price;	
	private String attachmentID1;
	private String attachmentID2;
	private String attachmentID3;
	private String attachmentID4;
	private String attachmentID5;
	private String attachmentName1;
	private String attachmentName2;
	private String attachmentName3;
	private String attachmentName4;
	private String attachmentName5;
	private String remarks2;

	public MobileMasterFileItem() {
	}

	/**
	 * files may be null: the parent constructors still receive it and level3PID is still stored,
	 * but nothing else is copied.
	 */
	public MobileMasterFileItem(T files,String level1PID, String level2PID, String level3PID) {
		super(files, level1PID, level2PID);
		this.level3PID = level3PID;

		// Attachment
		if (files == null) {
			return;
		}
		// Each attachment slot is read twice, once for the id and once for the name; an absent
		// attachment, or one without attachment info, gives null for both.
		this.attachmentID1 = fetchAttachmentNameOrID(files.getAttachment(), (x) -> x.getFileId());
		this.attachmentID2 = fetchAttachmentNameOrID(files.getAttachment2(), (x) -> x.getFileId());
		this.attachmentID3 = fetchAttachmentNameOrID(files.getAttachment3(), (x) -> x.getFileId());
		this.attachmentID4 = fetchAttachmentNameOrID(files.getAttachment4(), (x) -> x.getFileId());
		this.attachmentID5 = fetchAttachmentNameOrID(files.getAttachment5(), (x) -> x.getFileId());

		this.attachmentName1 = fetchAttachmentNameOrID(files.getAttachment(), (x) -> x.getFileName());
		this.attachmentName2 = fetchAttachmentNameOrID(files.getAttachment2(), (x) -> x.getFileName());
		this.attachmentName3 = fetchAttachmentNameOrID(files.getAttachment3(), (x) -> x.getFileName());
		this.attachmentName4 = fetchAttachmentNameOrID(files.getAttachment4(), (x) -> x.getFileName());
		this.attachmentName5 = fetchAttachmentNameOrID(files.getAttachment5(), (x) -> x.getFileName());

		// String Description
		this.setDescription1(files.getDescription1());
		this.setDescription2(files.getDescription2());
		this.setDescription3(files.getDescription3());
		this.setDescription4(files.getDescription4());
		this.setDescription5(files.getDescription5());

		// setRemarks comes from a parent class, while remarks2 belongs to this class.
		this.setRemarks(files.getRemarks());
		this.remarks2 = files.getRemarks2();

	}

	/**
	 * Returns null when either the attachment or its info is missing; otherwise it returns
	 * whatever the given getter yields from the info.
	 */
	private String fetchAttachmentNameOrID(DTOLargeData attachment,
			Function<DTOFileAttachmentInfo, String> nameOrIdGetter) {
		if (attachment == null)
			return null;
		if (attachment.getAttachmentInfo() == null)
			return null;
		return nameOrIdGetter.apply(attachment.getAttachmentInfo());
	}
	
	public String getLevel3PID() {
		return level3PID;
	}
	
	public void setLevel3PID(String level3PID) {
		this.level3PID = level3PID;
	}
	
	/**
	 * The constructor sets none of quantity, unit price, discount or price, so they stay 0 until a
	 * caller sets them.
	 */
	public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }	
	
    public String getAttachmentID1() {
		return attachmentID1;
	}

	public void setAttachmentID1(String attachmentID1) {
		this.attachmentID1 = attachmentID1;
	}

	public String getAttachmentID2() {
		return attachmentID2;
	}

	public void setAttachmentID2(String attachmentID2) {
		this.attachmentID2 = attachmentID2;
	}

	public String getAttachmentID3() {
		return attachmentID3;
	}

	public void setAttachmentID3(String attachmentID3) {
		this.attachmentID3 = attachmentID3;
	}

	public String getAttachmentID4() {
		return attachmentID4;
	}

	public void setAttachmentID4(String attachmentID4) {
		this.attachmentID4 = attachmentID4;
	}

	public String getAttachmentID5() {
		return attachmentID5;
	}

	public void setAttachmentID5(String attachmentID5) {
		this.attachmentID5 = attachmentID5;
	}

	public String getAttachmentName1() {
		return attachmentName1;
	}

	public void setAttachmentName1(String attachmentName1) {
		this.attachmentName1 = attachmentName1;
	}

	public String getAttachmentName2() {
		return attachmentName2;
	}

	public void setAttachmentName2(String attachmentName2) {
		this.attachmentName2 = attachmentName2;
	}

	public String getAttachmentName3() {
		return attachmentName3;
	}

	public void setAttachmentName3(String attachmentName3) {
		this.attachmentName3 = attachmentName3;
	}

	public String getAttachmentName4() {
		return attachmentName4;
	}

	public void setAttachmentName4(String attachmentName4) {
		this.attachmentName4 = attachmentName4;
	}

	public String getAttachmentName5() {
		return attachmentName5;
	}

	public void setAttachmentName5(String attachmentName5) {
		this.attachmentName5 = attachmentName5;
	}

	public String getRemarks2() {
		return remarks2;
	}

	public void setRemarks2(String remarks2) {
		this.remarks2 = remarks2;
	}
	
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return null;
	}

	public String getDescription1() {
		return description1;
	}

	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public String getDescription2() {
		return description2;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public String getDescription3() {
		return description3;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public String getDescription4() {
		return description4;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public String getDescription5() {
		return description5;
	}

	public void setDescription5(String description5) {
		this.description5 = description5;
	}
}
