// Stand-in for Windchill's wt.content.ContentHolder: a persistable that owns content items (files and URLs); the items
// themselves are kept by the content service.
package wt.content;

import wt.fc.Persistable;

public interface ContentHolder extends Persistable {
}
