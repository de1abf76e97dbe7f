/*
 * Records which primary business object, workflow template group definition and, optionally,
 * workflow process belong together. It stores only a class name, numeric ids and string ids,
 * matching the table columns mapped by the annotation. The factory methods take those ids from
 * live objects, while the reference getters rebuild references from the stored ids on demand and
 * cache them. Externalization writes a fixed version number, then the base class state, then the
 * six stored fields, and reading expects exactly that order. The two cached references are neither
 * written nor read, so after deserialization they are rebuilt from the ids when first requested.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.xmlobject.BaseXmlObject;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectColumnMarker;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Types;

import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.WTReference;
import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.VersionForeignKey;
import wt.vc.VersionReference;
import wt.workflow.engine.WfProcess;

/**
 * 
 * RelatedObjectGroup binds a PrimaryBusinessObject to a RelatedObjectGroupDef of a workflow template and,
 * optionally, to the WfProcess it belongs to.
 * 
 */
@XmlObjectMarker(tableName = "A_XML_RELATED_OBJECT_GROUP", columns = {
        @XmlObjectColumnMarker(attribute = RelatedObjectGroup.COLUMN_PBO_CLASSNAME, columnName = "PBO_CLASSNAME", sqlType = Types.VARCHAR, javaType = String.class),
        @XmlObjectColumnMarker(attribute = RelatedObjectGroup.COLUMN_PBO_ID, columnName = "PBO_ID", sqlType = Types.NUMERIC, javaType = long.class),
        @XmlObjectColumnMarker(attribute = RelatedObjectGroup.COLUMN_PBO_BRANCH_ID, columnName = "PBO_BRANCH_ID", sqlType = Types.NUMERIC, javaType = long.class),
        @XmlObjectColumnMarker(attribute = RelatedObjectGroup.COLUMN_PROCESS_ID, columnName = "PROCESS_ID", sqlType = Types.NUMERIC, javaType = long.class),
        @XmlObjectColumnMarker(attribute = RelatedObjectGroup.COLUMN_TEMPLATE_ID, columnName = "TEMPLATE_ID", sqlType = Types.VARCHAR, javaType = String.class),
        @XmlObjectColumnMarker(attribute = RelatedObjectGroup.COLUMN_GROUP_ID, columnName = "GROUP_ID", sqlType = Types.VARCHAR, javaType = String.class) })
public class RelatedObjectGroup extends BaseXmlObject {

    // Attribute names that the table mapping pairs with database columns; each matches the name of
    // a field declared below.
    public static final String COLUMN_PBO_CLASSNAME = "pboClassName";

    public static final String COLUMN_PBO_ID = "pboId";

    public static final String COLUMN_PBO_BRANCH_ID = "pboBranchId";

    public static final String COLUMN_PROCESS_ID = "processId";

    public static final String COLUMN_TEMPLATE_ID = "templateId";

    public static final String COLUMN_GROUP_ID = "groupId";

    static final long serialVersionUID = 1;

    // Written first by writeExternal and compared by readExternal; a stream that starts with any
    // other value is rejected with an IOException, so changing this constant makes data written
    // before unreadable.
    private static final long EXTERNALIZATION_VERSION_UID = 8425692129340371758L;

    @XStreamOmitField
    //the class name of PrimaryBusinessObject 
    private String pboClassName;

    @XStreamOmitField
    //the object id of PrimaryBusinessObject
    private long pboId;

    // A nonzero value makes getPrimaryBusinessObjectRef build a version reference from the branch
    // instead of a reference to the single object.
    @XStreamOmitField
    //if PrimaryBusinessObject is Iterated, this field is its branch identifier, otherwise 0
    private long pboBranchId;

    // Zero means no process is linked, and getWfProcessRef then returns null.
    @XStreamOmitField
    //the id of WfProcess that attaches this RelatedObjectGroup to itself
    private long processId;

    @XStreamOmitField
    //the id of WorkflowTemplate this RelatedObjectGroup is defined in WorkflowTemplate
    private String templateId;

    @XStreamOmitField
    //the id of RelatedObjectGroupDef defined in WorkflowTemplate
    private String groupId;

    // Filled lazily by getPrimaryBusinessObjectRef, not by the factory; later calls to the id
    // setters do not clear it.
    @XStreamOmitField
    //the ref of the PBO in current context.
    private WTReference pboRef;

    @XStreamOmitField
    //the ref of the WfProcess in current context.
    private WTReference processRef;

