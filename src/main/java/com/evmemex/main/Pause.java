package com.evmemex.main;

import static com.evmemex.main.MainGame.VIRTUAL_HEIGHT;
import static com.evmemex.main.MainGame.VIRTUAL_WIDTH;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evmemex.lib.OyunNesnesi;
import com.evmemex.main.MainGame.OyunDurumu;

/**
 * Pause screen panel drawn over the game: each frame it reloads three on/off settings from
 * MainGame.prefs, draws the panel and its icons, and handles taps by polling input rather than
 * through the listener callbacks below.
 */
public class Pause extends ApplicationAdapter implements InputProcessor{
	
	private ShapeRenderer shapeRenderer;
	private OrthographicCamera anaKamera;
	/**
	 * Set true by touchDown and false by touchUp, so it reflects whether a pointer is currently
	 * pressed.
	 */
	private boolean touchActif;
	
	private SpriteBatch spriteBatch;
	
	/**
	 * Accumulates seconds of frame time since creation; worldUpdate adds one frame's delta per
	 * render.
	 */
	private float gecenZaman;
		
	private OyunNesnesi on_menuArkaplan;
	private OyunNesnesi on_resume;
	private OyunNesnesi on_anaSes;
	private OyunNesnesi on_efekSes;
	private OyunNesnesi on_dokunmatik;
	
	private boolean anaSes;
	private boolean efekSes;
	private boolean dokunmatik;
	
	private Label label_resume;
	private int tablo_x;
	/**
	 * Offsets added to every element's position, so the whole panel moves as one; with tablo_x at
	 * 0 and tablo_y at 100 everything sits 100 units above its base layout.
	 */
	private int tablo_y=100;
	
	@Override
	public void create () {
		
		spriteBatch = new SpriteBatch();
		
		anaKamera = new OrthographicCamera();
		anaKamera.setToOrtho(false, VIRTUAL_WIDTH, VIRTUAL_HEIGHT);
		System.out.println(VIRTUAL_WIDTH + "x" + VIRTUAL_HEIGHT);
		
		shapeRenderer = new ShapeRenderer();
		
		TextureRegion textureRegion = new TextureRegion(new Texture(Gdx.files.internal("texture\\memu.png")));
		// Centers the background horizontally: with a 400-wide region and a virtual width of 800,
		// x is 800/2 - 400/2 + 0 = 200; getRegionWidth is an int, so /2 drops the half for odd
		// widths.
		on_menuArkaplan = new OyunNesnesi(
				textureRegion,
				VIRTUAL_WIDTH/2-textureRegion.getRegionWidth()/2+tablo_x,
				VIRTUAL_HEIGHT-325-textureRegion.getRegionHeight()/2+tablo_y,
				textureRegion.getRegionWidth(),
				textureRegion.getRegionHeight(), 1);
		
		//label
		label_resume = new Label("RESUME", MainGame.mSkin);		
		label_resume.setBounds(VIRTUAL_WIDTH/2-(label_resume.getWidth())/2 + tablo_x, VIRTUAL_HEIGHT/2 + tablo_y, 50, 200);
				
		on_resume = new OyunNesnesi(
				MainGame.pack002Arrays.get(11),
				VIRTUAL_WIDTH/2-MainGame.pack002Arrays.get(11).getRegionWidth()/2+ tablo_x,
				VIRTUAL_HEIGHT/2-20+ tablo_y,
				MainGame.pack002Arrays.get(11).getRegionWidth(),
				MainGame.pack002Arrays.get(11).getRegionHeight(), 1);

		// The music icon's right edge sits 30 units left of the center line, and the effects icon
		// starts 50 units right of centered, so the two sit side by side 100 below the middle.
		on_anaSes = new OyunNesnesi(
				MainGame.pack002Arrays.get(16),
				VIRTUAL_WIDTH/2-MainGame.pack002Arrays.get(16).getRegionWidth()-30+ tablo_x,
				VIRTUAL_HEIGHT/2-100+ tablo_y,
				MainGame.pack002Arrays.get(16).getRegionWidth(),
				MainGame.pack002Arrays.get(16).getRegionHeight(), 1);

		on_efekSes = new OyunNesnesi(
				MainGame.pack002Arrays.get(7),
				VIRTUAL_WIDTH/2-MainGame.pack002Arrays.get(7).getRegionWidth()/2+50+ tablo_x,
				VIRTUAL_HEIGHT/2-100+ tablo_y,
				MainGame.pack002Arrays.get(7).getRegionWidth(),
				MainGame.pack002Arrays.get(7).getRegionHeight(), 1);
		
		on_dokunmatik = new OyunNesnesi(
				MainGame.pack002Arrays.get(6),
				VIRTUAL_WIDTH/2-MainGame.pack002Arrays.get(6).getRegionWidth()/2+ tablo_x,
				VIRTUAL_HEIGHT/2-180+ tablo_y,
				MainGame.pack002Arrays.get(6).getRegionWidth(),
				MainGame.pack002Arrays.get(6).getRegionHeight(), 1);

		worldReset();
	}

