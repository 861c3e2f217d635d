package com.alrito.common.utils.importer.data;

public class FieldValue {
}
