/*
 * Master-file record that adds one untyped value, exposed only through a getter.
 */
package com.alrito.infra.contractsbase.modules.hr;

public class DTOJobPosition extends com.alrito.contracts.common.dtos.MasterFileDTO {
    private Object dutiesAndTasks;

    public Object getDutiesAndTasks() {
        return dutiesAndTasks;
    }
}
