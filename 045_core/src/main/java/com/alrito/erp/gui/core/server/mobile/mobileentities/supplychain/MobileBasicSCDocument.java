/*
 * Maps a supply-chain document DTO to a mobile-side document and back. Building from an entity or
 * calling copyFrom fills the warehouse, locator and subsidiary references, the line items and two
 * attachments from the DTO. copyTo goes the other way: it writes the references and attachments
 * back, then rebuilds the DTO's line list from the mobile items. Lines are matched to existing DTO
 * lines by id so they are updated in place, and only unmatched items get a new line. The class of
 * a new line is worked out from the entity type.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.SequentialUUID;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.CommonDTOClassCalculator;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDocumentFile;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the DTO document type and L the mobile line type; createLineFrom decides which L is built
 * for each DTO line.
 */
public class MobileBasicSCDocument<T extends DTOBasicSCDocument, L extends MobileBasicSCDocumentLine>
		extends MobileDocumentFile<T> {

	private MobileAttachment clientSignature;
	private MobileFileOrDocReference warehouse;
	private MobileFileOrDocReference subsidiary;
	private MobileFileOrDocReference locator;
	/**
	 * Starts as an empty list, so a document made with the no-arg constructor can be copied out
	 * with no lines.
	 */
	private List<L> items = new ArrayList<>();

	public MobileBasicSCDocument() {
		// The no-arg constructor only sets the accepted entity type names and copies no data.
		setAllowedTypes(
				CollectionsUtility.asList(new String[] { "QualityControlDoc", "QualityControlReq", "AssemblyDocument",
						"AssemblyRequest", "AggrAssemblyDocument", "ItemCuttingDoc", "MCRawMaterialIssue",
						"ProcessingDoc", "ProformaPurchaseInvoice", "PurchaseOrder", "PurchaseOrder",
						"PurchaseInvoice", "PurchaseReturn", "ConsolidatedPurchaseReq", "FinishedProductPricing",
						"ItemRequest", "LCProformaInvoice", "PurchasePriceComparing", "PurchaseQuotation",
						"PurchaseQuotationRequest", "PurchaseReturnReq", "ReceiptInspection", "QualityAssuranceDoc",
						"QualityAssuranceReq", "CostRevaluation", "InitialReceipt", "OpeningStockDocument",
						"StockReceiptCancellation", "GlassJobOrder", "GlassJobOrderReq", "StockTakingDetails" }));
	}

	public MobileBasicSCDocument(T entity) {
		super(entity);
		copyFromEntity(entity);
	}

	public MobileFileOrDocReference getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(MobileFileOrDocReference warehouse) {
		this.warehouse = warehouse;
	}

	public MobileFileOrDocReference getLocator() {
		return locator;
	}

	public void setLocator(MobileFileOrDocReference locator) {
		this.locator = locator;
	}

	public MobileAttachment getClientSignature() {
		return clientSignature;
	}

	public void setClientSignature(MobileAttachment clientSignature) {
		this.clientSignature = clientSignature;
	}

	@Override
	public void copyTo(T entity) {
		// The superclass copies its fields first, then this class adds the references, attachments
		// and lines.
		super.copyTo(entity);
		entity.setWarehouse(toEntityRef(getWarehouse()));
		entity.setLocator(toEntityRef(getLocator()));
		entity.setSubsidiary(toEntityRef(subsidiary));
		updateAttachmentsIfNeeded(entity);
		copyDetailsToEntity(entity);
	}

	@SuppressWarnings("unchecked")
	private void updateAttachmentsIfNeeded(T entity) {
		// The general attachment is built on top of the entity's current attachment, and the
		// client signature is written to attachment1 under the file name client-signature.png.
		entity.setAttachment(MobileAttachment.toLargeData(getAttachment(), entity.getAttachment()));
		entity.setAttachment1(
				MobileAttachment.toLargeData(getClientSignature(), entity.getAttachment1(), "client-signature.png"));
	}

	@SuppressWarnings("unchecked")
	protected void copyDetailsToEntity(T entity) {
		// The old lines are copied to a separate list before the live list is cleared; otherwise
		// the lookup below would find nothing to match.
		List<DTOBasicSCDocumentLine> oldLines = new ArrayList<>(entity.fetchLines());
		entity.fetchLines().clear();
		for (L item : getItems()) {
			// An item with an empty id always gets a new line. Otherwise the old line with an
			// equal id is reused, and a new line is created only when no old line matches.
			DTOBasicSCDocumentLine line = ObjectChecker.isEmptyOrNull(item.getNamaId()) ? null
					: oldLines.stream().filter(l -> ObjectChecker.areEqual(l.getId(), item.getNamaId())).findFirst()
							.orElse(null);
			if (line == null) {
				// The new line's class comes from the entity type through detailsClass.
				line = (DTOBasicSCDocumentLine) ObjectCreatorUtil.creator(detailsClass(entity.getEntityType()))
						.create();
			}
			// Lines are added in item order, and old lines that no item matches are dropped. For
			// example, old lines A and B with items carrying B's id and an empty id give [B
			// updated, a new line].
			entity.fetchLines().add(line);
			item.copyToDTOLine(line);
			// The id is checked only after copyToDTOLine, so an id set during the copy is kept and
			// only lines still without one get a new UUID.
			if (ObjectChecker.isEmptyOrNull(line.getId())) {
				line.setId(SequentialUUID.guiUUID());
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <Line extends DTOBasicSCDocumentLine> Class<Line> detailsClass(String entityType) {
		return CommonDTOClassCalculator.<Line>calcDetailsClass(entityType, "details");
	}

	@Override
	public void copyFrom(T entity) {
		super.copyFrom(entity);
		copyFromEntity(entity);
	}

	/**
	 * Attachment1 becomes the client signature and the attachment stays the general attachment,
	 * which mirrors what updateAttachmentsIfNeeded writes.
	 */
	public void copyFromEntity(T entity) {
		setSubsidiary(new MobileFileOrDocReference(entity.getSubsidiary()));
		setWarehouse(new MobileFileOrDocReference(entity.getWarehouse()));
		setLocator(new MobileFileOrDocReference(entity.getLocator()));
		copyDetails(entity);
		setClientSignature(MobileAttachment.toMobileAttachment(entity.getAttachment1()));
		setAttachment(MobileAttachment.toMobileAttachment(entity.getAttachment()));
	}

	public void copyDetails(T entity) {
		List<DTOBasicSCDocumentLine> list = CollectionsUtility.castList(entity.fetchLines());
		// The items are rebuilt from scratch on each call, so earlier mobile items are discarded.
		setItems(new ArrayList<L>());
		for (DTOBasicSCDocumentLine line : list) {
			getItems().add(createLineFrom(line));
		}
	}

	@SuppressWarnings("unchecked")
	public L createLineFrom(DTOBasicSCDocumentLine line) {
		// Builds a plain MobileBasicSCDocumentLine and casts it to L.
		return (L) new MobileBasicSCDocumentLine<>(line);
	}

	public List<L> getItems() {
		return items;
	}

	public void setItems(List<L> items) {
		this.items = items;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Builds a new document from the DTO through the entity constructor, which copies all
		// fields.
		return (M) new MobileBasicSCDocument<>((DTOBasicSCDocument) dto);
	}

	public MobileFileOrDocReference getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(MobileFileOrDocReference subsidiary) {
		this.subsidiary = subsidiary;
	}

	public String fetchWarehouseId() {
		// Returns null when no warehouse reference is set.
		return getWarehouse() != null ? getWarehouse().getNamaId() : null;
	}
}
