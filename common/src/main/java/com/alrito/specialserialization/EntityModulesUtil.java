package com.alrito.specialserialization;

public class EntityModulesUtil {
}