	@Override
	public void render () {
		// Settings are read from prefs every frame, which keeps prefs the single source of truth;
		// defaults are on, on and off when a key was never written.
		anaSes = MainGame.prefs.getBoolean("anaSes", true);
		efekSes = MainGame.prefs.getBoolean("efekSes", true);
		dokunmatik = MainGame.prefs.getBoolean("dokunmatik", false);
		
		worldCreate();
		worldUpdate();
	}
	
	private void worldCreate(){
		// Registered on every frame, so this screen takes input back whenever it is rendered after
		// another screen installed its own processor.
		Gdx.input.setInputProcessor(Pause.this);
		
		Vector3 kameraDokunma = new Vector3();
		// Raw screen coordinates are y-down pixels; they are only converted to camera space by
		// unproject when a tap happened this frame.
		kameraDokunma.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		
		anaKamera.update();
		spriteBatch.setProjectionMatrix(anaKamera.combined);
		
		spriteBatch.begin();
		spriteBatch.draw(on_menuArkaplan.getTextureRegion(), on_menuArkaplan.getRectangle().x, on_menuArkaplan.getRectangle().y);
		label_resume.draw(spriteBatch, 1);
		spriteBatch.draw(on_resume.getTextureRegion(), on_resume.getRectangle().x, on_resume.getRectangle().y);
		
		if(Gdx.input.justTouched()){
			anaKamera.unproject(kameraDokunma);
			
			if(on_resume.getRectangle().contains(kameraDokunma.x, kameraDokunma.y) ){
				// The alternate resume region is drawn only during the frame of the tap, then the
				// shared game state is set to Running.
				spriteBatch.draw(MainGame.pack002Arrays.get(12), on_resume.getRectangle().x, on_resume.getRectangle().y);
				MainGame.oyunDurumu = OyunDurumu.Running;
			}
			
			// These checks are separate ifs, not else-if, so a tap inside overlapping rectangles
			// would toggle each of them; each toggle is flushed at once so it persists.
			if(on_anaSes.getRectangle().contains(kameraDokunma.x, kameraDokunma.y) ){
				anaSes = !anaSes;
				MainGame.prefs.putBoolean("anaSes", anaSes);
				MainGame.prefs.flush();
			}					
			
			if(on_efekSes.getRectangle().contains(kameraDokunma.x, kameraDokunma.y) ){
				efekSes = !efekSes;
				MainGame.prefs.putBoolean("efekSes", efekSes);
				MainGame.prefs.flush();
			}									
			
			if(on_dokunmatik.getRectangle().contains(kameraDokunma.x, kameraDokunma.y) ){
				dokunmatik = !dokunmatik;
				MainGame.prefs.putBoolean("dokunmatik", dokunmatik);
				MainGame.prefs.flush();								
			}												
		}		
		
		// Drawn after tap handling, so a toggle made this frame already shows its new icon: the
		// object's own region for on, region 17 for off.
		if (anaSes)
			spriteBatch.draw(on_anaSes.getTextureRegion(), on_anaSes.getRectangle().x, on_anaSes.getRectangle().y);
		else
			spriteBatch.draw(MainGame.pack002Arrays.get(17), on_anaSes.getRectangle().x, on_anaSes.getRectangle().y);
		
		
		if (efekSes)
			spriteBatch.draw(on_efekSes.getTextureRegion(), on_efekSes.getRectangle().x, on_efekSes.getRectangle().y);
		else
			spriteBatch.draw(MainGame.pack002Arrays.get(8), on_efekSes.getRectangle().x, on_efekSes.getRectangle().y);
		
		
		if (dokunmatik)
			spriteBatch.draw(on_dokunmatik.getTextureRegion(), on_dokunmatik.getRectangle().x, on_dokunmatik.getRectangle().y);
		else
			spriteBatch.draw(MainGame.pack002Arrays.get(15), on_dokunmatik.getRectangle().x, on_dokunmatik.getRectangle().y);
				
		spriteBatch.end();
		
		
	}
	
	// draws red center lines for layout debugging
	private void shapeRenderer(){
		shapeRenderer.setProjectionMatrix(anaKamera.combined );
		shapeRenderer.begin(ShapeType.Line);		
		shapeRenderer.setColor(1, 0, 0, 1);
		shapeRenderer.line(0, 300 , 900, 300);
		shapeRenderer.line(450, 0 , 450, 600);		
		shapeRenderer.end();
		
	}

	private void worldUpdate(){
		// Delta is the time since the last frame in seconds.
		float deltaTime = Gdx.graphics.getDeltaTime();
		
		gecenZaman += deltaTime;
		
	}
	
	@Override
	public void dispose () {
		spriteBatch.dispose();
		shapeRenderer.dispose();
		// Only the background texture is disposed because it is the only texture created here; the
		// other regions come from MainGame's shared array.
		on_menuArkaplan.getTextureRegion().getTexture().dispose();
	}
	
	private void worldReset(){
		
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

	/**
	 * Returns false so the event is not consumed; taps are acted on by the justTouched polling in
	 * worldCreate, not here.
	 */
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

	
}
