package com.alrito.common.flatobjects;

public interface FlatObject {
}
