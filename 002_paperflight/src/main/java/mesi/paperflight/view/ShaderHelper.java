/*
 * Holds the two program handles that GameRenderer builds, and compiles shaders; every call needs a
 * current GL context.
 */
package mesi.paperflight.view;

import android.opengl.GLES20;

public class ShaderHelper {
   public static int simpleProgram;
   public static int texturedProgram;

   public static int compileShader(int type, String source) {
      int shader = GLES20.glCreateShader(type);
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      return shader;
   }
}
