/*
 * After a controller runs, switches rendering to the "/results" view whenever the request carries
 * a "message" attribute, clearing the model first so the handler's attributes are not passed to
 * it.
 */
package org.apache.commons.putils.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class ControllerInterceptor extends HandlerInterceptorAdapter {
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
        if (request.getAttribute("message") != null) {
            modelAndView.clear();
            modelAndView.setViewName("/results");
        }
    }
}
