package com.alrito.contracts.basic.dtos;

public class DTODimension {
}