    // Takes the class name from the reference and loads the object to read its ids. For an
    // Iterated class it stores the branch identifier plus the object id of that loaded iteration,
    // otherwise branch 0 and the object id. For example, a non-iterated object with id 123 gives
    // pboBranchId 0 and pboId 123. The process id stays 0 when wfprocess is null.
    public static final RelatedObjectGroup newRelatedObjectGroup(WTReference pboRef,
            WfProcess wfprocess, String templateId, String groupId) {
        Assert.notNull(pboRef, "WTReference of PrimaryBusinessObject cannot be null!");
        Assert.notNull(templateId, "TemplateID cannot be null!");
        Assert.notNull(groupId, "groupId cannot be null!");
        RelatedObjectGroup instance = new RelatedObjectGroup();
        instance.setPboClassName(pboRef.getReferencedClass().getName());
        // isAssignableFrom makes any subclass or implementation of Iterated take this branch, and
        // the cast below relies on it.
        if (Iterated.class.isAssignableFrom(pboRef.getReferencedClass())) {
            Iterated iterated = (Iterated) pboRef.getObject();
            instance.setPboBranchId(iterated.getBranchIdentifier());
            instance.setPboId(iterated.getPersistInfo().getObjectIdentifier().getId());
        } else {
            instance.setPboBranchId(0);
            instance.setPboId(pboRef.getObject().getPersistInfo().getObjectIdentifier().getId());
        }
        if (wfprocess != null) {
            instance.setProcessId(wfprocess.getPersistInfo().getObjectIdentifier().getId());
        }
        instance.setTemplateId(templateId);
        instance.setGroupId(groupId);
        return instance;
    }

    // Convenience overload for a live object: wraps it in an ObjectReference and delegates,
    // rethrowing a WTException from that step as a ConfigurationException that wraps it.
    public static final RelatedObjectGroup newRelatedObjectGroup(Persistable pbo,
            WfProcess wfprocess, String templateId, String groupId) {
        try {
            WTReference pboRef = ObjectReference.newObjectReference(pbo);
            return RelatedObjectGroup.newRelatedObjectGroup(pboRef, wfprocess, templateId, groupId);
        } catch (WTException e) {
            throw new ConfigurationException(e);
        }
    }

    public String getPboClassName() {
        return pboClassName;
    }

    public void setPboClassName(String pboClassName) {
        this.pboClassName = pboClassName;
    }

    public long getPboId() {
        return pboId;
    }

    public void setPboId(long pboId) {
        this.pboId = pboId;
    }

    /**
     * @return the branchId of PBO, 0 if PBO is not Iterated.
     */
    public long getPboBranchId() {
        return pboBranchId;
    }

    public void setPboBranchId(long pboBranchId) {
        this.pboBranchId = pboBranchId;
    }

    public long getProcessId() {
        return processId;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * @return the WTReference of WfProcess, null if it is not linked to any WfProcess.
     * @throws WTException
     */
    public WTReference getWfProcessRef() throws WTException {
        // Returns the cached reference if present; otherwise a zero processId yields null without
        // caching, and any other id is turned into an object reference to WfProcess and cached.
        if (processRef != null) {
            return processRef;
        }
        if (processId == 0) {
            return null;
        }
        ObjectIdentifier id = new ObjectIdentifier(WfProcess.class, processId);
        ObjectReference ref = ObjectReference.newObjectReference(id);
        processRef = ref;
        return ref;
    }

    /**
     * @return the WTReference of PBO, a VersionReference if PBO has a branch id.
     * @throws WTException
     */
    public WTReference getPrimaryBusinessObjectRef() throws WTException {
        // With branch 0 the class name and pboId identify one exact object; otherwise the class
        // name and branch id form a version reference and pboId is not used. For example, an
        // iterated type with branch 456 and pboId 789 resolves through branch 456 alone.
        if (pboRef != null)
            return pboRef;
        if (pboBranchId == 0) {
            ObjectIdentifier id = ObjectIdentifier.newObjectIdentifier(pboClassName, pboId);
            WTReference ref = ObjectReference.newObjectReference(id);
            pboRef = ref;
            return ref;
        }
        VersionForeignKey key = VersionForeignKey.newVersionForeignKey(pboClassName, pboBranchId);
        VersionReference ref = VersionReference.newVersionReference(key);
        pboRef = ref;
        return ref;
    }

    public Persistable getPrimaryBusinessObject() throws WTException {
        // Loads through the reference above, so for an iterated object the stored pboId plays no
        // part in which object is returned.
        return getPrimaryBusinessObjectRef().getObject();
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lorlevik.xworks.xmlobject.BaseXmlObject#readExternal(java.io.ObjectInput)
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The version number is checked before anything else is read, so a mismatched stream
        // throws without changing this object.
        long versionId = in.readLong();
        if (versionId == EXTERNALIZATION_VERSION_UID) {
            super.readExternal(in);
            // Reads the fields in exactly the order writeExternal writes them; pboRef and
            // processRef are left as they were.
            this.pboClassName = (String) in.readObject();
            this.pboId = in.readLong();
            this.pboBranchId = in.readLong();
            this.processId = in.readLong();
            this.templateId = (String) in.readObject();
            this.groupId = (String) in.readObject();
        } else {
            throw new IOException("Invalid version id:" + versionId);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lorlevik.xworks.xmlobject.BaseXmlObject#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Order matters: version, base state, class name, object id, branch id, process id,
        // template id, group id, matching readExternal step for step.
        out.writeLong(EXTERNALIZATION_VERSION_UID);
        super.writeExternal(out);
        out.writeObject(pboClassName);
        out.writeLong(pboId);
        out.writeLong(pboBranchId);
        out.writeLong(processId);
        out.writeObject(templateId);
        out.writeObject(groupId);
    }

}
