/*
 * Context type that the ACL commands cast to; it adds no state to the arguments and parsed
 * CommandLine it inherits.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.tools.CommandLineContext;

public class AclCommandContext extends CommandLineContext {
	private static final long serialVersionUID = -8674290565940492323L;

	public AclCommandContext(String[] args) {
		super(args);
	}
}
