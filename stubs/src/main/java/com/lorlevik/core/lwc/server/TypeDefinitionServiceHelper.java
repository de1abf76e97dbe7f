// Stand-in for Windchill's com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper: entry point to the type definition service.
package com.lorlevik.core.lwc.server;

public class TypeDefinitionServiceHelper {

	public static final TypeDefinitionService service = new StandardTypeDefinitionService();
}
