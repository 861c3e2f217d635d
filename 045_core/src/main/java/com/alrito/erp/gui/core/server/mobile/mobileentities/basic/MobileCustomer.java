/*
 * Converts customer data between a DTOCustomer and a flat form for the mobile app, covering
 * contact, address, responsible employee, credit and sales-price-source fields. The DTO
 * constructor and copyFrom fill the fields from the DTO. copyTo writes them back, reusing the
 * DTO's contact info and address when present and creating them when absent. balance and
 * creditLimit are changed only through their setters, and copyTo writes neither of them back.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;

import java.math.BigDecimal;

public class MobileCustomer extends MobileMasterFile<DTOCustomer> {

	/**
	 * Holds only the address1 line of the DTO address; other address lines are not carried.
	 */
	private String address;
	private String responsible;
	private String telephone;
	private String mobile;
	private String email;
	private String mapLocation;
	/**
	 * Filled by copyFrom and copied back by copyTo, but the DTO constructor leaves it unset.
	 */
	private String offlineAppSourceSalesPrice;
	private boolean allowCredit;
	private MobileFileOrDocReference salesMan;
	private BigDecimal creditLimit;
	private Boolean allowUnlimitedCredit;
	private BigDecimal balance;

	public MobileCustomer() {
		super("Customer");
	}

	public MobileCustomer(DTOCustomer entity) {
		super(entity);
		// The responsible employee is read inside this check too, so a customer without contact
		// info ends up with a null responsible even when the DTO names one.
		if (entity.getContactInfo() != null) {
			setTelephone(entity.getContactInfo().getTelephone1());
			setMobile(entity.getContactInfo().getMobile());
			setEmail(entity.getContactInfo().getEmail());
			setResponsible(refId(entity.getResponsibleForCustomer()));
			if (entity.getContactInfo().getAddress() != null) {
				setAddress(entity.getContactInfo().getAddress().getAddress1());
				setMapLocation(entity.getContactInfo().getAddress().getMapLocation());
			}
		}
		setAllowCredit(entity.getAllowCredit());
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getResponsible() {
		return responsible;
	}

	public void setResponsible(String responsible) {
		this.responsible = responsible;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMapLocation() {
		return mapLocation;
	}

	public void setMapLocation(String mapLocation) {
		this.mapLocation = mapLocation;
	}

	public String getOfflineAppSourceSalesPrice() {
		return offlineAppSourceSalesPrice;
	}

	public void setOfflineAppSourceSalesPrice(String offlineAppSourceSalesPrice) {
		this.offlineAppSourceSalesPrice = offlineAppSourceSalesPrice;
	}

	@Override
	public void copyTo(DTOCustomer customer) {
		super.copyTo(customer);
		// Reusing the existing contact info keeps any fields not handled here; only mobile, email,
		// telephone1 and address1 are overwritten.
		DTOContactInfo info = customer.getContactInfo();
		if (info == null) {
			info = new DTOContactInfo();
		}
		customer.setOfflineAppSourceSalesPrice(getOfflineAppSourceSalesPrice());
		// Written on every call with entity type "Employee", including when responsible is null.
		customer.setResponsibleForCustomer(EntityReferenceData.id("Employee", responsible));
		DTOAddress dtoAddress = info.getAddress();
		if (dtoAddress == null) {
			dtoAddress = new DTOAddress();
		}
		dtoAddress.setAddress1(address);
		info.setMobile(mobile);
		info.setEmail(email);
		info.setTelephone1(telephone);
		// The mobile value fills the map location only when the DTO has none: if the DTO holds
		// "x,y" and the app sends "a,b", "x,y" is kept.
		if (ObjectChecker.isEmptyOrNull(dtoAddress.getMapLocation())) {
			dtoAddress.setMapLocation(mapLocation);
		}
		info.setAddress(dtoAddress);
		customer.setContactInfo(info);
		// A new customer with a group but no code takes the mobile number as its code, for example
		// an empty code with mobile "555" gives code "555".
		if (ObjectChecker.isEmptyOrNull(customer.getCode())
				&& ObjectChecker.isNotEmptyOrNull(customer.getGroup())) {
			customer.setCode(mobile);
		}
	}

	@Override
	public void copyFrom(DTOCustomer entity) {
		super.copyFrom(entity);
		// Unlike the constructor, this reads the responsible employee whether or not contact info
		// exists.
		setResponsible(refId(entity.getResponsibleForCustomer()));
		setOfflineAppSourceSalesPrice(entity.getOfflineAppSourceSalesPrice());
		DTOContactInfo info = entity.getContactInfo();
		// Attaches an empty contact info and address to the passed DTO, so the caller's entity is
		// changed and the reads below never see null.
		if (entity.getContactInfo() == null) {
			entity.setContactInfo(info = new DTOContactInfo());
		}
		if (info.getAddress() == null) {
			info.setAddress(new DTOAddress());
		}
		this.address = info.getAddress().getAddress1();
		this.mapLocation = info.getAddress().getMapLocation();

		this.mobile = info.getMobile();
		this.email = info.getEmail();
		this.telephone = info.getTelephone1();
		this.mapLocation = info.getAddress().getMapLocation();
		this.allowCredit = entity.getAllowCredit();
		// Wrapped only when a salesman is present; otherwise the field is set to null.
		this.salesMan = entity.getSalesMan() == null ? null : new MobileFileOrDocReference(entity.getSalesMan());

		this.creditLimit = entity.getLimitValue();
		this.allowUnlimitedCredit = entity.getAllowUnlimitedCredit();
	}

	public MobileFileOrDocReference getSalesMan() {
		return salesMan;
	}

	public void setSalesMan(MobileFileOrDocReference salesMan) {
		this.salesMan = salesMan;
	}

	public BigDecimal getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(BigDecimal creditLimit) {
		this.creditLimit = creditLimit;
	}

	public Boolean getAllowUnlimitedCredit() {
		return allowUnlimitedCredit;
	}

	public void setAllowUnlimitedCredit(Boolean allowUnlimitedCredit) {
		this.allowUnlimitedCredit = allowUnlimitedCredit;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// The dto must be a DTOCustomer, or the cast throws ClassCastException.
		return (M) new MobileCustomer((DTOCustomer) dto);
	}

	public boolean isAllowCredit() {
		return allowCredit;
	}

	public void setAllowCredit(boolean allowCredit) {
		this.allowCredit = allowCredit;
	}
}
