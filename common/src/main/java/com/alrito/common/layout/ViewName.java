package com.alrito.common.layout;

public class ViewName {
}
