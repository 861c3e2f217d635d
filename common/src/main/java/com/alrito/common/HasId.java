package com.alrito.common;

public interface HasId {
}
