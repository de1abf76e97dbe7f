/*
 * Spring factory bean that exposes one of two injected resource managers. It decides once at
 * initialization from RemoteMethodServer.ServerFlag: the Windchill manager when the flag is set,
 * the local one otherwise.
 */
package com.lorlevik.xworks.xmlobject.store.base;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

import wt.method.RemoteMethodServer;

public class DatabaseResourceManagerSelector implements FactoryBean<DatabaseResourceManager>, InitializingBean {
	
	private DatabaseResourceManager windchillDatabaseResourceManager;
	private DatabaseResourceManager localDatabaseResourceManager;
	private DatabaseResourceManager currentDatabaseResourceManager;
	
	public void setWindchillDatabaseResourceManager(DatabaseResourceManager windchillDatabaseResourceManager) {
		this.windchillDatabaseResourceManager = windchillDatabaseResourceManager;
	}
	
	public void setLocalDatabaseResourceManager(DatabaseResourceManager localDatabaseResourceManager) {
		this.localDatabaseResourceManager = localDatabaseResourceManager;
	}
	
	@Override
	public void afterPropertiesSet() throws Exception {
		if (RemoteMethodServer.ServerFlag) {
			currentDatabaseResourceManager = windchillDatabaseResourceManager;
		} else {
			currentDatabaseResourceManager = localDatabaseResourceManager;
		}
	}

	@Override
	public DatabaseResourceManager getObject() throws Exception {
		return currentDatabaseResourceManager;
	}

	@Override
	public Class<? extends DatabaseResourceManager> getObjectType() {
		// Reports the selected instance's runtime class. It throws NullPointerException if called
		// before afterPropertiesSet or if the chosen manager was never injected.
		return currentDatabaseResourceManager.getClass();
	}

	@Override
	public boolean isSingleton() {
		// Spring creates the selected manager once and shares that single instance.
		return true;
	}
}
