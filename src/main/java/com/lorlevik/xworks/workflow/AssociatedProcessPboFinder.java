package com.lorlevik.xworks.workflow;

import java.util.Collection;

import wt.fc.Persistable;
import wt.util.WTException;

/**
 * 根据primary business objects查找与其关联的process，并返回process的primary business object
 */
public interface AssociatedProcessPboFinder {
	/**
	 * 查找关联的process的pbo
	 */
	public Collection<Persistable> findProcessPbo(Persistable primaryBusinessObject) throws WTException;
}
