/*
 * Maps a DTOCRMCall to the kitchen view, linking the customer to relatedTo and the item to
 * relatedEntity1. Its getBranch and setBranch override the base ones, so the base copyFrom already
 * stores the branch in this class's field and not in the base field.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.crm.contracts.entities.DTOCRMCall;

public class KitchenCRMCall extends KitchenDocumentFile<DTOCRMCall> {

    private KitchenFileOrDocReference customer;
    private KitchenFileOrDocReference item;
    private KitchenFileOrDocReference branch;

    public KitchenCRMCall() {
        super("CRMCall");
    }

    public KitchenCRMCall(DTOCRMCall entity) {
        super(entity);
        // The base constructor has already run this override once; this call repeats the same copy
        // with the same values.
        copyFrom(entity);
    }

    @Override
    public void copyFrom(DTOCRMCall entity) {
        super.copyFrom(entity);
        setCustomer(new KitchenFileOrDocReference(entity.getRelatedTo()));
        setItem(new KitchenFileOrDocReference(entity.getRelatedEntity1()));
        setBranch(new KitchenFileOrDocReference(entity.getBranch()));
    }

    @Override
    public void copyTo(DTOCRMCall entity) {
        super.copyTo(entity);
        entity.setRelatedTo(toEntityRef(getCustomer()));
        entity.setRelatedEntity1(toEntityRef(getItem()));
        // The organisational references come from the customer wrapper, not from this call's own
        // fields. getCustomer() must be non-null, which holds after copyFrom.
        entity.setBranch(toEntityRef(getCustomer().getBranch()));
        entity.setDepartment(toEntityRef(getCustomer().getDepartment()));
        entity.setLegalEntity(toEntityRef(getCustomer().getLegalEntity()));
        entity.setSector(toEntityRef(getCustomer().getSector()));
        entity.setAnalysisSet(toEntityRef(getCustomer().getAnalysisSet()));
        // The call's own branch wins only when it has a code. With customer branch B1 and own
        // branch code B2 the DTO gets B2; with an empty own code it keeps B1.
        if (ObjectChecker.isNotEmptyOrNull(getBranch().getCode())){
            entity.setBranch(toEntityRef(getBranch()));
        }
    }

    public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO entity) {
        return (M) new KitchenCRMCall((DTOCRMCall) entity);
    }

    public KitchenFileOrDocReference getCustomer() {
        return customer;
    }

    public void setCustomer(KitchenFileOrDocReference customer) {
        this.customer = customer;
    }

    public KitchenFileOrDocReference getItem() {
        return item;
    }

    public void setItem(KitchenFileOrDocReference item) {
        this.item = item;
    }

    public KitchenFileOrDocReference getBranch() {
        return branch;
    }

    public void setBranch(KitchenFileOrDocReference branch) {
        this.branch = branch;
    }
}
