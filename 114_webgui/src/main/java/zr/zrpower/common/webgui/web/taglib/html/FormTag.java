/*
 * Builds an HTML form start tag from its attribute fields in doStartTag, writes it to the response
 * and stores itself in request scope. doEndTag, which the JSP lifecycle calls after the body,
 * removes that attribute and prints the closing text. Optional attributes are added only when
 * non-null, and a token held in the session is wrapped in fixed text when present. A static skip
 * flag read from BaseHandlerTag chooses between the full build and a reduced one. release clears
 * every attribute so a reused instance starts empty.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class FormTag extends TagSupport {
	
	/**
	 * A single bundle shared by all instances, used in doEndTag to format the error message when
	 * printing fails.
	 */
	private static MessageResources messageResources = MessageResources
			.getMessageResources(decodeText(""));
	
	protected String action = null;
	
	protected String enctype = null;
	
	protected String method = null;
	
	protected String name = null;
	
	protected String onreset = null;
	
	protected String onsubmit = null;
	
	protected String style = null;
	
	protected String styleClass = null;
	
	protected String styleId = null;
	
	protected String target = null;
	
	/**
	 * The request attribute set by doStartTag is removed first, so tags evaluated after the form
	 * no longer find it.
	 */
	public int doEndTag() throws JspException {
		
		pageContext.removeAttribute(decodeText(""),
				PageContext.REQUEST_SCOPE);
		
		StringBuffer results = new StringBuffer(decodeText(""));		
		JspWriter writer = pageContext.getOut();
		try {
			writer.print(results.toString());
		} catch (IOException e) {
			// An IOException from the writer becomes a JspException whose message is formatted
			// from the bundle and the exception text.
			throw new JspException(messageResources.getMessage(
					decodeText(""), e.toString()));
		}
		// EVAL_PAGE lets the rest of the page continue after the form.
		return (EVAL_PAGE);
	}
	
	public int doStartTag() throws JspException {
		
		// Read once, so every later branch in this call sees the same value.
		boolean skip = BaseHandlerTag.skipFlag;
		
		// Build the start tag from our attributes
		HttpServletResponse response = (HttpServletResponse) pageContext
				.getResponse();
		StringBuffer results = new StringBuffer(decodeText(""));
		results.append(decodeText(""));
		results.append(name);
		results.append("");
		results.append(decodeText(""));
		// A null method falls back to fixed text only when skip is false.
		results.append(((method != null) ? method : ((!skip)
				? decodeText("")
				: null)));
		
		results.append(decodeText(""));
		results.append(action);
		
		results.append("");
		// In the full build, optional attributes are added in a fixed order: styleClass, enctype,
		// onreset, onsubmit, style, styleId, target. The nested skip tests repeat the outer one
		// and do not change the result.
		if (!skip) {
			if (styleClass != null) {
				results.append(decodeText(""));
				results.append(styleClass);
				results.append("");
			}
			if (!skip) {
				if (enctype != null) {
					results.append(decodeText(""));
					results.append(enctype);
					results.append("");
				}
				if (!skip) {
					if (onreset != null) {
						results.append(decodeText(""));
						results.append(onreset);
						results.append("");
					}
					if (!skip) {
						if (onsubmit != null) {
							results.append(decodeText(""));
							results.append(onsubmit);
							results.append("");
						}
						if (!skip) {
							if (style != null) {
								results.append(decodeText(""));
								results.append(style);
								results.append("");
							}
							if (!skip) {
								if (styleId != null) {
									results.append(decodeText(""));
									results.append(styleId);
									results.append("");
								}
								if (!skip) {
									if (target != null) {
										results.append(decodeText(""));
										results.append(target);
										results.append("");
									}
								}
							}
						}
					}
				}
			}
		} else if (styleClass != null) {
			results.append(decodeText(""));
			results.append(target);
			results.append("");
		}
		results.append("");
		// PageContext.getSession returns null when the page takes no part in a session, so the
		// token lookup is guarded.
		HttpSession session = pageContext.getSession();
		if (!skip) {
			if (session != null) {
				String token = (String) session.getAttribute(decodeText(""));
				if (!skip) {
					// The token is written only when the session holds the attribute; otherwise
					// the tag has no token part.
					if (token != null) {
						results.append(decodeText(""));
						results.append(decodeText(""));
						results.append(decodeText(""));
						results.append(token);
						results.append(decodeText(""));
					}
				}
			}
			// Writing the tag and registering this instance happen only when skip is false. With
			// skip set, nothing is written here.
			ResponseUtils.write(pageContext, results.toString());
			// Stored under a fixed request-scope key so code run while the body is evaluated can
			// look this form up. doEndTag removes it.
			pageContext.setAttribute(decodeText(""),
					this, PageContext.REQUEST_SCOPE);
		}
		
		// EVAL_BODY_INCLUDE writes the body straight into the same output, between the start tag
		// and the text from doEndTag.
		return (EVAL_BODY_INCLUDE);
	}
	
	public String getAction() {
		return (this.action);
	}

	public String getEnctype() {
		return (this.enctype);
	}

	public String getMethod() {
		return (this.method);
	}
	public String getName() {
		return (this.name);
	}
	public String getOnreset() {
		return (this.onreset);
	}
	public String getOnsubmit() {
		return (this.onsubmit);
	}
	public String getStyle() {
		return (this.style);
	}
	public String getStyleClass() {
		return (this.styleClass);
	}
	public String getStyleId() {
		return (this.styleId);
	}

	public String getTarget() {
		return (this.target);
	}
	/**
	 * TagSupport.release is called first. Each attribute is then set to null so a pooled instance
	 * keeps no values from its last use.
	 */
	public void release() {
		super.release();
		action = null;
		enctype = null;
		method = null;
		name = null;
		onreset = null;
		onsubmit = null;
		style = null;
		styleClass = null;
		styleId = null;
		target = null;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setEnctype(String enctype) {
		this.enctype = enctype;
	}

	public void setMethod(String method) {
        this.method = method;
    }
	public void setName(String name) {
		this.name = name;
	}
	public void setOnreset(String onreset) {
		this.onreset = onreset;
	}
	public void setOnsubmit(String onsubmit) {
		this.onsubmit = onsubmit;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}

	public void setTarget(String target) {
		this.target = target;
	}
	
	/**
	 * Same scheme as in the other tags, but with keys 77, 106, 120, 53 and 120 for remainders 0 to
	 * 4. For example, index 6 gives remainder 1, so key 106.
	 */
	private static String decodeText(String text) {
        int value = 120;
        
        char [] aryChar = text.toCharArray();
        int len = aryChar.length;
         
        for(int i = 0 ; i < len; ++i)
        {
            switch(i % 5)
            {
            case 0:
                value = 77;
                break;

            case 1:
                value = 106;
                break;

            case 3:
                value = 53;
                break;

            case 2:
            case 4:
            default:
                value = 120;
                break;
            }
            
            aryChar[i] = (char) (aryChar[i] ^ value);
        }

        return new String(aryChar);
	}

}
