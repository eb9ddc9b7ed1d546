/*
 * Checks how OyunNesnesi places its rectangle, and its circle when one has a radius, from an
 * offset and a quarter number 1 to 4. The Texture and TextureRegion constructors are checked
 * alike, with null images, since only the geometry is read.
 */
package com.evmemex.lib;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

/** Offsets x 20, y 10 of a 100x50 rectangle on the 1000x600 screen, from each corner. */
public class OyunNesnesiTest {
    @Test
    public void cornerConstructorsPlaceTheNearestCornerOfTheRectangle() {
        // The far edges subtract the size as well as the offset. For quarter 2, x is 1000 - 20 -
        // 100 = 880; for quarter 3, y is 600 - 10 - 50 = 540.
        float[][] corners = {{20, 10}, {880, 10}, {880, 540}, {20, 540}};
        for (int quarter = 1; quarter <= 4; quarter++) {
            Rectangle expected = new Rectangle(corners[quarter - 1][0], corners[quarter - 1][1], 100, 50);
            assertEquals(expected, new OyunNesnesi((Texture) null, 20, 10, 100, 50, quarter).getRectangle());
            assertEquals(expected, new OyunNesnesi((TextureRegion) null, 20, 10, 100, 50, quarter).getRectangle());
        }
    }

    @Test
    public void centredConstructorsPlaceTheRectangleAndCircleAroundTheOffsetPoint() {
        // Centres are offset from the corner without subtracting the size. For quarter 3 that
        // gives (980, 590), and the rectangle then reaches half its size either way, from x 930 to
        // 1030.
        float[][] centres = {{20, 10}, {980, 10}, {980, 590}, {20, 590}};
        for (int quarter = 1; quarter <= 4; quarter++) {
            float x = centres[quarter - 1][0], y = centres[quarter - 1][1];
            for (OyunNesnesi object : new OyunNesnesi[] {new OyunNesnesi((Texture) null, 20, 10, 100, 50, 5, quarter),
                    new OyunNesnesi((TextureRegion) null, 20, 10, 100, 50, 5, quarter)}) {
                // The rectangle is centred on the point, half of 100 by 50 on each side; 5 is the
                // circle's radius.
                assertEquals(new Rectangle(x - 50, y - 25, 100, 50), object.getRectangle());
                assertEquals(new Circle(x, y, 5), object.getCircle());
            }
        }
    }

    @Test
    public void aQuarterOutsideOneToFourLeavesTheRectangleUnplaced() {
        // Quarters 0 and 5 both fall outside 1 to 4, so the rectangle keeps the all-zero default.
        assertEquals(new Rectangle(), new OyunNesnesi((TextureRegion) null, 20, 10, 100, 50, 0).getRectangle());
        assertEquals(new Rectangle(), new OyunNesnesi((Texture) null, 20, 10, 100, 50, 5, 5).getRectangle());
    }
}
