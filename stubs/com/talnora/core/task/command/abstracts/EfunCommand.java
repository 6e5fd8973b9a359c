// Stand-in for the maker's core library (com.talnora.core): a piece of work run off the main thread.
package com.talnora.core.task.command.abstracts;

public abstract class EfunCommand {

	public abstract void execute() throws Exception;
}
