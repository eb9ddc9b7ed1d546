/*
 * Draws the game-over panel over the running game: a title, a line comparing the saved score with
 * the saved high score, and restart and exit buttons. MainGame calls render each frame while its
 * state is GameOver, after the running screen has drawn. create must run after MainGame has loaded
 * the skin and pack002Arrays, and render needs MainGame.prefs. A press inside a button changes
 * MainGame.oyunDurumu and resets the running screen.
 */
package com.evmemex.main;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evmemex.lib.OyunNesnesi;

public class GameOver extends ApplicationAdapter implements InputProcessor {

    private OrthographicCamera anaKamera;
    // sprite batch
    private SpriteBatch spriteBatch;

    private float gecenZaman;

    /**
     * Both are reread from preferences at the start of every render, so values stored elsewhere
     * appear on the next frame.
     */
    private int highScore;
    private int puan;

    private ShapeRenderer shapeRenderer;

    // Dokunmatik ekran aktif değer
    private boolean touchActif;

// --------------- TABLO YAZI ---------------
    private Label label_gameOver;
    private Label label_puan;
// --------------- ----------- ---------------

// --------------- TUSLAR ---------------
    // restart butonu
    private OyunNesnesi on_restart;
    private OyunNesnesi on_exit;
    private int tablo_x;
    /**
     * These offsets move the whole panel. With VIRTUAL_HEIGHT 600 and tablo_y 100, the title sits
     * at y 400, the score line at 325 and the button bottoms at 300.
     */
    private int tablo_y = 100;

    /**
     * The buttons use quarter 1 without a radius, so each rectangle's lower-left corner is the
     * point passed in. That point is centered horizontally, then shifted 50 left for restart and
     * 50 right for exit.
     */
    @Override
    public void create() {
        spriteBatch = new SpriteBatch();
        anaKamera = new OrthographicCamera();
        // y runs upward and the world spans the virtual size, which matches the coordinates
        // OyunNesnesi computes.
        anaKamera.setToOrtho(false, MainGame.VIRTUAL_WIDTH, MainGame.VIRTUAL_HEIGHT);
        System.out.println(MainGame.VIRTUAL_WIDTH + "x" + MainGame.VIRTUAL_HEIGHT);
        shapeRenderer = new ShapeRenderer();
        // ---------- TABLO ----------
        label_gameOver = new Label("GAME OVER", MainGame.mSkin);
        // Centered using the width the label took from its text, before these bounds replace it
        // with 50 by 200.
        label_gameOver.setBounds(MainGame.VIRTUAL_WIDTH / 2 - (label_gameOver.getWidth() / 2) + tablo_x, (MainGame.VIRTUAL_HEIGHT / 2) + tablo_y, 50, 200);
        label_puan = new Label("High Score", MainGame.mSkin);
        label_puan.setBounds(MainGame.VIRTUAL_WIDTH / 2 - (label_puan.getWidth() / 2) + tablo_x, (MainGame.VIRTUAL_HEIGHT / 2) - 75 + tablo_y, 50, 200);
        // ---------- ----- ----------
        // ---------- TUSLAR ----------
        // restart butonu
        on_restart = new OyunNesnesi(MainGame.pack002Arrays.get(13), MainGame.VIRTUAL_WIDTH / 2 - (MainGame.pack002Arrays.get(13).getRegionWidth()) / 2 + tablo_x - 50, MainGame.VIRTUAL_HEIGHT / 2 - 100 + tablo_y, MainGame.pack002Arrays.get(13).getRegionWidth(), MainGame.pack002Arrays.get(13).getRegionHeight(), 1);
        // exit butonu
        on_exit = new OyunNesnesi(MainGame.pack002Arrays.get(9), MainGame.VIRTUAL_WIDTH / 2 - (MainGame.pack002Arrays.get(9).getRegionWidth()) / 2 + tablo_x + 50, MainGame.VIRTUAL_HEIGHT / 2 - 100 + tablo_y, MainGame.pack002Arrays.get(9).getRegionWidth(), MainGame.pack002Arrays.get(9).getRegionHeight(), 1);
        // ---------- ------ ----------
        worldReset();
    }

