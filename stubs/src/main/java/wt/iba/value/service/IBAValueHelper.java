// Stand-in for Windchill's wt.iba.value.service.IBAValueHelper: entry point to the IBA value service.
package wt.iba.value.service;

public class IBAValueHelper {

	public static final IBAValueService service = new StandardIBAValueService();
}
