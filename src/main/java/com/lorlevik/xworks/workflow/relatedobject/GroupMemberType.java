/*
 * Declares three constants, ALL, SEED and NON_SEED, for choosing group members.
 */
package com.lorlevik.xworks.workflow.relatedobject;

public enum GroupMemberType {
	ALL, SEED, NON_SEED;
}
