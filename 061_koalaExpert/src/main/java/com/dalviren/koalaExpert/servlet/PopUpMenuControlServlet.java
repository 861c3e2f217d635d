/*
 * Emits plain-text JavaScript that defines one loadmenuN function for each MENU element in the
 * document from cloneDocument. Inside a MENU, a LINK child starts the menu: it resets the script
 * body to a Menu constructor and sets the function head and the writeMenus tail. Each SUBMENU
 * child that has both a LINK and a CAPTION text adds one addMenuItem line. After each MENU's
 * children are processed, head, body and tail are written to the response and the sequence number
 * advances.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.User;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds the script for the pop up menus from the MENU elements of the
 * servlet document and writes it to the response.
 */

public class PopUpMenuControlServlet extends ControlServlet
{
	public void Service(HttpServletRequest req, HttpServletResponse resp, User user, Document parameter)
	throws Exception {
		
		System.out.println("Entering PopUpMenuControlServlet");
		resp.setContentType("text/plain");
		ServletOutputStream outStr = resp.getOutputStream();
		Document clone = cloneDocument(servletDoc, user);
		System.out.println(user.serialize(clone));
		NodeList menuList = clone.getElementsByTagName("MENU");
		// HOST, SERVLETPATH and PORT must each exist with a text first child, or these lookups
		// throw NullPointerException; the values are only logged.
		String hostName = clone.getElementsByTagName("HOST").item(0).getFirstChild().getNodeValue();
		String servletPath = clone.getElementsByTagName(("SERVLETPATH")).item(0).getFirstChild().getNodeValue();
		String port = clone.getElementsByTagName(("PORT")).item(0).getFirstChild().getNodeValue();
		System.out.println("Host://path:port" + hostName+":"+port+"/"+servletPath);
		// Menus are numbered from 1 in document order, giving menu1, loadmenu1, menu2, loadmenu2
		// and so on.
		int sequence =1;
		int menuCount = menuList.getLength();
		String scriptHead ="";
		String scriptBody ="";
		String scriptTail = "}";
		
		for(int ii=0;ii<menuCount;ii++)
		{
			Node node = menuList.item(ii);
			NodeList menuListChildNodes = node.getChildNodes();
			String menuName="";
			String subMenuLink="";
			String subMenuText="";
			boolean buildMenu = false;
			int menuChildCount = menuListChildNodes.getLength();
			
			for(int jj=0;jj<menuChildCount;jj++)
			{
				
				buildMenu = false;
				Node childNode = menuListChildNodes.item(jj);
				if(childNode.getNodeName().equalsIgnoreCase("LINK"))
				{
					menuName= childNode.getFirstChild().getNodeValue();
					scriptBody = "";
					// With sequence 2 this yields "window.menu2= new Menu(...)", head "function
					// loadmenu2() {" and a tail that calls menu2.writeMenus() and closes the
					// function.
					scriptBody+="window."+"menu"+sequence+
					"= new Menu(\"root\",142,21,\"Verdana, Arial, Helvetica, sans-serif\",14,\"#000000\",\"#ffffff\",\"#cccccc\",\"#000084\");"+"\n";
					System.out.println("Menu name is menu"+sequence);
					scriptHead ="function loadmenu"+sequence+"() { alert('loading "+menuName+" menus');"+"\n"; 
					scriptTail = "menu"+sequence+".hideOnMouseOut=true;"+"\n";
					scriptTail+="menu"+sequence+".writeMenus();}"+"\n";
				}	
			// Link and caption are cleared for every child, so only a SUBMENU that itself holds
			// both can produce a menu item.
			subMenuLink="";
			subMenuText ="";
			if(childNode.getNodeName().equalsIgnoreCase("SUBMENU"))
			{
				NodeList subMenuList = childNode.getChildNodes();
				int subMenuChildCount = subMenuList.getLength();
				for(int index=0; index<subMenuChildCount;index++)
				{
					Node subNenuChild = subMenuList.item(index);
					if(subNenuChild.getNodeName().equalsIgnoreCase("LINK"))
					{
						subMenuLink = subNenuChild.getFirstChild().getNodeValue();
						System.out.println("subMenu link is "+ subMenuLink);
						
					}
					if(subNenuChild.getNodeName().equalsIgnoreCase("CAPTION"))
					{
						subMenuText = subNenuChild.getFirstChild().getNodeValue();
						System.out.println("subMenuText is "+ subMenuText);
					}
							
				}
				
			}
			// This test runs after each child of the MENU, so one menu item is added per
			// qualifying SUBMENU; for example caption "Home" and link "/a" give
			// menu1.addMenuItem("Home","location='/a'").
			if((!subMenuLink.equals(""))&&(!subMenuText.equals("")))
			{
				scriptBody+="menu"+sequence+".addMenuItem(\""+subMenuText+"\"," 
				+ "\"location='"+ subMenuLink+"'\");"+"\n";
			}	
			
	
		}
		System.out.println(scriptHead+scriptBody+scriptTail);
		// One complete function is written per MENU element, after all of its children have been
		// processed.
		outStr.println(scriptHead+scriptBody+scriptTail);
		sequence++;
	
			
		}
		// The stream is flushed and closed only after all menus have been written.
		outStr.flush();
		outStr.close();
		System.out.println("Leaving PopUpMenuControlServlet");
	}


	

		
	
}
