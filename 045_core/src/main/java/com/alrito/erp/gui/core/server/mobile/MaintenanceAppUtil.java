/*
 * Serves four maintenance operations for the mobile app by calling the CRM utility web service and
 * writing JSON to the response. The constructor binds each operation name to a private method, and
 * getHandlers hands that map to the dispatcher. Each method gets a service client and wraps its
 * input through CommonMobileAppsUtil.createRequest. It then either converts the returned DTOs into
 * mobile entities or writes a small flag object. Service exceptions are not caught here, so they
 * reach the caller's error handling.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance.MobileMnNotice;
import com.alrito.erp.gui.core.server.mobile.mobileentities.maintenance.MobileMnOrder;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.common.MnMobileAttendanceCheckRequest;
import com.alrito.modules.crm.contracts.entities.DTOMnNotice;
import com.alrito.modules.crm.contracts.entities.DTOMnOrder;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintenanceAppUtil implements IServiceHandlerUtils {

    /**
     * Filled only in the constructor. getHandlers returns this same map, so the names added there
     * are exactly the operations this group accepts.
     */
    private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

    public MaintenanceAppUtil() {
        // Keys are the values the app sends as "operation". For example, "mnNoticeCheckIn" runs
        // checkInToMnNoticeFromNamaMobile.
        handlers.put("fetchMnNotices", this::fetchMnNotices);
        handlers.put("fetchRelatedOrders", this::fetchRelatedOrders);
        handlers.put("mnNoticeCheckIn", this::checkInToMnNoticeFromNamaMobile);
        handlers.put("mnNoticeCheckOut", this::checkOutFromMnNoticeFromNamaMobile);
    }

    private void fetchMnNotices(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
        // The request carries only what createRequest adds. Selecting the notices is left entirely
        // to the service.
        ListResult<DTOMnNotice> result = ws.fetchAllMnNoticesForCurrentEmployeeForToDay(CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest()));
        // Each DTO becomes one MobileMnNotice in the same order, and the list is written as a JSON
        // array.
        List<MobileMnNotice> mobileDocs = CollectionsUtility.convert(result.getList(), MobileMnNotice::new);
        NamaJSON.write(resp, mobileDocs);
    }

    private void fetchRelatedOrders(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
        // The notice is identified by entity type "MnNotice" and the id in the "namaId" parameter.
        ListResult<DTOMnOrder> result = ws.fetchOrdersRelatedToMnNotice(CommonMobileAppsUtil.createRequest(req, resp, new ByIdRequest("MnNotice", req.getParameter("namaId"))));
        List<MobileMnOrder> mobileDocs = CollectionsUtility.convert(result.getList(), MobileMnOrder::new);
        NamaJSON.write(resp, mobileDocs);
    }

    private void checkInToMnNoticeFromNamaMobile(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
        String checkLocationMap = req.getParameter("checkLocationMap");
        // The "checkLocationMap" parameter holds JSON that is parsed into the attendance check
        // request.
        MnMobileAttendanceCheckRequest attendanceCheckRequest = NamaJSON.read(checkLocationMap, MnMobileAttendanceCheckRequest.class);
        SendRequest<MnMobileAttendanceCheckRequest> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest<>(attendanceCheckRequest));
        ws.checkInToMnNoticeFromNamaMobile(request);
        // The {"checkIn": true} body is written only after the service call returns. If the call
        // throws, nothing is written here.
        Map<String, Object> body = new HashMap<>();
        body.put("checkIn", true);
        NamaJSON.write(resp, body);
    }

    private void checkOutFromMnNoticeFromNamaMobile(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
        String checkLocationMap = req.getParameter("checkLocationMap");
        MnMobileAttendanceCheckRequest attendanceCheckRequest = NamaJSON.read(checkLocationMap, MnMobileAttendanceCheckRequest.class);
        SendRequest<MnMobileAttendanceCheckRequest> request = CommonMobileAppsUtil.createRequest(req, resp, new SendRequest<>(attendanceCheckRequest));
        // Mirrors check-in, with the same parameter parsing and request wrapping, but calls the
        // check-out service.
        ws.checkOutFromMnNoticeFromNamaMobile(request);
        Map<String, Object> body = new HashMap<>();
        // The flag key is "checkOut", so the client can tell the reply apart from a check-in
        // reply.
        body.put("checkOut", true);
        NamaJSON.write(resp, body);
    }

    @Override
    public Map<String, IntegratorServiceHandler> getHandlers() {
        return handlers;
    }
}
