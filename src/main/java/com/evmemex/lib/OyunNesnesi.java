/*
 * Holds one drawable game element, a texture or a texture region, with a rectangle and, for some
 * constructors, a circle. Their positions are derived once, at construction, from an offset
 * measured from one corner of the virtual screen. The quarter argument picks the corner: 1
 * bottom-left, 2 bottom-right, 3 top-right, 4 top-left. Any other value leaves both shapes at the
 * origin with zero size. getImg, getTextureRegion and setRectangle raise the run flag, and only
 * setRun lowers it again.
 */
package com.evmemex.lib;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.evmemex.main.MainGame;

public class OyunNesnesi {

    /**
     * Copied from MainGame when each object is built, so later changes to the virtual size do not
     * move existing objects.
     */
    int H = MainGame.VIRTUAL_HEIGHT, W = MainGame.VIRTUAL_WIDTH;
    // Kare çizdiriyoruz
    private Rectangle rectangle = new Rectangle();
    // Daire çizdiriyoruz
    private Circle circle = new Circle();
    /**
     * A constructor sets only one of textureRegion and img; the other stays null until its setter
     * is called.
     */
    private TextureRegion textureRegion;
    // İçeriye atanmış resmi oluyor
    private Texture img;
    //kordinat bilgileri
    private float x;
    private float y;
    private float width;
    private float height;
    /**
     * Left at zero by the constructors without a radius, which also leave the circle unset.
     */
    private float circleRadius;
    private boolean run = false;

    // set the texture
    public OyunNesnesi(Texture img, float x, float y, float width, float height, float circleRadius, int quarter) {
        this.img = img;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.circleRadius = circleRadius;
        run = false;
        // With a radius, x and y name the shared center of both shapes, measured inward from the
        // chosen corner. The rectangle is shifted back by half its size so that it is centered
        // there.
        switch (quarter) {
            case 1:
                rectangleLeftBottomSet(true);
                circleLeftBottomSet();
                break;
            case 2:
                rectangleRightBottomSet(true);
                circleRightBottomSet();
                break;
            case 3:
                rectangleRightTopSet(true);
                circleRightTopSet();
                break;
            case 4:
                rectangleLeftTopSet(true);
                circleLeftTopSet();
                break;
            default:
                break;
        }
    }

    /**
     * Without a radius, x and y are the gap between the chosen corner and the rectangle's nearest
     * corner, and the circle keeps its default.
     */
    public OyunNesnesi(Texture img, float x, float y, float width, float height, int quarter) {
        this.img = img;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        run = false;
        switch (quarter) {
            case 1:
                rectangleLeftBottomSet(false);
                break;
            case 2:
                rectangleRightBottomSet(false);
                break;
            case 3:
                rectangleRightTopSet(false);
                break;
            case 4:
                rectangleLeftTopSet(false);
                break;
            default:
                break;
        }
    }

    /**
     * Places the shapes as the Texture constructor with a radius does, but the image comes from a
     * region.
     */
    public OyunNesnesi(TextureRegion textureRegion, float x, float y, float width, float height, float circleRadius, int quarter) {
        this.textureRegion = textureRegion;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.circleRadius = circleRadius;
        run = false;
        switch (quarter) {
            case 1:
                rectangleLeftBottomSet(true);
                circleLeftBottomSet();
                break;
            case 2:
                rectangleRightBottomSet(true);
                circleRightBottomSet();
                break;
            case 3:
                rectangleRightTopSet(true);
                circleRightTopSet();
                break;
            case 4:
                rectangleLeftTopSet(true);
                circleLeftTopSet();
                break;
            default:
                break;
        }
    }

    public OyunNesnesi(TextureRegion textureRegion, float x, float y, float width, float height, int quarter) {
        this.textureRegion = textureRegion;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        run = false;
        switch (quarter) {
            case 1:
                rectangleLeftBottomSet(false);
                break;
            case 2:
                rectangleRightBottomSet(false);
                break;
            case 3:
                rectangleRightTopSet(false);
                break;
            case 4:
                rectangleLeftTopSet(false);
                break;
            default:
                break;
        }
    }

    // sol üst köşe
    private void rectangleLeftTopSet(boolean status) {
        if (status) {
            rectangle.set(x - (width / 2), H - (height / 2) - y, width, height);
        } else {
            // The top edge lands y below the top of the screen.
            rectangle.set(x, H - (height) - y, width, height);
        }
    }

    // sol alt köşe
    private void rectangleLeftBottomSet(boolean status) {
        if (status) {
            rectangle.set(x - (width / 2), y - (height / 2), width, height);
        } else {
            rectangle.set(x, y, width, height);
        }
    }

    // sağ üst köşe
    private void rectangleRightTopSet(boolean status) {
        if (status) {
            // Example with W 1000, H 600, x 10, y 20, width 100, height 50: the centered branch
            // gives (940, 555), so the center sits at (990, 580). The branch below gives (890,
            // 530), which leaves the top-right corner at (990, 580).
            rectangle.set(W - (width / 2) - x, H - (height / 2) - y, width, height);
        } else {
            rectangle.set(W - (width) - x, H - (height) - y, width, height);
        }
    }

    // sağ alt köşe
    private void rectangleRightBottomSet(boolean status) {
        if (status) {
            rectangle.set(W - (width / 2) - x, y - (height / 2), width, height);
        } else {
            rectangle.set(W - (width) - x, y, width, height);
        }
    }

    // sol üst köşe
    private void circleLeftTopSet() {
        // Matches the center of the centered rectangle for the same quarter, so both shapes share
        // one middle point.
        circle.set(x, H - y, circleRadius);
    }

    // sol alt köşe
    private void circleLeftBottomSet() {
        circle.set(x, y, circleRadius);
    }

    // sağ üst köşe
    private void circleRightTopSet() {
        circle.set(W - x, H - y, circleRadius);
    }

    // sağ alt köşe
    private void circleRightBottomSet() {
        circle.set(W - x, y, circleRadius);
    }

    public Texture getImg() {
        // Fetching the image raises run; getRectangle does not.
        run = true;
        return img;
    }

    public Rectangle getRectangle() {
        return rectangle;
    }

    public void setRectangle(Rectangle rectangle) {
        // Replaces the object built by the constructor, so the corner placement is lost. The
        // passed instance itself is stored.
        run = true;
        this.rectangle = rectangle;
    }

    public Circle getCircle() {
        return circle;
    }

    public void setCircle(Circle circle) {
        // Unlike setRectangle, this leaves run unchanged.
        this.circle = circle;
    }

    public TextureRegion getTextureRegion() {
        run = true;
        return textureRegion;
    }

    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }

    public void setImg(Texture img) {
        this.img = img;
    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }
}
