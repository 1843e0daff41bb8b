/*
 * Runnable that sends one fixed event name to the owner's c method: 0 sends "firstFrameRendered",
 * 1 sends "surfaceCreated", and any other value sends "surfaceDestroyed".
 */
package unnamed;

public final class SurfaceEventRunnable implements Runnable {
	public final int eventType;
	public final b34 owner;

	public SurfaceEventRunnable(b34 owner, int eventType) {
		this.eventType = eventType;
		this.owner = owner;
	}

	@Override
	public final void run() {
		b34 owner;
		String eventType;
		switch (this.eventType) {
			case 0:
				owner = this.owner;
				eventType = "firstFrameRendered";
				owner.c(eventType);
				return;
			case 1:
				owner = this.owner;
				eventType = "surfaceCreated";
				owner.c(eventType);
				return;
			default:
				owner = this.owner;
				eventType = "surfaceDestroyed";
				owner.c(eventType);
				return;
		}
	}
}
