/*
 * A legal-entity master-file record with read access to its ledger and its info group.
 */
package com.alrito.contracts.basic.dtos;

import com.alrito.contracts.common.dtos.MasterFileDTO;

public class DTOLegalEntity extends MasterFileDTO {
    private Object ledger;
    private DTOLegalEntityInfo info;

    public Object getLedger() {
        return ledger;
    }

    public DTOLegalEntityInfo getInfo() {
        return info;
    }
}
