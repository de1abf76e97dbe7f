/*
 * Holds LoadFile entries in insertion order; the implicit mapping makes each entry a direct child
 * of loadFileList, with no wrapper element.
 */
package com.lorlevik.xworks.dataload.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.LinkedList;
import java.util.List;

@XStreamAlias("loadFileList")
public class LoadFileList {

    @XStreamImplicit
    private List<LoadFile> loadFileList = new LinkedList<LoadFile>();

    public void addLoadFile(LoadFile loadFile) {
        loadFileList.add(loadFile);
    }

    /**
     * Returns the backing list itself, so changes made through it alter this object.
     */
    public List<LoadFile> getLoadFiles() {
        return loadFileList;
    }

    public void clear() {
        loadFileList.clear();
    }
}
