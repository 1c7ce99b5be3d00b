/*
 * Holds a CarouselLayoutManager, a mode and a kind. getScrollOffset returns 0 for mode 0.
 * Otherwise it returns the manager's o0I1o0 when I() is true, else 0. The two-argument constructor
 * derives kind from mode: mode 1 gives kind 0, and any other mode gives 1.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScrollOffset {
    public final int kind;
    public int mode;
    public CarouselLayoutManager layoutManager;

    public CarouselScrollOffset(CarouselLayoutManager carouselLayoutManager, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.layoutManager = carouselLayoutManager;
                this.kind = 0;
                return;
            default:
                this.layoutManager = carouselLayoutManager;
                this.kind = 1;
                return;
        }
    }

    public final int getScrollOffset() {
        int i = this.mode;
        int i2 = 0;
        switch (i) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (carouselLayoutManager.I()) {
                    i2 = carouselLayoutManager.o0I1o0;
                }
                return i2;
        }
    }

    /**
     * This constructor leaves mode at 0, so getScrollOffset returns 0 without touching the null
     * layoutManager.
     */
    public CarouselScrollOffset(int i) {
        this.kind = i;
    }
}
