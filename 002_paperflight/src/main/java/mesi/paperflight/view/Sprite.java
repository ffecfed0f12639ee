/*
 * Textured rectangle for the OpenGL ES 2.0 renderer. loadTexture uploads an image and sets the
 * sprite's size. setPosition fills four vertices in pixels, scaling reference-layout coordinates
 * by GameRenderer's factors. draw binds the texture and draws two triangles. Attribute locations,
 * the projection and the texture coordinates are static and shared, so initAttribLocations must
 * run after texturedProgram is linked, and setProjection after that, before any draw.
 */
package mesi.paperflight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.bytedance.bdtracker.e1;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Sprite {
   /**
    * Shared by all sprites; -1 means no texture has been bound through draw or loadTexture yet.
    */
   private static int lastBoundTexture = -1;
   /**
    * Created by setProjection and shared by all sprites, since every quad maps the whole texture
    * in the same way.
    */
   private static FloatBuffer texCoordBuffer;
   private static int positionAttrib;
   private static int texCoordAttrib;
   private static int mvpMatrixUniform;
   private static int textureUniform;
   private ShortBuffer indexBuffer;
   /**
    * Two triangles, over vertices 0-1-2 and 0-2-3, cover the quad.
    */
   private final short[] indices = new short[]{0, 1, 2, 0, 2, 3};
   private int textureId;
   private FloatBuffer vertexBuffer;
   /**
    * Four vertices of x, y and z each, written by setPosition.
    */
   private final float[] vertices = new float[12];
   /**
    * In reference units: the bitmap's pixel size divided by the load scale.
    */
   private float height;
   private float width;

   public Sprite() {
      // Direct, native-order buffers so GL can read them: 12 floats take 48 bytes and 6 shorts
      // take 12 bytes. The index buffer is rewound after filling so GL reads from index 0.
      ByteBuffer buffer = ByteBuffer.allocateDirect(this.vertices.length * 4);
      buffer.order(ByteOrder.nativeOrder());
      this.vertexBuffer = buffer.asFloatBuffer();
      buffer = ByteBuffer.allocateDirect(this.indices.length * 2);
      buffer.order(ByteOrder.nativeOrder());
      this.indexBuffer = buffer.asShortBuffer();
      this.indexBuffer.put(this.indices);
      ((Buffer) this.indexBuffer).position(0);
   }

   public static void initAttribLocations() {
      positionAttrib = GLES20.glGetAttribLocation(ShaderHelper.texturedProgram, "vPosition");
      texCoordAttrib = GLES20.glGetAttribLocation(ShaderHelper.texturedProgram, "a_texCoord");
      mvpMatrixUniform = GLES20.glGetUniformLocation(ShaderHelper.texturedProgram, "uMVPMatrix");
      textureUniform = GLES20.glGetUniformLocation(ShaderHelper.texturedProgram, "s_texture");
   }

   public static void setProjection(int width, int height) {
      float[] mvpMatrix = new float[16];
      float[] viewMatrix = new float[16];
      float[] projectionMatrix = new float[16];

      for(int i = 0; i < 16; ++i) {
         projectionMatrix[i] = 0.0F;
         viewMatrix[i] = 0.0F;
         mvpMatrix[i] = 0.0F;
      }

      // Orthographic box from (0,0) to (width,height) with y pointing up, and depth 0 to 50. With
      // the camera at z = 1 looking at the origin, vertices at z = 0 map directly to screen
      // pixels, with the origin at the bottom-left.
      Matrix.orthoM(projectionMatrix, 0, 0.0F, width, 0.0F, height, 0.0F, 50.0F);
      Matrix.setLookAtM(viewMatrix, 0, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
      Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
      // The uniforms go to the current program, which GameRenderer sets to texturedProgram before
      // this runs.
      GLES20.glEnableVertexAttribArray(positionAttrib);
      GLES20.glEnableVertexAttribArray(texCoordAttrib);
      GLES20.glUniformMatrix4fv(mvpMatrixUniform, 1, false, mvpMatrix, 0);
      // The sampler reads texture unit 0, the unit that loadTexture activates.
      GLES20.glUniform1i(textureUniform, 0);
      // Texture coordinates follow setPosition's vertex order: top-left gets (0,0), bottom-left
      // (0,1), bottom-right (1,1) and top-right (1,0). The bitmap's first row therefore appears at
      // the top.
      float[] texCoords = new float[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F};
      ByteBuffer buffer = ByteBuffer.allocateDirect(texCoords.length * 4);
      buffer.order(ByteOrder.nativeOrder());
      texCoordBuffer = buffer.asFloatBuffer();
      texCoordBuffer.put(texCoords);
      ((Buffer) texCoordBuffer).position(0);
   }

   public void draw() {
      // Skip rebinding when this texture is already bound
      if (lastBoundTexture != this.textureId) {
         // loadTexture also updates this after binding, so drawing the sprite just loaded skips
         // the bind.
         lastBoundTexture = this.textureId;
         GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
      }

      // Three floats per vertex.
      GLES20.glVertexAttribPointer(positionAttrib, 3, GLES20.GL_FLOAT, false, 0, this.vertexBuffer);
      // Two floats per vertex from the shared coordinates, which stay null until setProjection has
      // run.
      GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
      // Six indices as unsigned shorts, giving the two triangles.
      GLES20.glDrawElements(GLES20.GL_TRIANGLES, this.indices.length, GLES20.GL_UNSIGNED_SHORT, this.indexBuffer);
   }

   public float getHeight() {
      return this.height;
   }

   public float getWidth() {
      return this.width;
   }

   /**
    * Needs a current GL context. Example: a 100×60 bitmap loaded with scale 0.5 gives a width of
    * 200 and a height of 120.
    */
   public void loadTexture(Context context, String path, float scale) {
      int[] textureIds = new int[1];
      GLES20.glGenTextures(1, textureIds, 0);
      this.textureId = textureIds[0];
      Bitmap bitmap = e1.a(context, path);
      this.width = bitmap.getWidth() / scale;
      this.height = bitmap.getHeight() / scale;
      // Unit 0 is made active to match the sampler set in setProjection.
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
      lastBoundTexture = textureIds[0];
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      // Nearest filtering is used for both. No mipmaps are built, and the default minifying filter
      // would need them.
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
      // The pixels are copied into GL here, so the bitmap can be recycled right after.
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
      bitmap.recycle();
   }

   public void setPosition(float x, float y) {
      // Example: on a 960×540 surface both scales are 0.5, so a 200×120 sprite at (100, 50) covers
      // x 50 to 150 and y 25 to 85 in pixels.
      x *= GameRenderer.getScaleX();
      y *= GameRenderer.getScaleY();
      float scaledWidth = this.width * GameRenderer.getScaleX();
      float scaledHeight = this.height * GameRenderer.getScaleY();
      float[] quad = this.vertices;
      // Vertex order is top-left, bottom-left, bottom-right, top-right, all at z = 0. (x, y) is
      // the bottom-left corner because y grows upward.
      quad[0] = x;
      quad[1] = scaledHeight + y;
      quad[2] = 0.0F;
      quad[3] = x;
      quad[4] = y;
      quad[5] = 0.0F;
      quad[6] = x + scaledWidth;
      quad[7] = y;
      quad[8] = 0.0F;
      quad[9] = x + scaledWidth;
      quad[10] = scaledHeight + y;
      quad[11] = 0.0F;
      ((Buffer) this.vertexBuffer).clear();
      // The buffer is cleared before this put and rewound after it, so draw reads all 12 values
      // from the start.
      this.vertexBuffer.put(this.vertices);
      ((Buffer) this.vertexBuffer).position(0);
   }
}
