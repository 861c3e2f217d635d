package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.User;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <em>(Abstract)</em>  Provides a solution for the functionality required for
 * servlets that update the data for the business process solution domain.
 */
public abstract class ControlServlet extends ServletBase {

	public ControlServlet() {
	}

	/**
	 * Service Method - The programmatic bulk of the servlet's implementation.
	 * Descendants implement this method to provide specialized operation.
	 * <p>
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @param parameter Document - An XML document comprised of all of the passed parameters.
	 * @throws Exception
	 */
	public abstract void Service(HttpServletRequest req, HttpServletResponse resp, User userX, Document parameter)
		throws Exception;

	/**
	 * Capture parameters passed on the request.  Encapsulate the parameter values and names
	 * into a wrapper DOM document.
	 * @param req HttpServletRequest
	 * @return Document A wrapper DOM Document that encapsulates the request's parameters.
	 */
	private Document buildParameterDOM(HttpServletRequest req){
		Enumeration parameterNames = req.getParameterNames();
		Document doc = new DocumentImpl();
		Element root = doc.createElement("PARAMETERS");
		while(parameterNames.hasMoreElements()){
			String name = (String)parameterNames.nextElement();
			String[] values = req.getParameterValues(name);
			if(values != null){
				for(int index = 0; index < values.length; index++){
					Element item = doc.createElement(name);
					if(values[index] != null){
						item.appendChild(doc.createTextNode(values[index]));
					}else{
						item.appendChild(doc.createTextNode(""));
					}
					root.appendChild(item);
				}
			}else{
				System.out.println("There is no parameter captured");
			}
		}
		doc.appendChild(root);
		return doc;
	}

	/**
	 * Accepts a request from a client.
	 * This implementation marshals the passed parameters and delegates the call to
	 * its descendent's implementation of the same method with the parameter document
	 * added.
	 * <p>
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	public void Service(HttpServletRequest req, HttpServletResponse resp, User userX)
		throws Exception {
		Service(req, resp, userX, buildParameterDOM(req));
	}
}
