/*
 * A persistent record of one object in a related object group, mapped to a table by the class
 * annotation and streamed by its own externalization. It stores the member as a class name plus
 * either a branch id for iterated objects or an object id. getObject resolves these into a
 * Persistable lazily and caches it. The static factory fills every key field from a live group and
 * object, and validateStatus checks them. Eleven annotation strings travel through web forms,
 * XStream output and the externalized stream, but are not table columns.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.xmlobject.BaseXmlObject;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectColumnMarker;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Types;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

import wt.fc.ObjectNoLongerExistsException;
import wt.fc.Persistable;
import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.log4j.LogR;
import wt.session.SessionServerHelper;
import wt.util.WTException;
import wt.util.WTRuntimeException;
import wt.vc.Iterated;

/**
 * Six attributes map to columns through the COLUMN_ constants; SEED is an INTEGER column read as
 * boolean, and BRANCH_ID is an INTEGER column with a long Java type.
 */
@XmlObjectMarker(tableName = "A_XML_RELATEDOBJECTMEMBER", columns = { @XmlObjectColumnMarker(attribute = RelatedObjectGroupMember.COLUMN_PARENT_GROUP_ID, columnName = "PARENT_GROUP_ID", sqlType = Types.NUMERIC, javaType = long.class), @XmlObjectColumnMarker(attribute = RelatedObjectGroupMember.COLUMN_CLASSNAME, columnName = "CLASSNAME", sqlType = Types.VARCHAR, javaType = String.class), @XmlObjectColumnMarker(attribute = RelatedObjectGroupMember.COLUMN_IDA2A2, columnName = "IDA2A2", sqlType = Types.NUMERIC, javaType = long.class), @XmlObjectColumnMarker(attribute = RelatedObjectGroupMember.COLUMN_BRANCH_ID, columnName = "BRANCH_ID", sqlType = Types.INTEGER, javaType = long.class), @XmlObjectColumnMarker(attribute = RelatedObjectGroupMember.COLUMN_SUBGROUP_ID, columnName = "SUBGROUP_ID", sqlType = Types.VARCHAR, javaType = String.class), @XmlObjectColumnMarker(attribute = RelatedObjectGroupMember.COLUMN_SEED, columnName = "SEED", sqlType = Types.INTEGER, javaType = boolean.class) })
public class RelatedObjectGroupMember extends BaseXmlObject implements ObjectGroupMember {

	private static final Logger logger = LogR.getLogger(RelatedObjectGroupMember.class.getName());


	// The group's identifier id becomes the parent id, and the member's object identifier id
	// becomes ida2a2. The live member is cached so getObject does not reload it. For a
	// non-Iterated member branchId stays 0, so a later reload uses an OR reference; an Iterated
	// member gets a VR reference built from its branch.
	public static RelatedObjectGroupMember newRelatedObjectGroupMember(RelatedObjectGroup group, Persistable member, boolean seed, String subGroupId) {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(member, "Persistable member cannot be null!");
		Assert.notBlank(subGroupId, "subGroupId cannot be blank!");
		RelatedObjectGroupMember instance = new RelatedObjectGroupMember();
		instance.setParentGroupId(group.getIdentifier().getId());
		instance.setSeed(seed);
		instance.setSubGroupId(subGroupId);
		instance.setClassname(member.getClass().getName());
		instance.setIda2a2(member.getPersistInfo().getObjectIdentifier().getId());
		instance.setObject(member);
		if (member instanceof Iterated) {
			instance.setBranchId(((Iterated) member).getBranchIdentifier());
		}
		return instance;
	}

	public static final String COLUMN_PARENT_GROUP_ID = "parentGroupId";
	public static final String COLUMN_CLASSNAME = "classname";
	public static final String COLUMN_IDA2A2 = "ida2a2";
	public static final String COLUMN_BRANCH_ID = "branchId";
	public static final String COLUMN_SUBGROUP_ID = "subGroupId";
	public static final String COLUMN_SEED = "seed";

	// serialVersionUID serves default serialization; EXTERNALIZATION_VERSION_UID is the first long
	// of every externalized stream, and readExternal rejects any other value.
	static final long serialVersionUID = 1L;
	private static final long EXTERNALIZATION_VERSION_UID = 2974031331161338048L;

	// The fields from parentGroupId to seed are kept out of XStream XML but stored as columns and
	// by writeExternal; seedObject and object are stored nowhere and exist only in memory.
	@XStreamOmitField
	private long parentGroupId;

