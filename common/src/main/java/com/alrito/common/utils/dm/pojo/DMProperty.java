package com.alrito.common.utils.dm.pojo;

public class DMProperty {
}
