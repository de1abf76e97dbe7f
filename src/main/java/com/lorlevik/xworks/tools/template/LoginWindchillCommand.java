package com.lorlevik.xworks.tools.template;

/**
 * Logs in to the method server with the options -u (user) and -p (password), then passes on.
 */
public class LoginWindchillCommand extends com.lorlevik.xworks.tools.acl.LoginWindchillCommand {
}
