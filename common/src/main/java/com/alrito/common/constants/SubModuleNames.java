package com.alrito.common.constants;

/**
 * The names of the ERP's modules and sub-modules as the code names them: the module of a service
 * client, and the module a GUI action is related to (relatedToModule); a report or an account may be
 * tied to one of them.
 */
public class SubModuleNames {
	public static final String ACCOUNTING = "accounting";
	public static final String AI = "ai";
	public static final String AI_REMOTE_SUPPORT = "ai-remote-support";
	public static final String AUDITING = "auditing";
	public static final String BASIC = "basic";
	public static final String BASIC_GO_PAY_KSA = "basic-go-pay-ksa";
	public static final String BASIC_ONLINE_PAYMENT = "basic-online-payment";
	public static final String BASIC_PAYMENT_GATEWAY = "basic-payment-gateway";
	public static final String CONTRACTING = "contracting";
	public static final String CRM = "crm";
	public static final String ECPA = "ecpa";
	public static final String EGTAX = "egtax";
	public static final String FIXED_ASSETS = "fixedassets";
	public static final String FRM = "frm";
	public static final String HMS = "hms";
	public static final String HUMAN_RESOURCE = "humanresource";
	public static final String MAGENTO = "magento";
	public static final String MANUFACTURING = "manufacturing";
	public static final String NAMAPOS = "namapos";
	public static final String REAL_ESTATE = "realestate";
	public static final String SRVCENTER = "srvcenter";
	public static final String SUPPLY_CHAIN = "supplychain";
	public static final String SUPPLY_CHAIN_INVENTORY = "supplychain-inventory";
	public static final String TRAVEL = "travel";
}
