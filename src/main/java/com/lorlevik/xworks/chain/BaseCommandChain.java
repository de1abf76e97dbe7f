/*
 * Runs commands as nested calls, with each command deciding whether the rest run. A command gets a
 * chain whose execute starts the next command, so code after that call runs once all later
 * commands return. The shared position index is the running depth; adding commands or starting
 * again is rejected until it is back at -1.
 */
package com.lorlevik.xworks.chain;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;

import java.util.ArrayList;

/**
 * The default CommandChain implementation class.
 */
public class BaseCommandChain implements CommandChain {

    /**
     * Position value meaning no command is running.
     */
    private static final int START_POINT = -1;

    static class CommandDelegate implements Command {

        BaseCommandChain baseChain;

        CommandDelegate(BaseCommandChain baseChain) {
            this.baseChain = baseChain;
        }

        @Override
        public void execute(CommandChain chain, CommandContext context)
                throws Exception {
            // Past the last command, chain.execute does nothing. For [A, B], A runs at position 0,
            // B at 1, and B's call to the chain sees 2 >= 2 and returns.
            if (baseChain.position + 1 >= baseChain.commands.size()) {
                return;
            }
            // Position goes up before the command runs and back down after it returns, so it
            // always equals the depth of the running command.
            baseChain.position++;
            Command command = baseChain.commands.get(baseChain.position);
            command.execute(chain, context);
            baseChain.position--;
        }
    }

    private ArrayList<Command> commands = new ArrayList<Command>();

    private int position = START_POINT;

    /**
     * Adds the specified Command element into this CommandChain.
     * 
     * @param command
     *            the specified Command element.
     */
    @Override
    public void addCommand(Command command) {
        if (isExecutionStarted()) {
            throw new ConfigurationException(
                    "Cannot add Command if the execution has been started!");
        }
        Assert.notNull(command, "The Command to add cannot be null!");
        commands.add(command);
    }

    /**
     * Executes the command chain. Each command receives a chain through which
     * it can pass control on to the next command.
     * 
     * @param context
     *            Provided parameters.
     * @throws Exception
     *             If the execution throws an exception.
     */
    @Override
    public void execute(CommandContext context) throws Exception {
        if (isExecutionStarted()) {
            throw new ConfigurationException(
                    "Cannot restart execution if the execution is not be finished!");
        }
        // An empty chain returns without running anything, leaving position at -1.
        if (commands.isEmpty()) {
            return;
        }
        // Commands get this chain rather than this object, so their calls to execute skip the
        // started check and go on to the next command.
        CommandChain chain = new CommandChain() {

            @Override
            public void addCommand(Command command) {
                throw new ConfigurationException(
                        "Cannot restart execution if the execution is not be finished!");
            }

            @Override
            public void execute(CommandContext context) throws Exception {
                CommandDelegate commandDelegate = new CommandDelegate(
                        BaseCommandChain.this);
                commandDelegate.execute(this, context);
            }

        };
        CommandDelegate commandDelegate = new CommandDelegate(this);
        commandDelegate.execute(chain, context);
    }

    protected boolean isExecutionStarted() {
        return position != START_POINT;
    }
}
