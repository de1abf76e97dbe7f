package com.lorlevik.xworks.dataload;

/**
 * Interface to be used by all command group implementations.
 */
public interface DataLoadCommandGroup extends DataLoadCommand {

	/**
	 * Adds command to this group.
	 *
	 * @param command the command to add
	 */
	void addCommand(DataLoadCommand command);

	/**
	 * Removes command from this group.
	 *
	 * @param command the command to remove
	 */
	void removeCommand(DataLoadCommand command);

	/**
	 * Removes the command with the given source identifier from this group.
	 *
	 * @param sourceIdentifier the source identifier
	 * @return the removed command
	 */
	DataLoadCommand removeCommand(SourceIdentifier sourceIdentifier);

	/**
	 * Returns command with the same source identifier or <code>null</code>.
	 *
	 * @param sourceIdentifier the source identifier
	 * @return the matching command
	 */
	DataLoadCommand getCommand(SourceIdentifier sourceIdentifier);

	/**
	 * Returns first command in group. <code>null</code> in case there is no command.
	 *
	 * @return the first command
	 */
	DataLoadCommand getFirst();

	/**
	 * Returns latest command in group. <code>null</code> in case command does not exist.
	 *
	 * @return the latest command
	 */
	DataLoadCommand getLatest();

	/**
	 * Removes all the commands from the group.
	 */
	void clear();

	/**
	 * Returns size of commands in the group.
	 *
	 * @return number of commands
	 */
	int size();

}
