/*
 * Builds Contact beans with empty strings and a blank Address, and copies a Contact along with its
 * Address, so the copy gets its own Address object.
 */
package com.norleren.xmlforms.data;

public class ContactHelper extends Contact {
	
	public ContactHelper() {
		init(this);
	}
	
	public static void init(Contact bean) {
		bean.setIs_used("");
		bean.setName("");
		bean.setAddress(AddressHelper.initNew());
		bean.setPhone("");
	}
	
	public static Contact clone(Contact oldBean) {
		Contact newBean;
		newBean = new Contact();
		newBean.setIs_used(oldBean.getIs_used());
		newBean.setName(oldBean.getName());
		// A Contact whose address is null makes this throw NullPointerException inside
		// AddressHelper.clone.
		newBean.setAddress(AddressHelper.clone(oldBean.getAddress()));
		newBean.setPhone(oldBean.getPhone());
		return newBean;
	}
	
	public static Contact initNew() {
		Contact bean;
		bean = new Contact();
		init(bean);
		return bean;
	}
	
}
