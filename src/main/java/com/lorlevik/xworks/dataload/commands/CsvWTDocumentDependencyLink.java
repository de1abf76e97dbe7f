/*
 * Holds the values of one document dependency row as a bean that XStream maps to a
 * csvWTDocumentDependencyLink element. The handler name is written as an attribute, and the two
 * document references and the comment become child elements under their aliases. Setters replace
 * the empty-string defaults and return the stored value. equals and hashCode use the same four
 * fields in the same order, so equal commands always share a hash code.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWTDocumentDependencyLink")
public class CsvWTDocumentDependencyLink extends BaseDataLoadCommand {

    /**
     * Kept per instance, so this value is written as the handler attribute and takes part in
     * equality.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.doc.LoadDoc.addDocumentDependency";

    @XStreamAlias("csvdoc")
    private String doc = "";

    @XStreamAlias("csvreferenceddoc")
    private String referenceddoc = "";

    @XStreamAlias("csvcomment")
    private String comment = "";


    public String getDoc() {
        return doc;
    }

    public String setDoc(String doc) {
        this.doc = doc;
        return doc;
    }

    public String getReferenceddoc() {
        return referenceddoc;
    }

    public String setReferenceddoc(String referenceddoc) {
        this.referenceddoc = referenceddoc;
        return referenceddoc;
    }

    public String getComment() {
        return comment;
    }

    public String setComment(String comment) {
        this.comment = comment;
        return comment;
    }

    @Override
    public String toString() {
        // DEFAULT_STYLE renders the qualified class name, an @ and the identity hash in hex, then
        // the fields in brackets, for example [COMMAND_HANDLER=...,doc=,referenceddoc=,comment=]
        // for a fresh instance; a null field prints as <null>.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("doc", doc);
        builder.append("referenceddoc", referenceddoc);
        builder.append("comment", comment);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(doc);
        builder.append(referenceddoc);
        builder.append(comment);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // A null argument fails this instanceof test and yields false; EqualsBuilder treats two
        // null fields as equal.
        if (obj instanceof CsvWTDocumentDependencyLink) {
            final CsvWTDocumentDependencyLink other = (CsvWTDocumentDependencyLink) obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(doc, other.doc);
            builder.append(referenceddoc, other.referenceddoc);
            builder.append(comment, other.comment);
            return builder.isEquals();
        }
        else {
          return false;
        }

    }


}