	@XStreamOmitField
	private String classname;

	@XStreamOmitField
	private long ida2a2;

	// 0 means no branch: getObject then falls back to ida2a2, and validateStatus accepts the
	// record if either id is positive.
	@XStreamOmitField
	private long branchId = 0L;

	@XStreamOmitField
	private String subGroupId;

	@XStreamOmitField
	private boolean seed;

	@XStreamOmitField
	private Persistable seedObject;

	// Cache for getObject; an instance filled by readExternal starts with it null, so its first
	// getObject call loads from the database.
	@XStreamOmitField
	private Persistable object;

	@WebFormAttribute
	private String annotation;
	@WebFormAttribute
	private String annotation1;
	@WebFormAttribute
	private String annotation2;
	@WebFormAttribute
	private String annotation3;
	@WebFormAttribute
	private String annotation4;
	@WebFormAttribute
	private String annotation5;
	@WebFormAttribute
	private String annotation6;
	@WebFormAttribute
	private String annotation7;
	@WebFormAttribute
	private String annotation8;
	@WebFormAttribute
	private String annotation9;
	@WebFormAttribute
	private String annotation10;

	// Returns the cache when it is set; otherwise it picks the reference form by branchId. For
	// example, branch 5 gives "VR:" + classname + ":5", while branch 0 with ida2a2 42 gives "OR:"
	// + classname + ":42".
	@Override
	public Persistable getObject() throws WTException {
		if (this.object != null) {
			return this.object;
		}

		String ref = null;
		if (this.getBranchId() > 0L) {
			ref = "VR:" + this.getClassname() + ":" + this.getBranchId();
		} else {
			ref = "OR:" + this.getClassname() + ":" + this.getIda2a2();
		}

		// Access checks are switched off so the load does not depend on the session user's
		// permissions; the previous flag is kept and restored in finally on every path.
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);

		try {
			ReferenceFactory refFactory = new ReferenceFactory();
			WTReference objectRef = refFactory.getReference(ref);
			this.object = objectRef.getObject();
			return this.object;
		} catch (ObjectNoLongerExistsException e) {
			logger.error("cannot load object!", e);
			return null;
		} catch (WTRuntimeException e) {
			// The missing-object case can also arrive wrapped in a runtime exception; only that
			// cause becomes null, and any other runtime failure is rethrown.
			if (e.getCause() != null && e.getCause() instanceof ObjectNoLongerExistsException) {
				logger.error("cannot load object!", e);
				return null;
			} else {
				throw e;
			}
		} catch (WTException e) {
			throw e;
		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}

	protected void setObject(Persistable object) {
		this.object = object;
	}

	@Override
	public long getParentGroupId() {
		return parentGroupId;
	}

	public void setParentGroupId(long parentGroupId) {
		this.parentGroupId = parentGroupId;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public long getIda2a2() {
		return ida2a2;
	}

	public void setIda2a2(long ida2a2) {
		this.ida2a2 = ida2a2;
	}

	public long getBranchId() {
		return branchId;
	}

	public void setBranchId(long branchId) {
		this.branchId = branchId;
	}

	@Override
	public String getSubGroupId() {
		return subGroupId;
	}

	public void setSubGroupId(String subGroupId) {
		this.subGroupId = subGroupId;
	}

	@Override
	public boolean isSeed() {
		return seed;
	}

	public void setSeed(boolean seed) {
		this.seed = seed;
	}

	// Throws ConfigurationException at the first failed check, in this order: blank subgroup id,
	// blank class name, parent group id of 0 or less, then both ids 0 or less. For example, branch
	// 0 with ida2a2 42 passes, while both 0 fails.
	public void validateStatus() {
		if (StringUtils.isBlank(this.getSubGroupId())) {
			throw new ConfigurationException("subGroupId is not set!");
		}
		if (StringUtils.isBlank(this.getClassname())) {
			throw new ConfigurationException("classname of referenced object is not set!");
		}
		if (this.parentGroupId <= 0L) {
			throw new ConfigurationException("parentGroupId is invalid:" + this.parentGroupId);
		}
		if ((this.branchId <= 0L) && (this.ida2a2 <= 0L)) {
			throw new ConfigurationException("branchId and ida2a2 of referenced object is invalid!");
		}
	}

	@Override
	public Persistable getSeedObject() {
		return seedObject;
	}

	public void setSeedObject(Persistable seedObject) {
		this.seedObject = seedObject;
	}

	@Override
	public void clearAnnotations() {
		this.annotation = null;
		this.annotation1 = null;
		this.annotation2 = null;
		this.annotation3 = null;
		this.annotation4 = null;
		this.annotation5 = null;
		this.annotation6 = null;
		this.annotation7 = null;
		this.annotation8 = null;
		this.annotation9 = null;
		this.annotation10 = null;
	}

	@Override
	public String getAnnotation() {
		return annotation;
	}

	@Override
	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}

