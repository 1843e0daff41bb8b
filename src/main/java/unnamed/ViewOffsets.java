package unnamed;

import android.view.View;

public final class ViewOffsets {
  public int layoutLeft;
  public int layoutTop;

  public int offsetLeft;
  public int offsetTop;

  public int offsetStart;
  public int offsetEnd;

  /** The corner being animated, and how many times each corner was set since both last were. */
  public int left;
  public int top;
  public int topLeftCalls;
  public int bottomRightCalls;

  public final View view;

  public ViewOffsets(View view) {
    this.view = view;
  }
}
