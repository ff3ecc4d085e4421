package st;

/**
 * The shared paging slider: a strip of moveIndexLen pages, each moveDistance wide, whose offset
 * slides a step towards the current page on every run().
 */
public class SlidingOperation {
	private static SlidingOperation so;

	private float moveDistance;
	private int moveIndexLen;
	private int moveIndex;
	private float moveX;

	public static SlidingOperation getSo() {
		if (so == null) {
			so = new SlidingOperation();
		}
		return so;
	}

	public void setMoveDistance(float moveDistance) {
		this.moveDistance = moveDistance;
	}

	public void setMoveIndexLen(int moveIndexLen) {
		this.moveIndexLen = moveIndexLen;
	}

	/** One step of the slide: the offset covers a quarter of what is left to the current page. */
	public void run() {
		moveIndex = Math.max(0, Math.min(moveIndex, moveIndexLen - 1));
		moveX += (-moveIndex * moveDistance - moveX) / 4;
	}
}