	@Override
	public String getAnnotation1() {
		return annotation1;
	}

	@Override
	public void setAnnotation1(String annotation1) {
		this.annotation1 = annotation1;
	}

	@Override
	public String getAnnotation2() {
		return annotation2;
	}

	@Override
	public void setAnnotation2(String annotation2) {
		this.annotation2 = annotation2;
	}

	@Override
	public String getAnnotation3() {
		return annotation3;
	}

	@Override
	public void setAnnotation3(String annotation3) {
		this.annotation3 = annotation3;
	}

	@Override
	public String getAnnotation4() {
		return annotation4;
	}

	@Override
	public void setAnnotation4(String annotation4) {
		this.annotation4 = annotation4;
	}

	@Override
	public String getAnnotation5() {
		return annotation5;
	}

	@Override
	public void setAnnotation5(String annotation5) {
		this.annotation5 = annotation5;
	}

	@Override
	public String getAnnotation6() {
		return annotation6;
	}

	@Override
	public void setAnnotation6(String annotation6) {
		this.annotation6 = annotation6;
	}

	@Override
	public String getAnnotation7() {
		return annotation7;
	}

	@Override
	public void setAnnotation7(String annotation7) {
		this.annotation7 = annotation7;
	}

	@Override
	public String getAnnotation8() {
		return annotation8;
	}

	@Override
	public void setAnnotation8(String annotation8) {
		this.annotation8 = annotation8;
	}

	@Override
	public String getAnnotation9() {
		return annotation9;
	}

	@Override
	public void setAnnotation9(String annotation9) {
		this.annotation9 = annotation9;
	}

	@Override
	public String getAnnotation10() {
		return annotation10;
	}

	@Override
	public void setAnnotation10(String annotation10) {
		this.annotation10 = annotation10;
	}

	// The version marker is read first. The superclass state and then the fields follow in exactly
	// the order writeExternal writes them, so a change to one method must be mirrored in the
	// other. A stream with another marker fails with IOException before any field is assigned.
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		long versionId = in.readLong();
		if (versionId == EXTERNALIZATION_VERSION_UID) {
			super.readExternal(in);
			this.parentGroupId = in.readLong();
			this.ida2a2 = in.readLong();
			this.classname = (String) in.readObject();
			this.branchId = in.readLong();
			this.subGroupId = (String) in.readObject();
			this.seed = in.readBoolean();

			this.annotation = (String) in.readObject();
			this.annotation1 = (String) in.readObject();
			this.annotation2 = (String) in.readObject();
			this.annotation3 = (String) in.readObject();
			this.annotation4 = (String) in.readObject();
			this.annotation5 = (String) in.readObject();
			this.annotation6 = (String) in.readObject();
			this.annotation7 = (String) in.readObject();
			this.annotation8 = (String) in.readObject();
			this.annotation9 = (String) in.readObject();
			this.annotation10 = (String) in.readObject();
		} else {
			throw new IOException("Invalid version id:" + versionId);
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The marker comes before the superclass data so readExternal can reject a foreign stream
		// before consuming anything else.
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		super.writeExternal(out);
		out.writeLong(this.parentGroupId);
		out.writeLong(this.ida2a2);
		out.writeObject(this.classname);
		out.writeLong(this.branchId);
		out.writeObject(this.subGroupId);
		out.writeBoolean(this.seed);

		out.writeObject(this.annotation);
		out.writeObject(this.annotation1);
		out.writeObject(this.annotation2);
		out.writeObject(this.annotation3);
		out.writeObject(this.annotation4);
		out.writeObject(this.annotation5);
		out.writeObject(this.annotation6);
		out.writeObject(this.annotation7);
		out.writeObject(this.annotation8);
		out.writeObject(this.annotation9);
		out.writeObject(this.annotation10);
	}

}
