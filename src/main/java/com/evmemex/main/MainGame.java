/*
 * Root application listener. create loads the texture atlases, skin and preferences into static
 * fields, then builds the four screens, whose own create methods read those fields. On each frame,
 * render picks which screens draw from the shared state oyunDurumu: the running screen is always
 * drawn first, then any overlay for start, pause or game over. Screens change that state
 * themselves. dispose releases the screens before the skin and atlases.
 */
package com.evmemex.main;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;

public class MainGame extends ApplicationAdapter implements InputProcessor {
    /**
     * Shared with the screens through package access; GameOver writes it to switch to Running or
     * Start.
     */
    static OyunDurumu oyunDurumu = OyunDurumu.Start;
    /**
     * Copies of each atlas's region list, in the atlas file's order. Screens pick images by
     * position, so reordering an atlas changes which image an index returns.
     */
    static Array<TextureAtlas.AtlasRegion> pack001Arrays, pack002Arrays, pack003Arrays, pack004Arrays;
    // veri kaydi
    static Preferences prefs;
    // Ekran oranı
    public static int VIRTUAL_HEIGHT = 600;
    /**
     * Public and mutable; OyunNesnesi copies both values when each object is built.
     */
    public static int VIRTUAL_WIDTH = 1000;

    static Skin mSkin;
    private TextureAtlas atlas001, atlas002, atlas003, atlas004, atlas005;
    private Start start;
    private Pause pause;
    /**
     * Static so that GameOver can reset it when leaving its screen.
     */
    static Running running;
    private GameOver gameOver;
    // camera
    private OrthographicCamera anaKamera;
    // sprite batch
    private SpriteBatch batch;

    // gecen toplam zaman
    private float gecenZaman;
    // Dokunmatik ekran aktif değer
    private boolean touchActif;


    enum OyunDurumu {
        Start,
        Running,
        Pause,
        GameOver
    }

    @Override
    public void create() {
        // SPRITE BATCH OBJESI OLUŞTURULUR
        batch = new SpriteBatch();

        // ANA KAMERA OLUŞTURULUR
        anaKamera = new OrthographicCamera();

        // y ekseni aşağıdan yukarı doğru
        anaKamera.setToOrtho(false, VIRTUAL_WIDTH, VIRTUAL_HEIGHT);

        // AYARLAR GUNCELLENEBİL OLACAK ŞEKİLDE NESNE YARATILIR
        prefs = Gdx.app.getPreferences("setting");

        // --------------- texture atlas ---------------
        atlas001 = new TextureAtlas(Gdx.files.internal("texturePack\\pack01.atlas"));
        pack001Arrays = new Array<TextureAtlas.AtlasRegion>(atlas001.getRegions());

        atlas002 = new TextureAtlas(Gdx.files.internal("texturePack\\pack02.atlas"));
        pack002Arrays = new Array<TextureAtlas.AtlasRegion>(atlas002.getRegions());

        atlas003 = new TextureAtlas(Gdx.files.internal("texturePack\\pack03.atlas"));
        pack003Arrays = new Array<TextureAtlas.AtlasRegion>(atlas003.getRegions());

        atlas004 = new TextureAtlas(Gdx.files.internal("texturePack\\pack04.atlas"));
        pack004Arrays = new Array<TextureAtlas.AtlasRegion>(atlas004.getRegions());

        // ---------- SKIN ----------
        atlas005 = new TextureAtlas(Gdx.files.internal("skin\\skin.atlas"));
        mSkin = new Skin();
        // Regions are added before the JSON is loaded so that styles in it can refer to them by
        // name.
        mSkin.addRegions(atlas005);
        mSkin.load(Gdx.files.internal("skin\\skin.json"));
        // ---------- ---- ----------

        // --------------- initial class ---------------
        start = new Start();
        // Screens are created only after the atlases and skin above exist, because GameOver's
        // create reads pack002Arrays and mSkin.
        start.create();

        running = new Running();
        running.create();

        pause = new Pause();
        pause.create();

        gameOver = new GameOver();
        gameOver.create();
        this.worldReset();
    }

    @Override
    public void render() {
        // Reset every frame; a screen that claims input in its own render replaces this for the
        // next frame's events.
        Gdx.input.setInputProcessor(this);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // clear the screen before drawing

        worldCreate();
        worldUpdate();
    }

    private void worldCreate() {
        anaKamera.update();
        batch.setProjectionMatrix(anaKamera.combined);
        batch.begin();
        batch.end();

        // These are separate ifs rather than else-if. If a render call changes oyunDurumu, a later
        // branch that matches the new state runs in the same frame and can draw the running screen
        // a second time.
        if (oyunDurumu == OyunDurumu.Start) {
            running.render();
            start.render();
        }
        if (oyunDurumu == OyunDurumu.Running) {
            running.render();
        }
        if (oyunDurumu == OyunDurumu.Pause) {
            running.render();
            pause.render();
        }
        if (oyunDurumu == OyunDurumu.GameOver) {
            running.render();
            gameOver.render();
        }
    }

    private void worldUpdate() {
        float deltaTime = Gdx.graphics.getDeltaTime();
        gecenZaman += deltaTime;
    }

    @Override
    public void dispose() {
        // Screens are released before the skin and atlases whose regions they draw.
        batch.dispose();
        running.dispose();
        pause.dispose();
        start.dispose();
        gameOver.dispose();
        mSkin.dispose();
        atlas001.dispose();
        atlas002.dispose();
        atlas003.dispose();
        atlas004.dispose();
        atlas005.dispose();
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
