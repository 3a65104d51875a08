/*
 * Runs the game under the headless backend, which is built once per JVM, with a mocked GL20 and a
 * fixed 480x800 screen at 1/60 s per frame. Before each test, the saved preferences are cleared,
 * GAME_SPEED is set back to 4 and a new CarAttack is created. Tests move time forward only by
 * calling render themselves. TestInput keeps the processor the game installs, so taps and the back
 * key go straight to that handler, and it reports a tilt the test chooses. Reflection and the
 * static GameScreen.currentState let tests read the world and the state.
 */
package com.eldaza.car.attack;

import static org.junit.Assume.assumeTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.eldaza.constants.GameConstants;
import com.eldaza.constants.GameState;
import com.eldaza.game.world.GameRenderer;
import com.eldaza.game.world.GameWorld;
import com.eldaza.interfaces.ActionResolver;
import com.eldaza.screens.GameScreen;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs the game under the headless backend with a stand-in GL, a 480x800 screen and an input that
 * keeps its processor and reports a tilt. Touches and keys go to the processor the screen set.
 */
public abstract class GameHarness {
	/**
	 * Touch points of the left and right buttons on the two-button popups. What each side does
	 * depends on which popup is open.
	 */
	static final int POPUP_LEFT_X = 92, POPUP_RIGHT_X = 382, POPUP_Y = 578;

	/**
	 * MockInput is subclassed so the processor the game installs can be read back and driven by
	 * tap and back.
	 */
	static class TestInput extends MockInput {
		InputProcessor processor;
		/**
		 * Returned as the accelerometer X reading. It starts at 0, so the car is not steered until
		 * a test sets it.
		 */
		float tilt;

		@Override
		public void setInputProcessor(InputProcessor processor) {
			this.processor = processor;
		}

		@Override
		public InputProcessor getInputProcessor() {
			return processor;
		}

		@Override
		public float getAccelerometerX() {
			return tilt;
		}
	}

	/**
	 * Static, and replaced by each start(), so it always refers to the newest game's input.
	 */
	static TestInput input;
	ActionResolver resolver;
	CarAttack game;

	@BeforeClass
	public static void startBackend() {
		// Skips the test instead of failing it on machines whose architecture has no matching
		// desktop natives.
		assumeTrue("libGDX 1.5.5 ships x86 desktop natives only",
				System.getProperty("os.arch").matches("amd64|x86_64|x86|i386"));
		// A later test class reuses the running app, its preferences and the GL mock.
		if (Gdx.app != null) return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative interval keeps the backend from rendering on its own, so only frames()
		// advances the game.
		config.renderInterval = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
		// Shader and program creation return handle 1, and compile status is reported as 1
		// (success).
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		// The generic stub writes 0 for every program query. The next stub is more specific and is
		// stubbed later, so it wins for GL_LINK_STATUS and reports a successful link. If their
		// order were swapped, linking would read 0.
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 0)).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl)
				.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 480; }
			public int getHeight() { return 800; }
			// With a fixed 1/60 s delta, 60 frames are one second of game time.
			public float getDeltaTime() { return 1 / 60f; }
		};
	}

	@Before
	public void clearGame() {
		// Clearing and flushing gives each test the default values, for example 4 lives and 500
		// coins.
		prefs().clear();
		prefs().flush();
		// GAME_SPEED is static, and tests change it through touches, level-ups and purchases.
		GameConstants.GAME_SPEED = 4;
		start();
	}

	static Preferences prefs() {
		return Gdx.app.getPreferences(GameConstants.DB_NAME);
	}

	/** A new start of the program, keeping the saved values. */
	void start() {
		Gdx.input = input = new TestInput();
		// A fresh mock each time, so each verify only counts calls from the current run.
		resolver = mock(ActionResolver.class);
		game = new CarAttack(resolver);
		game.create();
	}

	GameWorld world() throws Exception {
		// Reads the private gameWorld field of the current screen. The cast fails if that screen
		// is not a GameScreen.
		Field field = GameScreen.class.getDeclaredField("gameWorld");
		field.setAccessible(true);
		return (GameWorld) field.get(game.getScreen());
	}

	GameRenderer renderer() throws Exception {
		return world().getGameRender();
	}

	static GameState state() {
		return GameScreen.currentState;
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) game.render();
	}

	/** Renders until the state is reached, failing after a minute of game time. */
	void framesUntil(GameState wanted) {
		for (int i = 0; i < 3600 && state() != wanted; i++) game.render();
		org.junit.Assert.assertEquals(wanted, state());
	}

	void tap(int x, int y) {
		// A down and an up at the same point is what the buttons count as a click.
		input.processor.touchDown(x, y, 0, 0);
		input.processor.touchUp(x, y, 0, 0);
	}

	void back() {
		input.processor.keyDown(com.badlogic.gdx.Input.Keys.BACK);
	}

	/** From the home screen through the hint and the countdown into a running game. */
	void playFirstGame() {
		// Pressing play on a first run shows the hint. The tap at the centre dismisses it, and
		// then the countdown runs for about 300 frames.
		tap(247, 346);
		tap(240, 400);
		framesUntil(GameState.GAME);
	}
}
