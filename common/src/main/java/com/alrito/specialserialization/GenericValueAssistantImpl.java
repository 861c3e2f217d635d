package com.alrito.specialserialization;

public class GenericValueAssistantImpl {
}
