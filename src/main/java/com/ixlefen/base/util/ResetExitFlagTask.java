/*
 * BackPressExitHelper posts this task after a first back press. When it runs, it clears the
 * pending-exit flag and hides the toast.
 */
package com.ixlefen.base.util;

class ResetExitFlagTask implements Runnable {
	final BackPressExitHelper owner;
	ResetExitFlagTask(BackPressExitHelper owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.backPressed = false;
		if( owner.toast != null ) owner.toast.cancel();
	}
}
