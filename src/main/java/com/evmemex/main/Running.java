/*
 * Runs the play screen of a falling-item game: create loads sprites, sounds and the looping worm
 * animation from MainGame's shared region arrays, then worldReset sets score, lives, speed and the
 * first falling item. Each render reads the sound and control preferences, then worldCreate draws
 * the frame and, unless paused or over, spawns and moves items, handles items that touch the worm,
 * and raises the speed at score thresholds. touchDown and touchUp set touchActif, which
 * worldCreate polls to drive the arrow buttons and the settings button. The screen state is shared
 * through MainGame.oyunDurumu, which this class sets to Pause or GameOver.
 */
package com.evmemex.main;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.evmemex.lib.OyunNesnesi;

import java.util.Iterator;

public class Running extends ApplicationAdapter implements InputProcessor {
    private SpriteBatch spriteBatch;
    private OyunNesnesi on_rsmKurt, on_arkaPlan, on_rsmSag, on_rsmSol, on_rsmAyarlar;
    private OrthographicCamera anaKamera;
    private ShapeRenderer shapeRenderer;
    /**
     * Items currently falling; damlaUret appends to it, and the loop in worldCreate removes items
     * that leave the bottom of the screen or touch the worm.
     */
    private Array<OyunNesnesi> on_meyveler = new Array<OyunNesnesi>();
    private Sound sesDamla, sesYanma, sesIsirik;
    private Music sesAna;
    /**
     * Seconds accumulated from frame deltas, used as the time into the worm animation.
     */
    private float gecenZaman;
    /**
     * nanoTime of the last spawn; worldCreate compares it with damla_suresi to decide when the
     * next item appears.
     */
    private long sonDamlamaZamani;
    /**
     * hiz is the fall speed in units per second, damla_suresi the base spawn gap in nanoseconds,
     * and can the lives, kept between 0 and 3 by the pickup logic.
     */
    private int hiz, puan, can, highScore, damla_suresi;
    /**
     * touchActif stays true from touchDown until touchUp; dokunmatik chooses tilt steering instead
     * of the on-screen arrows.
     */
    private boolean anaSes, efekSes, dokunmatik,touchActif;
    private TextureRegion rsmKahveSag,rsmKahveSol,rsmYesilSag,rsmYesilSol,rsmAyarlarKahve,rsmAyarlarYesil;
    private Animation<TextureRegion> kurtAnimasyon;
    private Label labelPuan;
    private Image kalp_image;
    /**
     * Builds every drawable, sound and the animation once, then calls worldReset so the first
     * frame already has lives, speed and one item.
     */
    @Override
    public void create() {
        spriteBatch = new SpriteBatch();
        anaKamera = new OrthographicCamera();
        // The camera works in the virtual size, so all positions and hit tests below use virtual
        // units whatever the screen size.
        anaKamera.setToOrtho(false,MainGame.VIRTUAL_WIDTH,MainGame.VIRTUAL_HEIGHT);
        System.out.println(MainGame.VIRTUAL_WIDTH+"x"+MainGame.VIRTUAL_HEIGHT);
        shapeRenderer = new ShapeRenderer();
        labelPuan = new Label(String.valueOf(puan), MainGame.mSkin);
        labelPuan.setBounds(50,MainGame.VIRTUAL_HEIGHT-70,50,50);
        kalp_image = new Image(MainGame.pack003Arrays.get(2));
        kalp_image.setBounds(50,MainGame.VIRTUAL_HEIGHT-130,200,50);

        // The worm's first frame is centred horizontally at height 20; with a virtual width of 800
        // and a 100-wide frame, x would be 350.
        on_rsmKurt = new OyunNesnesi(MainGame.pack004Arrays.get(0),MainGame.VIRTUAL_WIDTH/2 - MainGame.pack004Arrays.get(0).getRegionWidth()/2,20,MainGame.pack004Arrays.get(0).getRegionWidth(), MainGame.pack004Arrays.get(0).getRegionHeight(),1);
        Texture txArkaPlan = new Texture(Gdx.files.internal("texture\\arkaplan.png"));
        on_arkaPlan = new OyunNesnesi(txArkaPlan,0,0,txArkaPlan.getWidth(),txArkaPlan.getHeight(),1);
        rsmKahveSag = MainGame.pack002Arrays.get(0);
        rsmKahveSol = MainGame.pack002Arrays.get(1);
        rsmYesilSag = MainGame.pack002Arrays.get(2);
        rsmYesilSol = MainGame.pack002Arrays.get(3);
        rsmAyarlarKahve = MainGame.pack002Arrays.get(4);
        rsmAyarlarYesil = MainGame.pack002Arrays.get(5);
        on_rsmSag = new OyunNesnesi(rsmKahveSag,0,0,rsmKahveSag.getRegionWidth(),rsmKahveSag.getRegionHeight(),2);
        on_rsmSol = new OyunNesnesi(rsmKahveSol,0,0,rsmKahveSol.getRegionWidth(),rsmKahveSol.getRegionHeight(),1);
        on_rsmAyarlar = new OyunNesnesi(rsmAyarlarKahve,5,5,rsmAyarlarKahve.getRegionWidth(),rsmAyarlarKahve.getRegionHeight(),3);
        sesDamla = Gdx.audio.newSound(Gdx.files.internal("sound\\su.mp3"));
        sesYanma = Gdx.audio.newSound(Gdx.files.internal("sound\\yanma.mp3"));
        sesIsirik = Gdx.audio.newSound(Gdx.files.internal("sound\\apple.mp3"));
        sesAna = Gdx.audio.newMusic(Gdx.files.internal("sound\\ana_ses.mp3"));
        sesAna.setLooping(true);
        // Three frames of 0.2 s each, looping, give a 0.6 s cycle driven by gecenZaman.
        kurtAnimasyon = new Animation<TextureRegion>(0.2f,MainGame.pack004Arrays.get(0),MainGame.pack004Arrays.get(1),MainGame.pack004Arrays.get(2));
        kurtAnimasyon.setPlayMode(Animation.PlayMode.LOOP);
        worldReset();
    }
    /**
     * MathUtils.random(16) is inclusive, so the index is 0 to 16 and pack001Arrays needs at least
     * 17 regions. The x range stops 64 short of the right edge so a 64-wide item stays on screen,
     * and y starts at the top edge.
     */
    private void damlaUret() {
        int idx = MathUtils.random(16);
        on_meyveler.add(new OyunNesnesi(MainGame.pack001Arrays.get(idx), MathUtils.random(0, MainGame.VIRTUAL_WIDTH - 64), MainGame.VIRTUAL_HEIGHT,MainGame.pack001Arrays.get(idx).getRegionWidth(),MainGame.pack001Arrays.get(idx).getRegionHeight(), 1));
        sonDamlamaZamani = TimeUtils.nanoTime();
    }
    /**
     * In the Start state the worm is placed at -500,-500, off-screen, so items falling behind the
     * title screen never touch it; in any other state it is centred for play.
     */
    public void worldReset() {
        if(MainGame.oyunDurumu != MainGame.OyunDurumu.Start) {
            on_rsmKurt = new OyunNesnesi(MainGame.pack004Arrays.get(0),MainGame.VIRTUAL_WIDTH/2 - MainGame.pack004Arrays.get(0).getRegionWidth()/2,20,MainGame.pack004Arrays.get(0).getRegionWidth(), MainGame.pack004Arrays.get(0).getRegionHeight(),1);
        }else{
            on_rsmKurt = new OyunNesnesi(MainGame.pack004Arrays.get(0),-500,-500,MainGame.pack004Arrays.get(0).getRegionWidth(), MainGame.pack004Arrays.get(0).getRegionHeight(),1);
        }
        on_meyveler.clear();
        puan = 0;
        can = 3;
        hiz = 200;
        // 700000000 ns is a 0.7 s base gap, the value worldCreate pairs with hiz 200.
        damla_suresi = 700000000;
       damlaUret();
    }
    @Override
    public void render() {

        // Set on every frame so this screen takes touches back after Start has installed itself as
        // the processor.
        Gdx.input.setInputProcessor(this);
        // Preferences are read each frame, so a setting changed elsewhere applies on the next
        // frame.
        anaSes = MainGame.prefs.getBoolean("anaSes",true);
        efekSes = MainGame.prefs.getBoolean("efekSes",true);
        dokunmatik = MainGame.prefs.getBoolean("dokunmatik",false);
        if(anaSes){
            sesAna.setLooping(true);
            sesAna.play();
        }else{
            sesAna.stop();
        }
        worldCreate();
        worldUpdate();
    }

