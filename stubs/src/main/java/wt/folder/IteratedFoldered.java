// Stand-in for Windchill's wt.folder.IteratedFoldered: an iteration kept in a folder (all iterations share the location).
package wt.folder;

import wt.vc.Iterated;

public interface IteratedFoldered extends Foldered, Iterated {
}
