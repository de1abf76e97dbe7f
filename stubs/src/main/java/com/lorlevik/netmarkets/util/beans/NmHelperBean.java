// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmHelperBean: the web-layer beans of one request (command bean, session, context, ...).
package com.lorlevik.netmarkets.util.beans;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import wt.util.WTException;

public class NmHelperBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SESSION_BEAN_ATTRIBUTE = NmSessionBean.class.getName();

	private transient HttpServletRequest request;
	private NmCommandBean commandBean;
	private NmSessionBean sessionBean;
	private final NmActionBean actionBean = new NmActionBean();
	private final NmLinkBean linkBean = new NmLinkBean();
	private final NmObjectBean objectBean = new NmObjectBean();
	private final NmLocaleBean localeBean = new NmLocaleBean();
	private final NmURLFactoryBean urlFactoryBean = new NmURLFactoryBean();

	public NmHelperBean() {
	}

	public NmHelperBean(HttpServletRequest request) {
		this.request = request;
	}

	public NmHelperBean(NmCommandBean commandBean) {
		this.commandBean = commandBean;
		this.request = commandBean == null ? null : commandBean.getRequest();
	}

	public HttpServletRequest getRequest() {
		if (request == null && commandBean != null) {
			return commandBean.getRequest();
		}
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/** The command bean of this request, made from the request's parameters on first use. */
	public NmCommandBean getNmCommandBean() throws WTException {
		if (commandBean == null) {
			commandBean = new NmCommandBean();
			commandBean.setRequest(request);
		}
		return commandBean;
	}

	public void setNmCommandBean(NmCommandBean commandBean) {
		this.commandBean = commandBean;
	}

	/** The session bean, kept in the HTTP session when there is one. */
	public NmSessionBean getNmSessionBean() {
		if (sessionBean == null) {
			HttpServletRequest r = getRequest();
			HttpSession session = r == null ? null : r.getSession(true);
			if (session != null) {
				Object stored = session.getAttribute(SESSION_BEAN_ATTRIBUTE);
				if (stored instanceof NmSessionBean) {
					sessionBean = (NmSessionBean) stored;
				} else {
					sessionBean = new NmSessionBean();
					session.setAttribute(SESSION_BEAN_ATTRIBUTE, sessionBean);
				}
			} else {
				sessionBean = new NmSessionBean();
			}
		}
		return sessionBean;
	}

	public NmContextBean getNmContextBean() {
		try {
			return getNmCommandBean().getContextBean();
		} catch (WTException e) {
			throw new wt.util.WTRuntimeException(e);
		}
	}

	public NmActionBean getNmActionBean() {
		return actionBean;
	}

	public NmLinkBean getNmLinkBean() {
		return linkBean;
	}

	public NmObjectBean getNmObjectBean() {
		return objectBean;
	}

	public NmLocaleBean getNmLocaleBean() {
		return localeBean;
	}

	public NmURLFactoryBean getNmURLFactoryBean() {
		return urlFactoryBean;
	}
}
