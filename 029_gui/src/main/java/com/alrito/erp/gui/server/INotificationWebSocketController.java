/*
 * Declares the calls that push task progress, approval, notification and unread-chat-count updates
 * to a user, identified by user id.
 */
package com.alrito.erp.gui.server;

import com.alrito.contracts.common.dtos.GUIActionResult;

import java.util.List;

public interface INotificationWebSocketController {

    /**
     * No-op implementation: every method ignores its arguments and sends nothing.
     */
    INotificationWebSocketController NULL = new INotificationWebSocketController() {
        @Override
        public void pushTaskProgressToUser(String userId, List<GUIActionResult> progressDesc) {
        }

        @Override
        public void pushApprovalToUser(String userId) {
        }

        @Override
        public void pushNotificationToUser(String userId) {
        }

        @Override
        public void pushChatUnreadToUser(String userId, int numberOfUnreadChat) {
        }

    };


    void pushTaskProgressToUser(String userId, List<GUIActionResult> progressDesc);

    void pushApprovalToUser(String userId);

    void pushNotificationToUser(String userId);
    
    void pushChatUnreadToUser(String userId, int numberOfUnreadChat);

}
