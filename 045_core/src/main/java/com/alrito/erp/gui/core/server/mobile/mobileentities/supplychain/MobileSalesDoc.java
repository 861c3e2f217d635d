/*
 * Converts between a sales document and a flat, string-friendly object for mobile use, and back.
 * Building from a document copies the base fields first and then copyFromEntity fills money
 * totals, references, payment lines, unpaid installments, shipping address and attachments. copyTo
 * runs the base copy first, then writes the header fields, rebuilds payment lines, defaults the
 * delivery status and date, fills employee roles and maps the attachments. Money values,
 * references and attachment slots do not round-trip one to one, so each direction must be read on
 * its own.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.fieldids.MobileEntityTypesSuggester;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.CommonDTOClassCalculator;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.basic.enums.DeliveryStatus;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPaymentLine;
import com.alrito.modules.supplychain.contracts.entities.DTODeliveryDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Mobile view of a sales document; the line type L is produced by createLineFrom for sales lines.
 */
public class MobileSalesDoc<T extends DTOSalesDocument, L extends MobileSalesDocLine>
		extends MobileBasicSCDocument<T, L> {

	private BigDecimal totalPrice;
	private String deliveryStatus;
	private String customerPassword;
	private BigDecimal discountValue;
	private BigDecimal discountPercent;
	/**
	 * Only filled from the document's remaining amount; copyTo never writes it back.
	 */
	private BigDecimal remaining;

	private String mapLocation;

	private MobileFileOrDocReference customer;
	private MobileFileOrDocReference contact;
	private MobileFileOrDocReference salesMan;
	private MobileFileOrDocReference driver;
	/**
	 * Kept as a string; copyTo parses the same string into both the delivery date and the delivery
	 * time.
	 */
	private String deliveryDate;
	private MobileFileOrDocReference deliveryCar;
	/**
	 * Stored in the document's second attachment slot; the mobile attachment2 to attachment4 map
	 * to document slots three to five.
	 */
	private MobileAttachment employeeSignature;
	private MobileFileOrDocReference legalEntity;
	private MobileFileOrDocReference sector;
	private MobileFileOrDocReference department;
	private MobileFileOrDocReference branch;
	private MobileFileOrDocReference analysisSet;
	private MobileFileOrDocReference discountCoupon;
	private List<MobileSalesDocPaymentLine> paymentLines;
	/**
	 * Filled only from installments that are not fully paid and never written back to the
	 * document.
	 */
	private List<MobileSalesDocScheduleLines> scheduleLines;
	private String city;
	private String district;

	/**
	 * Used when no document exists yet; every data field stays null until set.
	 */
	public MobileSalesDoc() {
		setAllowedTypes(MobileEntityTypesSuggester.fetchNonSubItemSalesDocuments());
	}

	/**
	 * The base constructor copies the shared fields before this class adds its own.
	 */
	public MobileSalesDoc(T entity) {
		super(entity);
		copyFromEntity(entity);
	}

	@Override
	public void copyTo(T entity) {
		super.copyTo(entity);
		entity.setCustomer(toEntityRef(getCustomer()));
		entity.setContact(toEntityRef(getContact()));
		entity.setSalesMan(toEntityRef(getSalesMan()));
		entity.setDriver(toEntityRef(getDriver()));
		entity.setDeliveryCar(toEntityRef(getDeliveryCar()));
		// An empty mobile status falls back to the NotDelivered name, so the document always gets
		// a status.
		entity.setDelivStatus((String) ObjectChecker.getFirstNotEmptyObj(getDeliveryStatus(),
				DeliveryStatus.NotDelivered.name()));
		entity.getMoney().updateNulls();
		entity.getMoney().setTotal(getTotalPrice());
		// Net value is total minus header discount. For example, 100 - 15 gives 85. totalPrice
		// must be set, or this throws; a missing discountValue counts as zero.
		entity.getMoney().setNetValue(getTotalPrice()
				.subtract(getDiscountValue() == null ? BigDecimal.ZERO : getDiscountValue()));
		// Created on demand so setting the discount value and percentage below cannot hit a null.
		if (entity.getMoney().getHeaderDiscount() == null) {
			entity.getMoney().setHeaderDiscount(new DTOMoneyEffectDetails());
		}
		entity.getMoney().getHeaderDiscount().setValue(getDiscountValue());
		entity.getMoney().getHeaderDiscount().setPercentage(getDiscountPercent());
		entity.setDeliveryDate(convertStringToDate(getDeliveryDate()));
		entity.setDeliveryTime(convertStringToDate(getDeliveryDate()));
		// Created if absent; map location, city and district then overwrite it even when the
		// mobile values are null.
		if (entity.getShippingAddress() == null) {
			entity.setShippingAddress(new DTOAddress());
		}
		entity.getShippingAddress().setMapLocation(getMapLocation());
		entity.getShippingAddress().setCity(getCity());
		entity.getShippingAddress().setDistrict(getDistrict());

		// The mobile reference wins, but an empty one keeps the document's current value instead
		// of clearing it.
		entity.setLegalEntity((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(legalEntity),
				entity.getLegalEntity()));
		entity.setDepartment((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(department),
				entity.getDepartment()));
		entity.setSector((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(sector),
				entity.getSector()));
		entity.setBranch((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(branch),
				entity.getBranch()));
		entity.setAnalysisSet((EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(toEntityRef(analysisSet),
				entity.getAnalysisSet()));

		// Unlike the organisation references above, the coupon is set directly, so an empty mobile
		// value clears it.
		entity.setDiscountCoupon(toEntityRef(discountCoupon));
		copyPaymentLinesToEntity(entity);
		// Only delivery documents carry a customer password, and a blank one never overwrites the
		// stored value.
		if (entity instanceof DTODeliveryDocument && ObjectChecker.isNotEmptyOrNull(getCustomerPassword())) {
			((DTODeliveryDocument) entity).setCustomerPassword(getCustomerPassword());
		}

		// With a status present but no delivery date given, the current time is used for both date
		// and time.
		if (ObjectChecker.isNotEmptyOrNull(entity.getDelivStatus())
				&& ObjectChecker.isEmptyOrNull(entity.getDeliveryDate())) {
			entity.setDeliveryDate(new Date());
			entity.setDeliveryTime(new Date());
		}
		// Runs after the explicit references are set, so it only fills roles that are still empty.
		updateEmployeeRelatedInfoIfNeeded(entity);
		updateAttachmentsIfNeeded(entity);
	}

	/**
	 * The signature is stored under a fixed file name; each toLargeData call also gets the
	 * document's existing attachment.
	 */
	private void updateAttachmentsIfNeeded(DTOSalesDocument entity) {
		entity.setAttachment2(MobileAttachment.toLargeData(getEmployeeSignature(), entity.getAttachment2(),
				"sales-man-signature.png"));
		entity.setAttachment3(MobileAttachment.toLargeData(getAttachment2(), entity.getAttachment3()));
		entity.setAttachment4(MobileAttachment.toLargeData(getAttachment3(), entity.getAttachment4()));
		entity.setAttachment5(MobileAttachment.toLargeData(getAttachment4(), entity.getAttachment5()));
	}

	/**
	 * Rebuilds the document's payment lines in mobile order, keeping existing lines whose id
	 * matches an item's namaId. For example, old lines A and B with items (B, no id) give [B
	 * updated, new line], and A is dropped. Reflection is used because the field may not exist on
	 * every sales type; any failure in that lookup leaves the lines untouched.
	 */
	@SuppressWarnings("unchecked")
	private void copyPaymentLinesToEntity(DTOSalesDocument entity) {
		List<DTOInvoicePaymentLine> docPaymentLines;
		try {
			docPaymentLines = (List<DTOInvoicePaymentLine>) ReflectionUtils.getFieldValue("paymentLines", entity);
			if (docPaymentLines == null) {
				docPaymentLines = new ArrayList<>();
				// A missing list is created and set on the document so the new lines land in the
				// list the document holds.
				entity.getClass().getMethod("setPaymentLines", List.class).invoke(entity, docPaymentLines);
			}
		} catch (Exception ignore) {
			return;
		}
		// Copied before clearing because clear empties the very list the document holds.
		List<DTOInvoicePaymentLine> oldLines = new ArrayList<>(docPaymentLines);
		docPaymentLines.clear();
		// An empty or null mobile list leaves the document with no payment lines.
		if (ObjectChecker.isEmptyOrNull(getPaymentLines())) {
			return;
		}
		for (MobileSalesDocPaymentLine item : getPaymentLines()) {
			DTOInvoicePaymentLine line = ObjectChecker.isEmptyOrNull(item.getNamaId()) ? null
					: oldLines.stream().filter(l -> ObjectChecker.areEqual(l.getId(), item.getNamaId())).findFirst()
							.orElse(null);
			if (line == null) {
				// Unmatched items get a fresh instance of the payment line class for this document
				// type.
				line = (DTOInvoicePaymentLine) ObjectCreatorUtil.creator(paymentLineClass(entity.getEntityType()))
						.create();
			}
			item.copyToDTOLine(line);
			docPaymentLines.add(line);
		}
	}

	/**
	 * Looks up the concrete payment line class for the given entity type; the cast to the caller's
	 * type is unchecked.
	 */
	@SuppressWarnings("unchecked")
	public <Line extends DTOSalesPaymentLine> Class<Line> paymentLineClass(String entityType) {
		return CommonDTOClassCalculator.calcDetailsClass(entityType, "paymentLines");
	}

	/**
	 * After the base copy, links each free line to the nearest earlier line whose free flag is
	 * false, by setting its master row id. For example, lines [id 10 normal, free, free] give both
	 * free lines master 10. A free first line, or one with no such line above, keeps its master
	 * id.
	 */
	@Override
	public void copyDetailsToEntity(T entity) {
		super.copyDetailsToEntity(entity);
		// Walks from the end, but the inner loop only reads earlier lines, so direction does not
		// change the result.
		for (int i = entity.fetchLines().size() - 1; i >= 0; i--) {
			DTOBasicSCDocumentLine l = (DTOBasicSCDocumentLine) entity.fetchLines().get(i);
			if (l instanceof DTOSalesLine) {
				DTOSalesLine line = (DTOSalesLine) l;
				if (ObjectChecker.isTrue(line.getFreeLine()) && i != 0) {
					// a free line belongs to the nearest non-free line above it
					for (int j = i - 1; j >= 0; j--) {
						if (ObjectChecker.isFalse(((DTOSalesLine) entity.fetchLines().get(j)).getFreeLine())) {
							line.setMasterRowId(((DTOBasicSCDocumentLine) entity.fetchLines().get(j)).getId());
							break;
						}
					}
				}

			}
		}
	}

	/**
	 * Loads the employee by id with a new action context and fills driver, salesman and technician
	 * only where the document has none and the employee's matching flag is true. Nothing changes
	 * if no employee is found.
	 */
	private void updateEmployeeRelatedInfoIfNeeded(DTOSalesDocument entity) {
		EntityReferenceData employeeRef = EntityReferenceData.id("Employee", getEmployeeId());
		DTOEmployee employee = (DTOEmployee) ActionContextUtils.getReference(new ActionContext(), employeeRef);
		if (ObjectChecker.isEmptyOrNull(employee)) {
			return;
		}
		if (ObjectChecker.isEmptyOrNull(entity.getDriver()) && ObjectChecker.isTrue(employee.getHasCar())) {
			entity.setDriver(employeeRef);
		}

		if (ObjectChecker.isEmptyOrNull(entity.getSalesMan()) && ObjectChecker.isTrue(employee.getSalesMan())) {
			entity.setSalesMan(employeeRef);
		}
		if (ObjectChecker.isEmptyOrNull(entity.getTechnician()) && ObjectChecker.isTrue(employee.getTechnician())) {
			entity.setTechnician(employeeRef);
		}
	}

	/**
	 * A null document leaves every field as it was.
	 */
	@Override
	public void copyFromEntity(T entity) {
		if (entity == null)
			return;
		super.copyFromEntity(entity);
		setDeliveryDate(convertDateToString(entity.getDeliveryDate()));
		// Total, discount and remaining are only copied when non-zero, so a zero keeps the
		// previous value, null on a fresh object.
		if (ObjectChecker.isNotEmptyOrZero(entity.getMoney().getTotal())) {
			setTotalPrice(entity.getMoney().getTotal());
		}
		// References are always wrapped, even when the document holds none.
		setCustomer(new MobileFileOrDocReference(entity.getCustomer()));
		setContact(new MobileFileOrDocReference(entity.getContact()));
		// The discount is read from discount1Total, while copyTo writes it to the header discount
		// value; the percentage is not read back.
		if (ObjectChecker.isNotEmptyOrZero(entity.getMoney().getDiscount1Total())) {
			setDiscountValue(entity.getMoney().getDiscount1Total());
		}
		if (ObjectChecker.isNotEmptyOrZero(entity.getMoney().getRemaining())) {
			setRemaining(entity.getMoney().getRemaining());
		}
		setSalesMan(new MobileFileOrDocReference(entity.getSalesMan()));
		setDriver(new MobileFileOrDocReference(entity.getDriver()));
		setDeliveryCar(new MobileFileOrDocReference(entity.getDeliveryCar()));
		setDeliveryStatus(entity.getDelivStatus());
		setLegalEntity(new MobileFileOrDocReference(entity.getLegalEntity()));
		setDepartment(new MobileFileOrDocReference(entity.getDepartment()));
		setSector(new MobileFileOrDocReference(entity.getSector()));
		setBranch(new MobileFileOrDocReference(entity.getBranch()));
		setAnalysisSet(new MobileFileOrDocReference(entity.getAnalysisSet()));

		setDiscountCoupon(new MobileFileOrDocReference(entity.getDiscountCoupon()));
		copyFromPaymentLines(entity);
		copyFromScheduleLines(entity);
		// Address fields are only read when the document has a shipping address.
		if (ObjectChecker.isNotEmptyOrNull(entity.getShippingAddress())) {
			setMapLocation(entity.getShippingAddress().getMapLocation());
			setCity(entity.getShippingAddress().getCity());
			setDistrict(entity.getShippingAddress().getDistrict());
		}
		setEmployeeSignature(MobileAttachment.toMobileAttachment(entity.getAttachment2()));
		setAttachment2(MobileAttachment.toMobileAttachment(entity.getAttachment3()));
		setAttachment3(MobileAttachment.toMobileAttachment(entity.getAttachment4()));
		setAttachment4(MobileAttachment.toMobileAttachment(entity.getAttachment5()));
	}

	/**
	 * Starts with an empty list and leaves it empty when the document type has no getPaymentLines
	 * method or holds no lines.
	 */
	@SuppressWarnings("unchecked")
	private void copyFromPaymentLines(DTOSalesDocument entity) {
		setPaymentLines(new ArrayList<>());
		if (ReflectionUtils.tryGetMethod(entity, "getPaymentLines") == null) {
			return;
		}

		List<DTOInvoicePaymentLine> docPaymentLines = (List<DTOInvoicePaymentLine>) ReflectionUtils
				.getFieldValue("paymentLines", entity);
		if (ObjectChecker.isEmptyOrNull(docPaymentLines)) {
			return;
		}
		paymentLines = new ArrayList<>();
		for (DTOInvoicePaymentLine line : docPaymentLines) {
			getPaymentLines().add(new MobileSalesDocPaymentLine(line));
		}
	}

	/**
	 * Each kept installment is cast to a payment schedule line; fully paid ones are skipped.
	 */
	private void copyFromScheduleLines(DTOSalesDocument entity) {
		setScheduleLines(new ArrayList<>());
		if (entity.fetchInstallmentLines() == null)
			return;
		for (IDTOInstallmentLine line : entity.fetchInstallmentLines()) {
			if (ObjectChecker.isTrue(line.fullyPaid()))
				continue;
			getScheduleLines().add(new MobileSalesDocScheduleLines((DTOPaymentScheduleLine) line));
		}
	}

	/**
	 * Sales lines become MobileSalesDocLine; other line types use the base conversion.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public L createLineFrom(DTOBasicSCDocumentLine line) {
		if (line instanceof DTOSalesLine)
			return (L) new MobileSalesDocLine((DTOSalesLine) line);
		return super.createLineFrom(line);
	}

	/**
	 * Must be set before copyTo, which subtracts the discount from it.
	 */
	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public MobileFileOrDocReference getCustomer() {
		return customer;
	}

	public void setCustomer(MobileFileOrDocReference customer) {
		this.customer = customer;
	}

	public MobileFileOrDocReference getDriver() {
		return driver;
	}

	public void setDriver(MobileFileOrDocReference driver) {
		this.driver = driver;
	}

	public MobileFileOrDocReference getDeliveryCar() {
		return deliveryCar;
	}

	public void setDeliveryCar(MobileFileOrDocReference deliveryCar) {
		this.deliveryCar = deliveryCar;
	}

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public MobileFileOrDocReference getSalesMan() {
		return salesMan;
	}

	public void setSalesMan(MobileFileOrDocReference salesMan) {
		this.salesMan = salesMan;
	}

	/**
	 * Null counts as zero in the net value, but is still written as the header discount value.
	 */
	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public MobileAttachment getEmployeeSignature() {
		return employeeSignature;
	}

	public void setEmployeeSignature(MobileAttachment employeeSignature) {
		this.employeeSignature = employeeSignature;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getCustomerPassword() {
		return customerPassword;
	}

	public void setCustomerPassword(String customerPassword) {
		this.customerPassword = customerPassword;
	}

	public String getMapLocation() {
		return mapLocation;
	}

	public void setMapLocation(String mapLocation) {
		this.mapLocation = mapLocation;
	}

	public List<MobileSalesDocPaymentLine> getPaymentLines() {
		return paymentLines;
	}

	public void setPaymentLines(List<MobileSalesDocPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	/**
	 * Builds a new mobile document through the entity constructor; the cast to the caller's type
	 * is unchecked.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileSalesDoc<>((DTOSalesDocument) dto);
	}

	/**
	 * Written to the header discount percentage by copyTo; copyFromEntity does not fill it.
	 */
	public BigDecimal getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(BigDecimal discountPercent) {
		this.discountPercent = discountPercent;
	}

	public MobileFileOrDocReference getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(MobileFileOrDocReference legalEntity) {
		this.legalEntity = legalEntity;
	}

	public MobileFileOrDocReference getSector() {
		return sector;
	}

	public void setSector(MobileFileOrDocReference sector) {
		this.sector = sector;
	}

	public MobileFileOrDocReference getDepartment() {
		return department;
	}

	public void setDepartment(MobileFileOrDocReference department) {
		this.department = department;
	}

	public MobileFileOrDocReference getBranch() {
		return branch;
	}

	public void setBranch(MobileFileOrDocReference branch) {
		this.branch = branch;
	}

	public MobileFileOrDocReference getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(MobileFileOrDocReference analysisSet) {
		this.analysisSet = analysisSet;
	}

	/**
	 * Holds the document's remaining amount when non-zero; set only by copyFromEntity or a direct
	 * call.
	 */
	public BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	/**
	 * Rebuilt by copyFromEntity on each call, so items added here are replaced on the next copy
	 * from a document.
	 */
	public List<MobileSalesDocScheduleLines> getScheduleLines() {
		return scheduleLines;
	}

	public void setScheduleLines(List<MobileSalesDocScheduleLines> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public MobileFileOrDocReference getDiscountCoupon() {
		return discountCoupon;
	}

	public void setDiscountCoupon(MobileFileOrDocReference discountCoupon) {
		this.discountCoupon = discountCoupon;
	}

	public MobileFileOrDocReference getContact() {
		return contact;
	}

	public void setContact(MobileFileOrDocReference contact) {
		this.contact = contact;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

}
