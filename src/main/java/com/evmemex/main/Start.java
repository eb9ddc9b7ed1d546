/*
 * Shows the title screen: create builds the title label and the play button, and each render
 * rebuilds the high-score label from preferences before drawing. A touch that begins inside the
 * play button's rectangle sets MainGame.oyunDurumu to Running and then calls
 * MainGame.running.worldReset, so the worm is placed for play rather than off-screen. Because
 * highScore is read on every frame, a record that Running flushed appears as soon as this screen
 * is shown again.
 */
package com.evmemex.main;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evmemex.lib.OyunNesnesi;

public class Start extends ApplicationAdapter implements InputProcessor {
    private SpriteBatch spriteBatch;
    private OyunNesnesi on_arkaPlan,on_play;
    private OrthographicCamera anaKamera;
    private ShapeRenderer shapeRenderer;
    private float gecenZaman;
    private boolean touchActif;
    private Label high_label,game_label;
    private TextureRegion playy;
    @Override
    public void create() {
        spriteBatch = new SpriteBatch();
        anaKamera = new OrthographicCamera();
        anaKamera.setToOrtho(false,MainGame.VIRTUAL_WIDTH,MainGame.VIRTUAL_HEIGHT);
        System.out.println(MainGame.VIRTUAL_WIDTH+"x"+MainGame.VIRTUAL_HEIGHT);
        shapeRenderer = new ShapeRenderer();
        Texture txArkaPlan = new Texture(Gdx.files.internal("texture\\arkaplan.png"));
        on_arkaPlan = new OyunNesnesi(txArkaPlan,0,0,txArkaPlan.getWidth(),txArkaPlan.getHeight(),1);
        game_label = new Label("Apple Worm", MainGame.mSkin);
        // The title is scaled by 3 horizontally and 2 vertically before its bounds are set from
        // its width and height.
        game_label.setFontScale(3,2);
        game_label.setBounds(MainGame.VIRTUAL_WIDTH/2-game_label.getWidth()-75,MainGame.VIRTUAL_HEIGHT/2-game_label.getHeight()/2+250,game_label.getWidth(),game_label.getHeight());
        // Pressed look of the play button, drawn over it on the frame the touch lands.
        playy = new TextureRegion(new Texture(Gdx.files.internal("texture\\playy.png")));
        TextureRegion img_play = new TextureRegion(new Texture(Gdx.files.internal("texture\\playk.png")));
        // The button is centred horizontally with its top edge 150 units above the vertical
        // centre, since y is the centre minus its height plus 150.
        on_play = new OyunNesnesi(img_play,MainGame.VIRTUAL_WIDTH/2-img_play.getRegionWidth()/2,MainGame.VIRTUAL_HEIGHT/2-img_play.getRegionHeight()+150,img_play.getRegionWidth(),img_play.getRegionHeight(),1);
        worldReset();
    }

    @Override
    public void render() {
        // The label is rebuilt every frame so the shown value follows the stored high score.
        int highScore = MainGame.prefs.getInteger("highScore",0);
        high_label = new Label("High Score: "+String.valueOf(highScore), MainGame.mSkin);
        high_label.setBounds(30,30,high_label.getWidth(),high_label.getHeight());
        worldCreate();
        worldUpdate();
    }

    private void worldCreate() {
        // Set on every frame so this screen receives touches again after Running has taken over
        // input.
        Gdx.input.setInputProcessor(this);
        Vector3 kameraDokunma = new Vector3();
        kameraDokunma.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        anaKamera.update();
        spriteBatch.setProjectionMatrix(anaKamera.combined);
        spriteBatch.begin();
        game_label.draw(spriteBatch,1);
        high_label.draw(spriteBatch,1);
        spriteBatch.draw(on_play.getTextureRegion(),on_play.getRectangle().x,on_play.getRectangle().y);
        // justTouched is true only on the frame a touch begins, so a held press starts the game
        // once. The screen point is unprojected into virtual space before the hit test.
        if(Gdx.input.justTouched()){
            anaKamera.unproject(kameraDokunma);
            if(on_play.getRectangle().contains(kameraDokunma.x, kameraDokunma.y)){
                spriteBatch.draw(playy, on_play.getRectangle().x,on_play.getRectangle().y);
                // The state must change before worldReset runs, because worldReset places the worm
                // off-screen while the state is still Start.
                MainGame.oyunDurumu = MainGame.OyunDurumu.Running;
                MainGame.running.worldReset();
            }
        }
        spriteBatch.end();
    }

    private void shapeRenderer() {
        shapeRenderer.setProjectionMatrix(anaKamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(1, 0, 0, 1);
        shapeRenderer.line(0,300,900,300);
        shapeRenderer.line(450,0,450,600);
        shapeRenderer.end();
    }
    /**
     * Accumulates frame time into gecenZaman.
     */
    private void worldUpdate() {
        float delta = Gdx.graphics.getDeltaTime();
        gecenZaman += delta;
    }
    @Override
    public void dispose() {
        spriteBatch.dispose();
        shapeRenderer.dispose();
        on_arkaPlan.getImg().dispose();
        playy.getTexture().dispose();
        on_play.getTextureRegion().getTexture().dispose();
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
    private void worldReset() {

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
