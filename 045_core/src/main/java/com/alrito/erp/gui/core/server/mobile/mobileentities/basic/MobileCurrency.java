/*
 * Mobile form of a currency record that adds a default-currency flag to the master-file fields.
 * The DTO constructor calls super and then copyFrom, and copyTo writes the flag back after the
 * base fields.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;

public class MobileCurrency extends MobileMasterFile<DTOCurrency> {

    /**
     * Starts false, so a currency built with the no-argument constructor is not the default.
     */
    private Boolean defaultCurrency = false;

    public MobileCurrency() {
        super("Currency");
    }

    public MobileCurrency(DTOCurrency entity) {
        super(entity);
        // copyFrom runs after super(entity) so that the default flag is filled too.
        copyFrom(entity);
    }

    @Override
    public void copyTo(DTOCurrency customer) {
        super.copyTo(customer);
        customer.setDefaultCurrency(this.getDefaultCurrency());
    }

    @Override
    public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
        // An unchecked cast; a DTO that is not a DTOCurrency throws ClassCastException.
        return (M) new MobileCurrency((DTOCurrency) dto);
    }

    @Override
    public void copyFrom(DTOCurrency entity) {
        super.copyFrom(entity);
        // isTrue normalises the DTO flag, so a null flag is stored as false.
        setDefaultCurrency(ObjectChecker.isTrue(entity.getDefaultCurrency()));
    }

    public Boolean getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(Boolean defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

}
