package com.alrito.contracts.common.dtos.results;

public class FlatListEntityResult {

}
