/*
 * Computes where each of three carousel slots sits and how large it is. computeSizes must run
 * first, because it stores the container size, a size factor, the item pixel size and the spacing
 * that getItemPosition reads. The mode picks the arrangement: mode 0 spreads slots horizontally
 * about the centre, mode 1 stacks them at the horizontal centre, and other modes step them
 * diagonally, with outer slots shrunk by 0.35 times their progress.
 */
package unnamed;

public final class CarouselLayoutStrategy implements LayoutStrategy {
    public final int mode;

    public float maxItemSize;

    public int itemSize;

    public float spacing;

    public int containerSize;

    public CarouselLayoutStrategy(int mode) {
        this.mode = mode;
    }
    
    @Override // unnamed.LayoutStrategy
    public final int getDimensionCount() {
        switch (mode) {
            case 0:
            case 1:
            default:
                return 3;
        }
    }

    @Override // unnamed.LayoutStrategy
    public final void computeSizes(float f, int i, boolean bl) {
        switch (mode) {
            case 0:
                this.containerSize = i;
                // Example with i = 1000 and f = 100: i / 2 = 500, times 1.8 gives 900; 1.1800001 *
                // 100 truncates to 118, so maxItemSize is about 7.63, itemSize = (int)762.7 = 762
                // and spacing is about 137.2. The int casts truncate, so results move in steps.
                this.maxItemSize = (int)((float)(i / 2) * 1.8f) * 1.0f / (int)(1.1800001f * f);
                this.itemSize = (int)(f * this.maxItemSize);
                this.spacing = (float)this.itemSize * 0.18f;
                break;
            case 1:
                this.containerSize = i;
                this.maxItemSize = (int)((float)(i / 2) * 1.8f) * 1.0f / (int)(1.1800001f * f);
                this.itemSize = (int)(f * this.maxItemSize);
                this.spacing = (float)this.itemSize * 0.18f;
                break;
            default:
                this.containerSize = i;
                this.maxItemSize = (int)((float)(i / 2) * 1.8f) * 1.0f / (int)(1.1800001f * f);
                this.itemSize = (int)(f * this.maxItemSize);
                this.spacing = (float)this.itemSize * 0.18f;
                break;
        }
    }

    @Override
    public final int getEnterExitCount() {
        switch (mode) {
            case 0:
                return 0;
            case 1:
            default:
                throw new RuntimeException("hasEnterExitIndices not supported");
        }
    }

    @Override
    public final int getEnterExitIndexCount() {
        switch (mode) {
            case 0:
                return 0;
            case 1:
            default:
                throw new RuntimeException("hasEnterExitIndices not supported");
        }
    }

    @Override
    public final boolean isReversed() {
        switch (mode) {
            case 0:
            case 1:
            default:
                return false;
        }
    }

    @Override
    public final ItemLayout getItemPosition(int i, int j, ItemLayout itemLayout) {
        switch (mode) {
            case 0: {
                // Map the index onto -1, 0 or 1 relative to the middle slot
                if (i != 0) {
                    if (i <= 1) {
                        i--;
                    } else if (i >= 3) {
                        i = 1;
                    }
                } else {
                    i = 1;
                }

                float progress = (float)(i - 1) * 1.0f / 3.0f;
                float scale = 1.0f - Math.abs(progress) * 0.35f;
                float center = (float)(this.containerSize / 2);
                float offset = Math.abs(progress) * this.spacing;
                float size = (float)this.itemSize;
                float scaledSize = scale * size;
                float shrink = (1.0f - scale) * size;
                // Example with containerSize 1000, itemSize 900, spacing 162 and progress -1/3:
                // scale is about 0.883, scaled size about 795, offset 54 and shrink about 105, so
                // y is about 102.5 and the left x is about 500 - (450 + 54 + 105) = -109. The
                // right item mirrors it at about 314, and the centre item sits at 50.
                float y = ((float)this.containerSize - scaledSize) / 2.0f;
                float x;

                if (progress < 0.0f) {
                    x = center - (size / 2.0f + offset + shrink);
                } else if (progress > 0.0f) {
                    x = size / 2.0f + offset + shrink + center - scaledSize;
                } else {
                    x = center - size / 2.0f;
                }

                float itemMaxSize = maxItemSize * scale;
                Math.abs(progress);
                // A layout that is passed in is overwritten and returned, so one object can be
                // reused across calls; null makes a new one.
                if (itemLayout == null) {
                    itemLayout = new ItemLayout(x, y, itemMaxSize);
                } else {
                    itemLayout.x = x;
                    itemLayout.y = y;
                    itemLayout.size = itemMaxSize;
                }
                return itemLayout;
            }

            case 1: {
                // The item is centred horizontally, and its bottom edge sits offset plus shrink
                // above the container's bottom.
                float progress = MathUtils.mapRange(2 - i, 1.0f, 2.0f, 1.0f);
                float scale = 1.0f - 0.35f * progress;
                float offset = progress * this.spacing;
                float size = (float)this.itemSize;
                float scaledSize = scale * size;
                float container = (float)this.containerSize;
                float y = container - (offset + scaledSize + (1.0f - scale) * size);
                float x = (container - scaledSize) / 2.0f;
                float itemMaxSize = maxItemSize * scale;

                if (itemLayout == null) {
                    itemLayout = new ItemLayout(x, y, itemMaxSize);
                } else {
                    itemLayout.set(x, y, itemMaxSize);
                }
                return itemLayout;
            }

            default: {
                float progress = MathUtils.mapRange(2 - i, 1.0f, 2.0f, 1.0f);
                float scale = 1.0f - 0.35f * progress;
                float offset = progress * this.spacing;
                float size = (float)this.itemSize;
                float shrink = (1.0f - scale) * size;
                float y = (float)this.containerSize - (scale * size + offset + shrink);
                // x and y both move by offset + shrink, so higher progress pushes the item right
                // and up along a diagonal from the bottom-left corner.
                float x = offset + shrink;
                float itemMaxSize = maxItemSize * scale;

                if (itemLayout == null) {
                    itemLayout = new ItemLayout(x, y, itemMaxSize);
                } else {
                    itemLayout.set(x, y, itemMaxSize);
                }
                return itemLayout;
            }
        }
    }
}
