package com.alrito.infra.contractsbase.common.approval;

public class DTOApprovalDefinition {
}
