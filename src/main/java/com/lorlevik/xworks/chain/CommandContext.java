package com.lorlevik.xworks.chain;

/**
 * CommandContext to communicate with Command.
 */
public interface CommandContext {

}
