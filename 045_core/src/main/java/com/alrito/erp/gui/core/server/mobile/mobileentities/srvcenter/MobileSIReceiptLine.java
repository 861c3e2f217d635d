/*
 * Mobile line for sub-item purchase documents such as receipts. Besides the basic supply-chain
 * line data it holds a unit price, a sub-item reference, sub-item properties and up to ten
 * attachments. The DTO constructor fills these from the line, and copyToDTOLine writes them back
 * after the parent has copied its own fields, each part through a private helper. Attachments 1
 * and 2 exist on every sub-item purchase line, while 3 to 10 are read and written only when the
 * line is a DTOSIReceiptLine. For other line types they stay null here and untouched in the DTO.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.srvcenter;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileBasicSCDocumentLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSubItemPurchaseDocsLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIReceiptLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties;

import java.math.BigDecimal;

public class MobileSIReceiptLine extends MobileBasicSCDocumentLine<DTOAbsSubItemPurchaseDocsLine> {
    /**
     * Only the unit price of the DTO's price object is carried; the other money fields stay on the
     * DTO side.
     */
    private BigDecimal unitPrice;
    private MobileFileOrDocReference subItem;
    private MobileSubItemProperties subItemProperties;

    /**
     * Ten separate fields mirror the DTO's numbered attachment getters one to one, so adding an
     * attachment means a field, its accessors and a line in both copy helpers.
     */
    private MobileAttachment attachment1;
    private MobileAttachment attachment2;
    private MobileAttachment attachment3;
    private MobileAttachment attachment4;
    private MobileAttachment attachment5;
    private MobileAttachment attachment6;
    private MobileAttachment attachment7;
    private MobileAttachment attachment8;
    private MobileAttachment attachment9;
    private MobileAttachment attachment10;

    public MobileSIReceiptLine() {
    }

    /**
     * Unit price and sub-item are set only when their parent objects exist on the DTO, otherwise
     * they remain null. The properties are wrapped unconditionally, so MobileSubItemProperties
     * receives whatever the DTO holds, including null.
     */
    public MobileSIReceiptLine(DTOAbsSubItemPurchaseDocsLine line) {
        super(line);
        if (line.getPrice() != null) {
            setUnitPrice(line.getPrice().getUnitPrice());
        }
        if (line.getSpecificDimensions() != null) {
            setSubItem(new MobileFileOrDocReference(line.getSpecificDimensions().getSubItem()));
        }

        setSubItemProperties(new MobileSubItemProperties(line.getSubItemProperties()));
        copyAttachmentsFromDTOLine(line);
    }

    @Override
    public void copyToDTOLine(DTOAbsSubItemPurchaseDocsLine line) {
        // The parent copy runs first, then price, sub-item, properties and attachments. The
        // sub-item step reads getSpecificDimensions without a check, so the DTO line must already
        // carry that object.
        super.copyToDTOLine(line);
        copyUnitPriceToDTOLine(line);
        // The mobile sub-item, converted by toEntityRef, is passed to getFirstNotEmptyObj ahead of
        // the DTO's current sub-item.
        line.getSpecificDimensions().setSubItem((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(getSubItem()), line.getSpecificDimensions().getSubItem()));
        copySubItemPropertiesToDTOLine(line);
        copyAttachmentsToDTOLine(line);
    }

    /**
     * A null mobile unit price leaves the DTO price as it is. Otherwise a missing price object is
     * created, updateNulls runs on the new or existing object, and then only the unit price is
     * overwritten. Example: a mobile price of 12.50 with no DTO price yields a fresh
     * DTOInvoiceLineMoney whose unit price is 12.50.
     */
    private void copyUnitPriceToDTOLine(DTOAbsSubItemPurchaseDocsLine line) {
        if(getUnitPrice() == null) {
            return;
        }
        if(line.getPrice() == null) {
            line.setPrice(new DTOInvoiceLineMoney());
        }
        line.getPrice().updateNulls();
        line.getPrice().setUnitPrice(getUnitPrice());
    }

    /**
     * Skips when the mobile side has no properties, as with a line built by the no-arg constructor
     * and never set. Otherwise the DTO properties object is created if absent and the mobile
     * values are copied into it.
     */
    private void copySubItemPropertiesToDTOLine(DTOAbsSubItemPurchaseDocsLine line) {
        if (getSubItemProperties() == null) {
            return;
        }
        if (line.getSubItemProperties() == null) {
            line.setSubItemProperties(new DTOSubItemProperties());
        }
        getSubItemProperties().copyTo(line.getSubItemProperties());
    }

    /**
     * Every attachment goes through toMobileAttachment; the cast to DTOSIReceiptLine is guarded
     * because only that subtype exposes attachments 3 to 10.
     */
    private void copyAttachmentsFromDTOLine(DTOAbsSubItemPurchaseDocsLine line) {
        setAttachment1(MobileAttachment.toMobileAttachment(line.getAttachment1()));
        setAttachment2(MobileAttachment.toMobileAttachment(line.getAttachment2()));
        if (line instanceof DTOSIReceiptLine) {
            DTOSIReceiptLine dto = (DTOSIReceiptLine) line;
            setAttachment3(MobileAttachment.toMobileAttachment(dto.getAttachment3()));
            setAttachment4(MobileAttachment.toMobileAttachment(dto.getAttachment4()));
            setAttachment5(MobileAttachment.toMobileAttachment(dto.getAttachment5()));
            setAttachment6(MobileAttachment.toMobileAttachment(dto.getAttachment6()));
            setAttachment7(MobileAttachment.toMobileAttachment(dto.getAttachment7()));
            setAttachment8(MobileAttachment.toMobileAttachment(dto.getAttachment8()));
            setAttachment9(MobileAttachment.toMobileAttachment(dto.getAttachment9()));
            setAttachment10(MobileAttachment.toMobileAttachment(dto.getAttachment10()));
        }
    }

    /**
     * Each attachment is rebuilt by toLargeData from the mobile attachment together with the DTO's
     * current one, so the helper sees both sides. The same instanceof guard limits attachments 3
     * to 10 to receipt lines.
     */
    private void copyAttachmentsToDTOLine(DTOAbsSubItemPurchaseDocsLine line) {
        line.setAttachment1(MobileAttachment.toLargeData(getAttachment1(), line.getAttachment1()));
        line.setAttachment2(MobileAttachment.toLargeData(getAttachment2(), line.getAttachment2()));
        if (line instanceof DTOSIReceiptLine) {
            DTOSIReceiptLine dto = (DTOSIReceiptLine) line;
            dto.setAttachment3(MobileAttachment.toLargeData(getAttachment3(), dto.getAttachment3()));
            dto.setAttachment4(MobileAttachment.toLargeData(getAttachment4(), dto.getAttachment4()));
            dto.setAttachment5(MobileAttachment.toLargeData(getAttachment5(), dto.getAttachment5()));
            dto.setAttachment6(MobileAttachment.toLargeData(getAttachment6(), dto.getAttachment6()));
            dto.setAttachment7(MobileAttachment.toLargeData(getAttachment7(), dto.getAttachment7()));
            dto.setAttachment8(MobileAttachment.toLargeData(getAttachment8(), dto.getAttachment8()));
            dto.setAttachment9(MobileAttachment.toLargeData(getAttachment9(), dto.getAttachment9()));
            dto.setAttachment10(MobileAttachment.toLargeData(getAttachment10(), dto.getAttachment10()));
        }
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public MobileFileOrDocReference getSubItem() {
        return subItem;
    }

    public void setSubItem(MobileFileOrDocReference subItem) {
        this.subItem = subItem;
    }

    public MobileSubItemProperties getSubItemProperties() {
        return subItemProperties;
    }

    public void setSubItemProperties(MobileSubItemProperties subItemProperties) {
        this.subItemProperties = subItemProperties;
    }

    public MobileAttachment getAttachment1() {
        return attachment1;
    }

    public void setAttachment1(MobileAttachment attachment1) {
        this.attachment1 = attachment1;
    }

    public MobileAttachment getAttachment2() {
        return attachment2;
    }

    public void setAttachment2(MobileAttachment attachment2) {
        this.attachment2 = attachment2;
    }

    public MobileAttachment getAttachment3() {
        return attachment3;
    }

    public void setAttachment3(MobileAttachment attachment3) {
        this.attachment3 = attachment3;
    }

    public MobileAttachment getAttachment4() {
        return attachment4;
    }

    public void setAttachment4(MobileAttachment attachment4) {
        this.attachment4 = attachment4;
    }

    public MobileAttachment getAttachment5() {
        return attachment5;
    }

    public void setAttachment5(MobileAttachment attachment5) {
        this.attachment5 = attachment5;
    }

    public MobileAttachment getAttachment6() {
        return attachment6;
    }

    public void setAttachment6(MobileAttachment attachment6) {
        this.attachment6 = attachment6;
    }

    public MobileAttachment getAttachment7() {
        return attachment7;
    }

    public void setAttachment7(MobileAttachment attachment7) {
        this.attachment7 = attachment7;
    }

    public MobileAttachment getAttachment8() {
        return attachment8;
    }

    public void setAttachment8(MobileAttachment attachment8) {
        this.attachment8 = attachment8;
    }

    public MobileAttachment getAttachment9() {
        return attachment9;
    }

    public void setAttachment9(MobileAttachment attachment9) {
        this.attachment9 = attachment9;
    }

    public MobileAttachment getAttachment10() {
        return attachment10;
    }

    public void setAttachment10(MobileAttachment attachment10) {
        this.attachment10 = attachment10;
    }
}
