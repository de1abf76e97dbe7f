package com.lorlevik.xworks.chain;

/**
 * CommandChain to perform tasks as a chain.
 */
public interface CommandChain {

    /**
     * Adds the Command element into this CommandChain.
     * 
     * @param command
     *            the specified Command element.
     */
    public void addCommand(Command command);

    /**
     * Execute the command chain.
     * 
     * @param context
     *            The CommandContext.
     * @throws Exception
     *             When an error occurred.
     */
    public void execute(CommandContext context) throws Exception;
}