    private void worldCreate() {
        Vector3 kameraDokunma = new Vector3();
        kameraDokunma.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        // The delta is added before drawing so getKeyFrame below picks the frame for the current
        // time.
        float delta = Gdx.graphics.getDeltaTime();
        gecenZaman += delta;
        anaKamera.update();
        spriteBatch.setProjectionMatrix(anaKamera.combined);
        spriteBatch.begin();
        spriteBatch.draw(on_arkaPlan.getImg(),on_arkaPlan.getRectangle().x,on_arkaPlan.getRectangle().y);
        // The worm is drawn in every state except Start, where it is off-screen anyway.
        if(MainGame.oyunDurumu != MainGame.OyunDurumu.Start) {
            spriteBatch.draw(kurtAnimasyon.getKeyFrame(gecenZaman),on_rsmKurt.getRectangle().x,on_rsmKurt.getRectangle().y);
        }
        if (MainGame.oyunDurumu != MainGame.OyunDurumu.Pause && MainGame.oyunDurumu != MainGame.OyunDurumu.GameOver) {
            for (OyunNesnesi damla: on_meyveler) {
                spriteBatch.draw(damla.getTextureRegion(),damla.getRectangle().x, damla.getRectangle().y);
            }

            if (MainGame.oyunDurumu != MainGame.OyunDurumu.Start) {
                if(!dokunmatik){
                    spriteBatch.draw(on_rsmSol.getTextureRegion(),on_rsmSol.getRectangle().x,on_rsmSol.getRectangle().y);
                    spriteBatch.draw(on_rsmSag.getTextureRegion(),on_rsmSag.getRectangle().x,on_rsmSag.getRectangle().y);

                }else{
                    // Tilt steering adds accelerometer Y times 300 units per second; a reading of
                    // 2.0 at a 1/60 s frame moves the worm 10 units.
                    float egim = Gdx.input.getAccelerometerY();
                    Rectangle kurt = on_rsmKurt.getRectangle();
                    kurt.x += egim * 300 * Gdx.graphics.getDeltaTime();
                    kurt.y = 20;
                    on_rsmKurt.setRectangle(kurt);
                }
                // Clamps the worm to the range 0 to the virtual width minus its frame width, and
                // pins y at 20 each time it is clamped.
                if(on_rsmKurt.getRectangle().x < 1){
                    Rectangle kurt = on_rsmKurt.getRectangle();
                    kurt.x = 0;
                    kurt.y = 20;
                    on_rsmKurt.setRectangle(kurt);
                }
                if(on_rsmKurt.getRectangle().x > MainGame.VIRTUAL_WIDTH - 1 - on_rsmKurt.getTextureRegion().getRegionWidth()){
                    Rectangle kurt = on_rsmKurt.getRectangle();
                    kurt.x = MainGame.VIRTUAL_WIDTH - on_rsmKurt.getTextureRegion().getRegionWidth();
                    kurt.y = 20;
                    on_rsmKurt.setRectangle(kurt);
                }
                spriteBatch.draw(on_rsmAyarlar.getTextureRegion(),on_rsmAyarlar.getRectangle().x,on_rsmAyarlar.getRectangle().y);
                // While touched, holding an arrow moves the worm 700 units per second (about 11.7
                // units at 60 frames per second) and draws the green variant over the brown
                // button.
                if(touchActif) {
                    kameraDokunma.set(Gdx.input.getX(), Gdx.input.getY(), 0);
                    anaKamera.unproject(kameraDokunma);
                    if(!dokunmatik) {
                        if (on_rsmSol.getRectangle().contains(kameraDokunma.x, kameraDokunma.y)) {
                            on_rsmKurt.getRectangle().x -= Gdx.graphics.getDeltaTime() * 700;
                            spriteBatch.draw(rsmYesilSol, on_rsmSol.getRectangle().x, on_rsmSol.getRectangle().y);
                        }
                        if (on_rsmSag.getRectangle().contains(kameraDokunma.x, kameraDokunma.y)) {
                            on_rsmKurt.getRectangle().x += Gdx.graphics.getDeltaTime() * 700;
                            spriteBatch.draw(rsmYesilSag, on_rsmSag.getRectangle().x, on_rsmSag.getRectangle().y);
                        }
                    }
                    // Touching the settings button switches to Pause, which stops both item
                    // drawing and the movement loop until the state is changed elsewhere.
                    if (on_rsmAyarlar.getRectangle().contains(kameraDokunma.x, kameraDokunma.y)) {
                        spriteBatch.draw(rsmAyarlarYesil, on_rsmAyarlar.getRectangle().x, on_rsmAyarlar.getRectangle().y);
                        MainGame.oyunDurumu = MainGame.OyunDurumu.Pause;
                    }

                }
            }
        }
        if (MainGame.oyunDurumu != MainGame.OyunDurumu.Start) {
            labelPuan.setText("Score: "+String.valueOf(puan));

           labelPuan.draw(spriteBatch,1);
            // Hearts come from pack003Arrays at index can minus 1. At zero lives the score is
            // saved, the high score replaced only when beaten, and the state set to GameOver.
            switch (can) {
                case 0:
                    kalp_image = new Image();
                    // oyun yüksek skoru hesaplama
                    highScore = MainGame.prefs.getInteger("highScore",0);
                    MainGame.prefs.putInteger("puan",puan);
                    if (puan > highScore) {
                        MainGame.prefs.putInteger("highScore",puan);
                    }
                    // Flushed for both keys: on Android an unflushed value is not read back, and
                    // GameOver reads puan.
                    MainGame.prefs.flush();
                    MainGame.oyunDurumu = MainGame.OyunDurumu.GameOver;
                    break;
                case 1:
                    kalp_image = new Image(MainGame.pack003Arrays.get(0));
                    kalp_image.setBounds(50,MainGame.VIRTUAL_HEIGHT-130,MainGame.pack003Arrays.get(0).getRegionWidth(),MainGame.pack003Arrays.get(0).getRegionHeight());
                    break;
                case 2:
                    kalp_image = new Image(MainGame.pack003Arrays.get(1));
                    kalp_image.setBounds(50,MainGame.VIRTUAL_HEIGHT-130,MainGame.pack003Arrays.get(1).getRegionWidth(),MainGame.pack003Arrays.get(1).getRegionHeight());
                    break;
                case 3:
                    kalp_image = new Image(MainGame.pack003Arrays.get(2));
                    kalp_image.setBounds(50,MainGame.VIRTUAL_HEIGHT-130,MainGame.pack003Arrays.get(2).getRegionWidth(),MainGame.pack003Arrays.get(2).getRegionHeight());
                    break;
            }
            kalp_image.draw(spriteBatch,1);
        }
        spriteBatch.end();
        // Spawning and movement run in every state except Pause and GameOver, so items also fall
        // behind the title screen.
        if (MainGame.oyunDurumu != MainGame.OyunDurumu.Pause && MainGame.oyunDurumu != MainGame.OyunDurumu.GameOver) {
            // Maps each speed step to a spawn gap: 200 gives 0.7 s, 300 gives 0.5 s, 400 gives
            // 0.35 s, 500 gives 0.2 s and 600 gives 0.1 s.
            switch (hiz){
                case 200:
                    damla_suresi = 700000000;
                    break;
                case 300:
                    damla_suresi = 500000000;
                    break;
                case 400:
                    damla_suresi = 350000000;
                    break;
                case 500:
                    damla_suresi = 200000000;
                    break;
                case 600:
                    damla_suresi = 100000000;
                    break;
            }
            // A new item appears once the elapsed time passes the gap plus a random 0 to 0.3 s; at
            // hiz 300 that is somewhere between 0.5 and 0.8 s.
            if (TimeUtils.nanoTime() - sonDamlamaZamani > damla_suresi + MathUtils.random(300000000)) {
                damlaUret();
            }
            Iterator<OyunNesnesi> it = on_meyveler.iterator();
            while (it.hasNext()) {
                OyunNesnesi damla = it.next();
                // Speed steps match exact scores. Points only change in steps of 10 from 0, so
                // 250, 500, 750 and 1000 are each hit exactly. The speed then holds until
                // worldReset.
                switch (puan){
                    case 250: hiz = 300;break;
                    case 500: hiz = 400;break;
                    case 750: hiz = 500;break;
                    case 1000: hiz = 600;break;
                }
                // At hiz 200 and a 0.016 s frame, an item drops 3.2 units.
                damla.getRectangle().y -= hiz * Gdx.graphics.getDeltaTime();
                // Removal uses a fixed height of 64, so an item goes once its top edge would be
                // below 0.
                if (damla.getRectangle().y + 64 < 0) {
                    it.remove();
                }
                if (damla.getRectangle().overlaps(on_rsmKurt.getRectangle())) {
                    // The kind of item is chosen by region height: 65 costs a life, 64 adds 10
                    // points, and 50 restores a life up to the cap of 3. An item of any other
                    // height passes through the worm.
                    if (damla.getTextureRegion().getRegionHeight() == 65) {
                        can -= 1;
                        if (efekSes) {
                            sesYanma.play();
                        }
                        it.remove();
                    }else if (damla.getTextureRegion().getRegionHeight() == 64) {
                        if (efekSes) {
                            sesIsirik.play();
                        }
                        it.remove();
                        puan += 10;
                    }else if(damla.getTextureRegion().getRegionHeight() == 50) {
                        if (can < 3) {
                            can += 1;
                        }
                        if (efekSes) {
                            sesDamla.play();
                        }
                        it.remove();
                    }
                }
            }

        }

    }

    /**
     * Draws two red lines crossing at (450,300) across a 900 by 600 area, in camera space.
     */
    private void shapeRenderer() {
        shapeRenderer.setProjectionMatrix(anaKamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(1, 0, 0, 1);
        shapeRenderer.line(0,300,900,300);
        shapeRenderer.line(450,0,450,600);
        shapeRenderer.end();
    }
    private void worldUpdate() {
    }
    /**
     * Releases the batch, the three sounds, the music, the shape renderer and the background
     * texture.
     */
    @Override
    public void dispose() {
        spriteBatch.dispose();
        sesDamla.dispose();
        sesYanma.dispose();
        sesIsirik.dispose();
        sesAna.dispose();
        shapeRenderer.dispose();
        on_arkaPlan.getImg().dispose();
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
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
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

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }
}
