// Stand-in for Windchill's wt.part.WTPartMaster: the master (number, name) of all versions of a part.
package wt.part;

import wt.enterprise.Master;

public class WTPartMaster extends Master {

	private static final long serialVersionUID = 1L;

	public static WTPartMaster newWTPartMaster(String number, String name) {
		WTPartMaster master = new WTPartMaster();
		master.setNumber(number);
		master.setName(name);
		return master;
	}
}
