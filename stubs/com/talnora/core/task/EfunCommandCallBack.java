// Stand-in for the maker's core library (com.talnora.core): called on the main thread once a command has run.
package com.talnora.core.task;

import com.talnora.core.task.command.abstracts.EfunCommand;

public interface EfunCommandCallBack {

	public void cmdCallBack(EfunCommand command);
}
