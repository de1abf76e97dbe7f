/*
 * Holds the raw command-line arguments given to a command chain together with their parsed
 * CommandLine, which stays null until setCommandLine is called.
 */
package com.lorlevik.xworks.tools;

import com.lorlevik.xworks.chain.CommandContext;

import java.io.Serializable;

import org.apache.commons.cli.CommandLine;

public class CommandLineContext implements CommandContext, Serializable {
	private static final long serialVersionUID = -673106545810300385L;

	private String[] args;
	private CommandLine commandLine;

	public CommandLineContext(String[] args) {
		this.args = args;
	}

	public String[] getArgs() {
		return args;
	}

	public CommandLine getCommandLine() {
		return commandLine;
	}

	public void setCommandLine(CommandLine commandLine) {
		this.commandLine = commandLine;
	}
}
