// Stand-in for Windchill's com.lorlevik.netmarkets.work.servlet.PBOActionMenuContoller: answers the task page's request for the action menu of its primary business object: the action model named by parameter "actions" for the object of parameter "oid", written as an HTML list of action links.
package com.lorlevik.netmarkets.work.servlet;

import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.NmHTMLActionModel;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import wt.session.SessionHelper;
import wt.util.WTException;

public class PBOActionMenuContoller {

	protected void processRequest(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		NmHTMLActionModel model;
		try {
			model = getActionsMenuActionModel(request, new NmHelperBean(request));
		} catch (WTException e) {
			throw new ServletException(e);
		}
		response.setContentType("text/html;charset=UTF-8");
		PrintWriter out = response.getWriter();
		out.write("<ul class=\"pboActionMenu\">");
		if (model != null) {
			write(out, model);
		}
		out.write("</ul>");
		out.flush();
	}

	private void write(PrintWriter out, NmHTMLActionModel model) {
		for (Object entry : model.getActions()) {
			if (entry instanceof NmAction) {
				NmAction action = (NmAction) entry;
				out.write("<li data-type=\"" + html(action.getType()) + "\" data-action=\"" + html(action.getAction()) + "\">"
						+ html(action.getLabel() != null ? action.getLabel() : action.getAction()) + "</li>");
			} else if (entry instanceof NmHTMLActionModel) {
				NmHTMLActionModel sub = (NmHTMLActionModel) entry;
				out.write("<li>" + html(sub.getLabel() != null ? sub.getLabel() : sub.getName()) + "<ul>");
				write(out, sub);
				out.write("</ul></li>");
			}
		}
	}

	private static String html(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	protected NmHTMLActionModel getActionsMenuActionModel(HttpServletRequest request, NmHelperBean helperBean)
			throws WTException {
		NmCommandBean cb = new NmCommandBean();
		initCommandBean(cb, request, helperBean);
		NmObject nmObject = getContextObject(request);
		NmHTMLActionModel model = NmActionServiceHelper.service.getActionsMenuActionModel(request.getParameter("actions"),
				nmObject, SessionHelper.getLocale(), cb);
		if (model != null) {
			model.addRequestParams(request);
		}
		return model;
	}

	protected void initCommandBean(NmCommandBean cb, HttpServletRequest request, NmHelperBean helperBean)
			throws WTException {
		cb.setRequest(request);
		if (helperBean != null) {
			helperBean.setNmCommandBean(cb);
		}
	}

	/** The object of request parameter "oid". */
	protected NmObject getContextObject(HttpServletRequest request) throws WTException {
		String oid = request.getParameter("oid");
		return new NmObject(oid == null || oid.trim().isEmpty() ? null : NmOid.newNmOid(oid));
	}
}
