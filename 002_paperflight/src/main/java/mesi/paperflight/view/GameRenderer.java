/*
 * OpenGL ES 2.0 renderer for the game surface, called by GLSurfaceView on its render thread. When
 * the surface is created, it loads 49 images into new Sprites, hands each one to a static method
 * on a game class, builds two shader programs, and notifies an optional listener. When the size
 * changes, it stores scale factors relative to a 1920×1080 layout and sets Sprite's projection.
 * Each frame clears to a colour taken from v1.v().d() and then calls v1.v().a() and v1.v().b().
 */
package mesi.paperflight.view;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.bytedance.bdtracker.b2;
import com.bytedance.bdtracker.f1;
import com.bytedance.bdtracker.n1;
import com.bytedance.bdtracker.o1;
import com.bytedance.bdtracker.p1;
import com.bytedance.bdtracker.q1;
import com.bytedance.bdtracker.r1;
import com.bytedance.bdtracker.t1;
import com.bytedance.bdtracker.u1;
import com.bytedance.bdtracker.v1;
import com.bytedance.bdtracker.w1;
import com.bytedance.bdtracker.x1;
import com.bytedance.bdtracker.y1;
import com.bytedance.bdtracker.z1;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
   /**
    * Static so that Sprite.setPosition can read them; both stay 0 until onSurfaceChanged has run.
    */
   private static float scaleX;
   private static float scaleY;
   private float surfaceHeight;
   private float surfaceWidth;
   private Context context;
   private SurfaceReadyListener readyListener;
   /**
    * Holds a reference to each sprite created in onSurfaceCreated, and is cleared there before
    * reloading.
    */
   private List<Sprite> sprites = new ArrayList<>();

   public GameRenderer(Context context) {
      this.context = context;
   }

   public static float getScaleX() {
      return scaleX;
   }

   public static float getScaleY() {
      return scaleY;
   }

   public void onDrawFrame(GL10 gl) {
      f1 color = v1.v().d();
      // The colour's c(), b() and a() values become red, green and blue divided by 256, so a value
      // of 128 gives 0.5.
      GLES20.glClearColor(color.c() / 256.0F, color.b() / 256.0F, color.a() / 256.0F, 1.0F);
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
      v1.v().a();
      v1.v().b();
   }

   public void onSurfaceChanged(GL10 gl, int width, int height) {
      // Example: a 1280×720 surface gives scaleX = scaleY = 0.6667.
      this.surfaceWidth = width;
      this.surfaceHeight = height;
      // Scale factors relative to a 1920x1080 reference layout
      scaleX = this.surfaceWidth / 1920.0F;
      scaleY = this.surfaceHeight / 1080.0F;
      GLES20.glViewport(0, 0, (int)this.surfaceWidth, (int)this.surfaceHeight);
      // setProjection uses the attribute locations fetched in onSurfaceCreated, which
      // GLSurfaceView runs before this method.
      Sprite.setProjection(width, height);
   }

   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      GLES20.glEnable(GLES20.GL_BLEND);
      // The source factor GL_ONE expects texture colours that are already multiplied by their
      // alpha.
      GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      // Runs again whenever a new GL context is created. Textures from the old context are gone,
      // so every sprite is rebuilt.
      this.sprites.clear();
      Sprite sprite = new Sprite();
      // Every loadTexture call uses scale 0.5, so each sprite's width and height are twice its
      // bitmap's pixel size in reference units. Each sprite is then passed to a static method on
      // another class and kept in sprites.
      sprite.loadTexture(this.context, String.format("level1/ground.png"), 0.5F);
      w1.a(sprite);
      this.sprites.add(sprite);
      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("common/fish_normal.png"), 0.5F);
      n1.a(sprite);
      this.sprites.add(sprite);
      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("common/fish_red.png"), 0.5F);
      n1.b(sprite);
      this.sprites.add(sprite);
      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("common/shadow.png"), 0.5F);
      n1.c(sprite);
      this.sprites.add(sprite);

      // Four frames each for four animations; each frame is passed with its index, 0 to 3.
      for(int i = 0; i < 4; ++i) {
         Sprite frameSprite = new Sprite();
         frameSprite.loadTexture(this.context, String.format("common/fire_%d.png", i), 0.5F);
         n1.b(frameSprite, i);
         this.sprites.add(frameSprite);
         frameSprite = new Sprite();
         frameSprite.loadTexture(this.context, String.format("common/blue_fire_%d.png", i), 0.5F);
         n1.a(frameSprite, i);
         this.sprites.add(frameSprite);
         frameSprite = new Sprite();
         frameSprite.loadTexture(this.context, String.format("common/sky_friction_%d.png", i), 0.5F);
         n1.d(frameSprite, i);
         this.sprites.add(frameSprite);
         frameSprite = new Sprite();
         frameSprite.loadTexture(this.context, String.format("common/ground_friction_%d.png", i), 0.5F);
         n1.c(frameSprite, i);
         this.sprites.add(frameSprite);
      }

      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("level1/back_mountain.png"), 0.5F);
      o1.a(sprite);
      this.sprites.add(sprite);
      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("level1/front_mountain.png"), 0.5F);
      t1.a(sprite);
      this.sprites.add(sprite);
      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("common/top_cloud.png"), 0.5F);
      b2.a(sprite);
      this.sprites.add(sprite);
      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("common/star.png"), 0.5F);
      z1.a(sprite);
      this.sprites.add(sprite);
      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("common/fuel.png"), 0.5F);
      u1.b(sprite);
      this.sprites.add(sprite);
      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("common/bomb.png"), 0.5F);
      p1.a(sprite);
      this.sprites.add(sprite);

      int index;
      Sprite indexedSprite;
      // Three medusa frames, with indices 0 to 2.
      for(index = 0; index < 3; ++index) {
         indexedSprite = new Sprite();
         indexedSprite.loadTexture(this.context, String.format("common/medusa_%d.png", index), 0.5F);
         q1.a(indexedSprite, index);
         this.sprites.add(indexedSprite);
      }

      // Explosion frames go through r1.a along with the class that received the matching item
      // sprite: z1 for star.png, u1 for fuel.png and p1 for bomb.png. Bomb has five frames; the
      // others have four.
      for(index = 0; index < 4; ++index) {
         indexedSprite = new Sprite();
         indexedSprite.loadTexture(this.context, String.format("common/explosions/star_%d.png", index), 0.5F);
         r1.a(indexedSprite, z1.class, index);
         this.sprites.add(indexedSprite);
      }

      for(index = 0; index < 4; ++index) {
         indexedSprite = new Sprite();
         indexedSprite.loadTexture(this.context, String.format("common/explosions/fuel_%d.png", index), 0.5F);
         r1.a(indexedSprite, u1.class, index);
         this.sprites.add(indexedSprite);
      }

      for(index = 0; index < 5; ++index) {
         indexedSprite = new Sprite();
         indexedSprite.loadTexture(this.context, String.format("common/explosions/bomb_%d.png", index), 0.5F);
         r1.a(indexedSprite, p1.class, index);
         this.sprites.add(indexedSprite);
      }

      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("common/ground_fire.png"), 0.5F);
      x1.a(sprite);
      this.sprites.add(sprite);

      for(index = 0; index < 4; ++index) {
         indexedSprite = new Sprite();
         indexedSprite.loadTexture(this.context, String.format("common/ground_fire_%d.png", index), 0.5F);
         x1.a(indexedSprite, index);
         this.sprites.add(indexedSprite);
      }

      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("common/ground_mountain.png"), 0.5F);
      y1.a(sprite);
      this.sprites.add(sprite);
      sprite = new Sprite();
      sprite.loadTexture(this.context, String.format("common/arrow.png"), 0.5F);
      u1.a(sprite);
      this.sprites.add(sprite);
      // simpleProgram draws geometry in one fixed colour using the shared matrix. It is linked
      // here but not made current.
      int vertexShader = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, "uniform \tmat4 \t\tuMVPMatrix;attribute \tvec4 \t\tvPosition;void main() {  gl_Position = uMVPMatrix * vPosition;}");
      int fragmentShader = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, "precision mediump float;void main() {  gl_FragColor = vec4(0.5,0,0,1);}");
      ShaderHelper.simpleProgram = GLES20.glCreateProgram();
      GLES20.glAttachShader(ShaderHelper.simpleProgram, vertexShader);
      GLES20.glAttachShader(ShaderHelper.simpleProgram, fragmentShader);
      GLES20.glLinkProgram(ShaderHelper.simpleProgram);
      // texturedProgram samples s_texture at the interpolated a_texCoord, and Sprite.draw depends
      // on it being the current program.
      vertexShader = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, "uniform mat4 uMVPMatrix;attribute vec4 vPosition;attribute vec2 a_texCoord;varying vec2 v_texCoord;void main() {  gl_Position = uMVPMatrix * vPosition;  v_texCoord = a_texCoord;}");
      fragmentShader = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, "precision mediump float;varying vec2 v_texCoord;uniform sampler2D s_texture;void main() {  gl_FragColor = texture2D( s_texture, v_texCoord );}");
      ShaderHelper.texturedProgram = GLES20.glCreateProgram();
      GLES20.glAttachShader(ShaderHelper.texturedProgram, vertexShader);
      GLES20.glAttachShader(ShaderHelper.texturedProgram, fragmentShader);
      GLES20.glLinkProgram(ShaderHelper.texturedProgram);
      // This program must be linked before initAttribLocations queries it, and current before
      // setProjection sets its uniforms.
      GLES20.glUseProgram(ShaderHelper.texturedProgram);
      Sprite.initAttribLocations();
      // This clear colour is replaced on every frame by the one set in onDrawFrame.
      GLES20.glClearColor(0.5F, 0.5F, 0.5F, 1.0F);
      // Called on the GL thread once all textures and programs exist. A listener set after this
      // point is not called for the current surface.
      if (this.readyListener != null) {
         this.readyListener.onReady();
      }

   }

   public void setReadyListener(SurfaceReadyListener listener) {
      this.readyListener = listener;
   }

   public interface SurfaceReadyListener {
      void onReady();
   }
}
