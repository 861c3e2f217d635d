/*
 * Checks that postHandle switches to the /results view and clears the model when the request
 * carries a message attribute, and leaves the view alone otherwise.
 */
package org.apache.commons.putils.interceptor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;
import org.springframework.web.servlet.ModelAndView;

class ControllerInterceptorTest {

	/**
	 * The proxy answers any call with the map entry for its first argument, so it serves
	 * single-argument lookups such as getAttribute.
	 */
	private static HttpServletRequest request(Map<String, Object> attributes) {
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> attributes.get(a[0]));
	}

	@Test
	void aMessageSendsTheRequestToTheResultsView() throws Exception {
		ModelAndView mav = new ModelAndView("/list", "rows", 3);
		new ControllerInterceptor().postHandle(request(Map.of("message", "saved")), null, null, mav);
		assertEquals("/results", mav.getViewName());
		assertTrue(mav.getModel().isEmpty());
	}

	@Test
	void withoutAMessageTheViewStays() throws Exception {
		ModelAndView mav = new ModelAndView("/list", "rows", 3);
		new ControllerInterceptor().postHandle(request(Map.of()), null, null, mav);
		assertEquals("/list", mav.getViewName());
	}
}
