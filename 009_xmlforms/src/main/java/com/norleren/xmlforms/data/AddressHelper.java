/*
 * Fills Address beans with empty strings instead of the nulls a plain Address starts with, and
 * copies one Address into a new plain Address.
 */
package com.norleren.xmlforms.data;

public class AddressHelper extends Address {
	
	public AddressHelper() {
		init(this);
	}
	
	public static void init(Address bean) {
		bean.setLine1("");
		bean.setLine2("");
		bean.setCity("");
		bean.setState("");
		bean.setZip("");
	}
	
	/**
	 * A null oldBean throws NullPointerException; the copy shares the same String objects as the
	 * original.
	 */
	public static Address clone(Address oldBean) {
		Address newBean;
		newBean = new Address();
		newBean.setLine1(oldBean.getLine1());
		newBean.setLine2(oldBean.getLine2());
		newBean.setCity(oldBean.getCity());
		newBean.setState(oldBean.getState());
		newBean.setZip(oldBean.getZip());
		return newBean;
	}	

	public static Address initNew() {
		Address bean;
		bean = new Address();
		init(bean);
		return bean;
	}	

	
}
