// Stand-in for Windchill's wt.folder.Foldered: a non-iterated object kept in a folder of its container.
package wt.folder;

public interface Foldered extends FolderEntry {
}
