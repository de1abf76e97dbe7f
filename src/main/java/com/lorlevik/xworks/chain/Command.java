package com.lorlevik.xworks.chain;

/**
 * Command is one task in Chain of Responsibility.
 * 
 */
public interface Command {
	/**
	 * Execute the command.
	 * @param chain	The CommandChain contains the Command.
	 * @param context	The CommandContext.
	 * @throws Exception When an error occurred.
	 */
	public void execute(CommandChain chain, CommandContext context) throws Exception;
}
