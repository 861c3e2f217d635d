package com.alrito.common;

public class IBaseEntityDTO {
}
