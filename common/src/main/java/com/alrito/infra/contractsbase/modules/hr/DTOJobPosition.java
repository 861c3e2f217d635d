package com.alrito.infra.contractsbase.modules.hr;

public class DTOJobPosition {
    private Object dutiesAndTasks;

    public Object getDutiesAndTasks() {
        return dutiesAndTasks;
    }
}
