package com.ixlefen.base.util;

class ResetExitFlagTask implements Runnable {
	final BackKeyHandler owner;
	ResetExitFlagTask(BackKeyHandler owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.backPressed = false;
		if( owner.toast != null ) owner.toast.cancel();
	}
}
