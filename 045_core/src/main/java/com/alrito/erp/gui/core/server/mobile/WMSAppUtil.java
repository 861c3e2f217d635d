/*
 * Exposes warehouse operations to a mobile app as named servlet handlers. getHandlers maps each
 * action name to a method reference, and each handler works the same way: it copies request
 * parameters into a request object, wraps it in a SendRequest, passes that through
 * CommonMobileAppsUtil.createRequest, calls the matching WMSUtilityWS method and writes the result
 * to the response with NamaJSON. The handler map is the only field, and every handler gets the
 * service client from ServiceUtility on each call. Numeric parameters are parsed directly, so a
 * missing or malformed number throws before the service is reached.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.WMSUtilityWS;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOWMSEntryRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOWMSOrderEntriesRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOWMSPickingEntriesRequest;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class WMSAppUtil implements IServiceHandlerUtils {

    /**
     * Filled only by getHandlers. Because put replaces existing keys, repeated calls leave the
     * same twelve entries rather than adding more.
     */
    private final Map<String, IntegratorServiceHandler> handlers = new HashMap<String, IntegratorServiceHandler>();

    /**
     * Returns the live field, not a copy, so whatever the caller changes in the map is also seen
     * by later calls.
     */
    @Override
    public Map<String, IntegratorServiceHandler> getHandlers() {
        handlers.put("wmsFetchPickingEntries", this::fetchPickingEntries);
        handlers.put("wmsStartPickingEntry", this::startPickingEntry);
        handlers.put("wmsFinishPickingEntry", this::finishPickingEntry);

        handlers.put("wmsFetchPackagingEntries", this::fetchPackagingEntries);
        handlers.put("wmsFetchAvailableLocators", this::fetchAvailableLocators);
        handlers.put("wmsStartPackaging", this::startPackaging);
        handlers.put("wmsUpdatePackagingEntry", this::updatePackagingEntry);

        handlers.put("wmsFetchReceiptEntries", this::fetchReceiptEntries);
        handlers.put("wmsFinishReceiptEntry", this::finishReceiptEntry);
        // The key and the method name differ: clients must send "wmsFetchReceiptPartialEntries" to
        // reach the by-pallet lookup.
        handlers.put("wmsFetchReceiptPartialEntries", this::fetchReceiptPartialEntriesByPallet);

        handlers.put("wmsConfirmPutaway", this::confirmPutaway);
        
        handlers.put("wmsFetchUnfinishedOrders", this::fetchUnfinishedOrders);

        return handlers;
    }

    /**
     * This is the only public handler. The shape of its response depends on whether the client
     * sent sortOrder.
     */
    public void fetchUnfinishedOrders(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOWMSOrderEntriesRequest data = new DTOWMSOrderEntriesRequest();
        data.setWarehouseId(req.getParameter("warehouseId"));
        data.setEntityType(req.getParameter("entityType"));
        data.setSortOrder(req.getParameter("sortOrder"));

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        // The wrapper goes through createRequest together with the servlet request and response,
        // and the returned value is what gets sent to the service.
        SendRequest<DTOWMSOrderEntriesRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<DTOWMSOrderEntriesRequest>(data));
        MobileWMSUnfinishedOrders result = new MobileWMSUnfinishedOrders(ws.fetchUnfinishedOrders(request).getData());
        // If sortOrder is present, the client gets the whole MobileWMSUnfinishedOrders object. If
        // it is absent, the client gets only its orders list, e.g. a request without sortOrder
        // receives a bare JSON array.
        if (appSupportsSortOrder(req))
            NamaJSON.write(resp, result);
        else
            NamaJSON.write(resp, result.getOrders());
    }

    private static boolean appSupportsSortOrder(HttpServletRequest req) {
        // Only the presence of the parameter matters, not its value, so "sortOrder=" with an empty
        // value still selects the full response.
        return req.getParameter("sortOrder") != null;
    }

    private void fetchPickingEntries(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOWMSPickingEntriesRequest data = new DTOWMSPickingEntriesRequest();
        data.setWarehouseId(req.getParameter("warehouseId"));
        // Integer.parseInt throws NumberFormatException on a null or non-numeric value, so a
        // missing pageSize or pageNumber fails the request before the service call.
        data.setPageSize(Integer.parseInt(req.getParameter("pageSize")));
        data.setPageNumber(Integer.parseInt(req.getParameter("pageNumber")));
        data.setSearchText(req.getParameter("searchText"));
        data.setSortOrder(req.getParameter("sortOrder"));

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        SendRequest<DTOWMSPickingEntriesRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<>(data));
        // Writes only the payload from getData, not the wrapper the service returned.
        NamaJSON.write(resp, ws.fetchPickingEntries(request).getData());
    }

    private void startPickingEntry(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // The shared builder supplies entryId and locatorCode, and starting a pick needs nothing
        // more.
        DTOWMSEntryRequest data = buildEntryRequest(req);

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        SendRequest<DTOWMSEntryRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<DTOWMSEntryRequest>(data));
        NamaJSON.write(resp, ws.startPickingEntry(request));
    }

    private void finishPickingEntry(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOWMSEntryRequest data = buildEntryRequest(req);
        data.setPickingDocId(req.getParameter("pickingDocId"));
        // new BigDecimal(String) throws on null or malformed text. It keeps the exact decimal
        // sent, e.g. "2.50" stays at scale 2 instead of becoming a double.
        data.setPickedQty(new BigDecimal(req.getParameter("pickedQty")));

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        SendRequest<DTOWMSEntryRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<DTOWMSEntryRequest>(data));
        NamaJSON.write(resp, ws.finishPickingEntry(request));
    }

    /**
     * Used by both picking handlers; finishPickingEntry adds the picking document and quantity on
     * top of these two fields.
     */
    private static DTOWMSEntryRequest buildEntryRequest(HttpServletRequest req) {
        DTOWMSEntryRequest data = new DTOWMSEntryRequest();
        data.setEntryId(req.getParameter("entryId"));
        data.setLocatorCode(req.getParameter("locatorCode"));
        return data;
    }

    private void fetchAvailableLocators(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String entryId = req.getParameter("entryId");

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        // The payload is the bare entryId string, not a DTO, and the response is reduced to its
        // list via getList.
        SendRequest<String> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<String>(entryId));
        NamaJSON.write(resp, ws.fetchAvailableLocators(request).getList());
    }

    private void fetchPackagingEntries(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Packaging entries are filtered by warehouse, order and search text. Receipt entries use
        // the same builder without the search text.
        DTOWMSOrderEntriesRequest data = buildWarehouseOrderRequest(req);
        data.setSearchText(req.getParameter("searchText"));

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        SendRequest<DTOWMSOrderEntriesRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<DTOWMSOrderEntriesRequest>(data));
        NamaJSON.write(resp, ws.fetchPackagingEntries(request).getList());
    }

    /**
     * Shared by the packaging and receipt fetch handlers. The orderId and warehouseId fields are
     * set as received and may be null.
     */
    private static DTOWMSOrderEntriesRequest buildWarehouseOrderRequest(HttpServletRequest req) {
        DTOWMSOrderEntriesRequest data = new DTOWMSOrderEntriesRequest();
        data.setWarehouseId(req.getParameter("warehouseId"));
        data.setOrderId(req.getParameter("orderId"));
        return data;
    }

    private void startPackaging(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Built inline with only entryId, so unlike the picking handlers no locatorCode is sent.
        DTOWMSEntryRequest data = new DTOWMSEntryRequest();
        data.setEntryId(req.getParameter("entryId"));

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        SendRequest<DTOWMSEntryRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<DTOWMSEntryRequest>(data));
        NamaJSON.write(resp, ws.startPackaging(request));
    }

    private void updatePackagingEntry(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOWMSEntryRequest data = new DTOWMSEntryRequest();
        data.setEntryId(req.getParameter("entryId"));
        // Unlike startPackaging, the update also carries orderId alongside the packaged quantity.
        data.setOrderId(req.getParameter("orderId"));
        // The quantity is required: a missing packagedQty throws before the service call.
        data.setPackagedQty(new BigDecimal(req.getParameter("packagedQty")));

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        SendRequest<DTOWMSEntryRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<DTOWMSEntryRequest>(data));
        NamaJSON.write(resp, ws.updatePackagingEntry(request));
    }

    private void fetchReceiptEntries(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOWMSOrderEntriesRequest data = buildWarehouseOrderRequest(req);

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        SendRequest<DTOWMSOrderEntriesRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<DTOWMSOrderEntriesRequest>(data));
        NamaJSON.write(resp, ws.fetchReceiptEntries(request).getList());
    }

    private void finishReceiptEntry(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOWMSEntryRequest data = new DTOWMSEntryRequest();
        data.setEntryId(req.getParameter("entryId"));
        data.setPalletCode(req.getParameter("palletCode"));
        // Both receiptQty and damageQty must be sent as numbers, even when there is no damage,
        // e.g. "damageQty=0". Otherwise BigDecimal parsing throws.
        data.setReceiptQty(new BigDecimal(req.getParameter("receiptQty")));
        data.setDamageQty(new BigDecimal(req.getParameter("damageQty")));

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        SendRequest<DTOWMSEntryRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<DTOWMSEntryRequest>(data));
        NamaJSON.write(resp, ws.finishReceiptEntry(request));
    }

    private void fetchReceiptPartialEntriesByPallet(HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        SendRequest<String> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<String>(req.getParameter("palletId")));
        NamaJSON.write(resp, ws.fetchReceiptPartialEntriesByPallet(request).getList());
    }

    private void confirmPutaway(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        DTOWMSEntryRequest data = new DTOWMSEntryRequest();
        data.setEntryId(req.getParameter("entryId"));
        data.setLocatorCode(req.getParameter("locatorCode"));
        // Carries the same entryId and locatorCode as buildEntryRequest, set inline, plus a
        // required putaway quantity parsed as an exact BigDecimal.
        data.setPutawayQty(new BigDecimal(req.getParameter("putawayQty")));

        WMSUtilityWS ws = ServiceUtility.getUtilityServiceClient(WMSUtilityWS.class);
        SendRequest<DTOWMSEntryRequest> request = CommonMobileAppsUtil.createRequest(req, resp,
                new SendRequest<DTOWMSEntryRequest>(data));
        // The whole service result is written, not just its data or list, as with the other start,
        // update, finish and confirm handlers.
        NamaJSON.write(resp, ws.confirmPutaway(request));
    }

}