    @Override
    public void render() {
        highScore = MainGame.prefs.getInteger("highScore", 0);
        puan = MainGame.prefs.getInteger("puan", 0);
        worldCreate();
        worldUpdate();
    }

    private void worldCreate() {
        // MainGame.render makes itself the input processor first in each frame; this later call
        // replaces it, so touches on this screen reach touchDown and touchUp here.
        Gdx.input.setInputProcessor(this);
        Vector3 kameraDokunma = new Vector3();
        // Raw screen position, with y counted from the top; it is converted only while a touch is
        // active.
        kameraDokunma.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        anaKamera.update();
        spriteBatch.setProjectionMatrix(anaKamera.combined);
        spriteBatch.begin();

        label_gameOver.draw(spriteBatch, 1);
        // A tie counts as a new high: with both at 12, the congratulation text is shown.
        if (puan >= highScore) {
            // Rebuilt every frame so that the text, and the width used for centering in setBounds
            // below, follow the current scores.
            label_puan = new Label("High Score: " + highScore + " Congratulations", MainGame.mSkin);
        } else {
            label_puan = new Label("High Score: " + highScore + " Your Score: " + puan + " Botheration", MainGame.mSkin);
        }
        label_puan.setBounds(MainGame.VIRTUAL_WIDTH / 2 - (label_puan.getWidth() / 2) + tablo_x, (MainGame.VIRTUAL_HEIGHT / 2) - 75 + tablo_y, 50, 200);
        label_puan.draw(spriteBatch, 1);
        spriteBatch.draw(on_restart.getTextureRegion(), on_restart.getRectangle().x, on_restart.getRectangle().y);
        spriteBatch.draw(on_exit.getTextureRegion(), on_exit.getRectangle().x, on_exit.getRectangle().y);
        // Acts on every frame while a finger is down, not once per tap. The pressed image is drawn
        // over the normal one for that frame. A button that leaves this screen clears touchActif,
        // as the touchUp then reaches another screen.
        if (touchActif) {
            // Turns the screen point into camera coordinates with y upward, the space the button
            // rectangles use.
            anaKamera.unproject(kameraDokunma);
            if (on_restart.getRectangle().contains(kameraDokunma.x, kameraDokunma.y)) {
                spriteBatch.draw(MainGame.pack002Arrays.get(14), on_restart.getRectangle().x, on_restart.getRectangle().y);
                // Restart resumes play: the state becomes Running and the running screen is reset
                // before MainGame next renders it.
                MainGame.oyunDurumu = MainGame.OyunDurumu.Running;
                MainGame.running.worldReset();
                touchActif = false;
            }
            if (on_exit.getRectangle().contains(kameraDokunma.x, kameraDokunma.y)) {
                spriteBatch.draw(MainGame.pack002Arrays.get(10), on_exit.getRectangle().x, on_exit.getRectangle().y);
                // Exit returns to the start state and also resets the running screen.
                MainGame.oyunDurumu = MainGame.OyunDurumu.Start;
                MainGame.running.worldReset();
                touchActif = false;
            }
        }

        spriteBatch.end();
    }

    private void shapeRenderer() {
        shapeRenderer.setProjectionMatrix(anaKamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(1, 0, 0, 1);
        shapeRenderer.line(0, 300, 900, 300);
        shapeRenderer.line(450, 0, 450, 600);
        shapeRenderer.end();
    }

    private void worldUpdate() {
        float deltaTime = Gdx.graphics.getDeltaTime();
        gecenZaman += deltaTime;
    }

    @Override
    public void dispose() {
        spriteBatch.dispose();
        shapeRenderer.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Only records the press; worldCreate tests the buttons on each frame while the flag stays
        // set.
        touchActif = true;
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        touchActif = false;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    private void worldReset() {
    }

}
