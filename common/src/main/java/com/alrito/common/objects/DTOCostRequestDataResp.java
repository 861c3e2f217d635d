package com.alrito.common.objects;

public class DTOCostRequestDataResp {
}
