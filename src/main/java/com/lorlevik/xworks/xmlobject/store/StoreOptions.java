/*
 * Groups the enums passed as options to save, load, copy and delete operations.
 */
package com.lorlevik.xworks.xmlobject.store;

public interface StoreOptions {
	
	public enum SaveOption {
		APPEND_AND_UPDATE, REPLACE_AND_UPDATE
	}
	
	public enum LoadOption {
		ONLY_ROOT, ALL_CHILDS
	}
	
	public enum CopyOption {
		ONLY_ROOT, ALL_CHILDS
	}
	
	public enum DeleteOption {
		REMOVE_CHILD_LINKS, DELETE_ALL_CHILDS
	}

}
