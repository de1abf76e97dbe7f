// Stand-in for Windchill's wt.type.TypedUtilityServiceHelper: the typed-utility service.
package wt.type;

public class TypedUtilityServiceHelper {

	public static final TypedUtilityService service = StandardTypedUtilityService.INSTANCE;
}
