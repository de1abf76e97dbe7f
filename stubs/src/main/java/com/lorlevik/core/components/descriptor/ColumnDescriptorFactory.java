// Stand-in for Windchill's com.lorlevik.core.components.descriptor.ColumnDescriptorFactory: makes column descriptors of the usual kinds.
package com.lorlevik.core.components.descriptor;

public class ColumnDescriptorFactory {

	public static final String DEFAULT_COLUMN = "default";
	public static final String STATUS_GLYPH_COLUMN = "statusGlyph";
	public static final String ICON_COLUMN = "icon";

	private static final ColumnDescriptorFactory INSTANCE = new ColumnDescriptorFactory();

	public static ColumnDescriptorFactory getInstance() {
		return INSTANCE;
	}

	public ColumnDescriptor newDefaultColumn(ComponentDescriptor base) {
		return newColumn(base, DEFAULT_COLUMN);
	}

	/** A narrow, fixed, unlabelled column showing status glyphs. */
	public ColumnDescriptor newStatusGlyphColumn(ComponentDescriptor base) {
		ColumnDescriptor cd = newColumn(base, STATUS_GLYPH_COLUMN);
		cd.setDisplayHeaderLabel(false);
		cd.setResizable(false);
		cd.setWidth(20);
		return cd;
	}

	/** A narrow, fixed, unlabelled column showing an icon. */
	public ColumnDescriptor newIconColumn(ComponentDescriptor base) {
		ColumnDescriptor cd = newColumn(base, ICON_COLUMN);
		cd.setDisplayHeaderLabel(false);
		cd.setResizable(false);
		cd.setWidth(16);
		return cd;
	}

	private ColumnDescriptor newColumn(ComponentDescriptor base, String kind) {
		DefaultColumnDescriptor cd = new DefaultColumnDescriptor(base == null ? null : base.getId());
		if (base != null) {
			cd.setType(base.getType());
			cd.setMode(base.getMode());
			cd.setParent(base.getParent());
			cd.getProperties().putAll(base.getProperties());
		}
		cd.setProperty(DescriptorConstants.ColumnProperty.COLUMN_KIND, kind);
		return cd;
	}
}
