// Stand-in for Windchill's wt.iba.definition.service.IBADefinitionHelper: entry point to the IBA definition service.
package wt.iba.definition.service;

public class IBADefinitionHelper {

	public static final IBADefinitionService service = new StandardIBADefinitionService();
}
