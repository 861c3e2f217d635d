package com.alrito.specialserialization;

public class EntityModulesUtil {
    private Object allEntitiesSorted;
    private Object allModulesSorted;

    public Object getAllEntitiesSorted() {
        return allEntitiesSorted;
    }

    public Object getAllModulesSorted() {
        return allModulesSorted;
    }
}
