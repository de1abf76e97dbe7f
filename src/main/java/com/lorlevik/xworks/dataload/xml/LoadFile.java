/*
 * Holds one entry of a load-set file as XStream maps it: each of the three fields is read from and
 * written as an attribute of the loadFile element rather than as a child element.
 */
package com.lorlevik.xworks.dataload.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One {@code <loadFile filename="" title="" containerPath=""/>} entry of a load-set file ({@link LoadFileList}).
 */
@XStreamAlias("loadFile")
public class LoadFile {

    @XStreamAsAttribute
    private String filename;

    @XStreamAsAttribute
    private String title;

    @XStreamAsAttribute
    private String containerPath;

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContainerPath(String containerPath) {
        this.containerPath = containerPath;
    }
}
